// Stand-in for the host's entity render dispatcher: holds the camera's orientation.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public final class EntityRenderDispatcher {
    private final Quaternionf cameraOrientation = new Quaternionf();

    public Quaternionf m_253208_() {
        return cameraOrientation;
    }
}
