// Stand-in for the host's FMLCommonSetupEvent: posted on the mod bus once, after registration.
package net.minecraftforge.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public final class FMLCommonSetupEvent extends Event {
}
