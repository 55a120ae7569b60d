// Stand-in for the host's InputConstants: GLFW key codes.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_SPACE = 32;
    public static final int KEY_A = 65;
    public static final int KEY_D = 68;
    public static final int KEY_Z = 90;
    public static final int KEY_ESCAPE = 256;
    public static final int KEY_RETURN = 257;
    public static final int KEY_RIGHT = 262;
    public static final int KEY_LEFT = 263;
    public static final int KEY_PAGEUP = 266;
    public static final int KEY_PAGEDOWN = 267;

    private InputConstants() {
    }

    /**
     * Only KEYSYM here; the game's enum also has SCANCODE and MOUSE.
     */
    public enum Type {
        KEYSYM
    }

    public record Key(Type type, int code) {
        public int m_84873_() {
            return code;
        }
    }
}
