// Example host, a stand-in for the game server that NeoForge/FML run: it starts the mod as the loader does, then
// runs each line of standard input as a command of the server console (permission level 4).
package example;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Stream;

public final class ExampleHost {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final IEventBus modBus = new IEventBus();
    private final IEventBus gameBus = new IEventBus();
    private final Path configDir;
    private final String modId;
    private final List<Class<?>> classes = new ArrayList<>();

    public ExampleHost(Path configDir) throws Exception {
        this.configDir = configDir;
        ClassLoader loader = ExampleHost.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/neoforge.mods.toml");
        List<Config> mods = new TomlParser().parse(modsToml).get("mods");
        // Only the first mods entry is read, whereas FML loads every entry of the file.
        modId = mods.get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                if (name.endsWith(".class")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
        }
    }

    public void start() throws Exception {
        constructMod();
        loadConfigs();
        commonSetup();
        registerCommands();
    }

    public void constructMod() throws Exception {
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                // Only a constructor taking IEventBus and ModContainer is looked up, so any other
                // parameter set makes getConstructor throw. NeoForge also accepts other sets, such
                // as ones with Dist.
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId));
            }
        }
    }

    public void loadConfigs() throws Exception {
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, configDir);
    }

    public void commonSetup() {
        modBus.post(new FMLCommonSetupEvent());
    }

    public void registerCommands() {
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) {
                gameBus.register(type);
            }
        }
        gameBus.post(new RegisterCommandsEvent(dispatcher));
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost(Path.of("config"));
        host.start();
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        CommandSourceStack console = new CommandSourceStack(4, message -> out.println(message.text()));
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            try {
                out.println("result: " + host.dispatcher.execute(in.nextLine(), console));
            } catch (RuntimeException exception) {
                out.println("error: " + exception.getMessage());
            }
        }
    }
}
