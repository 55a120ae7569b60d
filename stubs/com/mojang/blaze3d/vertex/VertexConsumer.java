// Stand-in for the host's vertex buffer: collects vertices and prints each finished quad.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RenderType;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class VertexConsumer {
    private final RenderType type;
    private final List<String> corners = new ArrayList<>();
    private final Vector3f position = new Vector3f();
    private int red;
    private int green;
    private int blue;
    private int alpha;
    private float u;
    private float v;

    public VertexConsumer(RenderType type) {
        this.type = type;
    }

    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        matrix.transformPosition(x, y, z, position);
        return this;
    }

    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /**
     * Overlay, light and normal are ignored here; the game's vertex consumers store them with the
     * vertex.
     */
    public VertexConsumer m_86008_(int overlay) {
        return this;
    }

    public VertexConsumer m_85969_(int light) {
        return this;
    }

    public VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
        return this;
    }

    public void m_5752_() {
        corners.add(String.format("(%.2f %.2f %.2f uv %.0f %.0f)", position.x, position.y, position.z, u, v));
        if (corners.size() == 4) {
            Main.out.accept("quad " + type.texture() + " colour " + red + " " + green + " " + blue + " alpha " + alpha
                    + " " + String.join(" ", corners));
            corners.clear();
        }
    }
}
