// Stand-in for the host's Registries: the item registry's name.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public final class Registries {
    public static final ResourceLocation ITEM = new ResourceLocation("minecraft", "item");

    private Registries() {
    }
}
