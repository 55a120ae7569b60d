/*
 * Holds the mod id string and builds ResourceLocations in that namespace from a given path.
 */
package com.valnetro.arthousreactions;

import net.minecraft.resources.ResourceLocation;

public final class ArthousReactions {
    public static final String MOD_ID = "arthousreactions";

    private ArthousReactions() {
    }

    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
