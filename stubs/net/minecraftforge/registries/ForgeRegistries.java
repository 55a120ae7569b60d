// Stand-in for the host's ForgeRegistries: the sound event registry's name.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public final class ForgeRegistries {
    public static final ResourceLocation SOUND_EVENTS = new ResourceLocation("minecraft", "sound_event");

    private ForgeRegistries() {
    }
}
