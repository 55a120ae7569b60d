// Stand-in for the host's game window: its size in pixels and its GUI scale.
package com.mojang.blaze3d.platform;

public final class Window {
    private final int width;
    private final int height;
    public final int guiScale;

    public Window(int width, int height, int guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    public int m_85443_() {
        return width;
    }

    public int m_85444_() {
        return height;
    }
}
