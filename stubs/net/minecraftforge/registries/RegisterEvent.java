// Stand-in for the host's RegisterEvent: posted on the mod bus once per registry, collecting its entries.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public final class RegisterEvent extends Event {
    public final ResourceLocation registry;
    public final Map<ResourceLocation, Object> entries = new LinkedHashMap<>();

    public RegisterEvent(ResourceLocation registry) {
        this.registry = registry;
    }
}
