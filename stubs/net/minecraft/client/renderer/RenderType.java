// Stand-in for the host's RenderType: the translucent entity type for one texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(ResourceLocation texture) {
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType(texture);
    }
}
