// Stand-in for Forge's FMLCommonSetupEvent: posted on each mod bus once the mods are built.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
