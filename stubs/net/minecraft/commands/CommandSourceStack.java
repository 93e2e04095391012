// Stand-in for Minecraft's CommandSourceStack: who runs a command, at which permission level, and where its answers go.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class CommandSourceStack {
    private final int permissionLevel;
    private final Consumer<Component> output;

    public CommandSourceStack(int permissionLevel, Consumer<Component> output) {
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    /** Has this permission level. */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** Sends a failure message. */
    public void m_81352_(Component message) {
        output.accept(message);
    }

    /** Sends a success message. */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        // Ignores broadcastToOps, which in Minecraft also tells operators.
        output.accept(message.get());
    }
}
