// Stand-in for FML's FMLCommonSetupEvent: posted on the mod bus after COMMON configs load.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
