// Stand-in for the host's font: a plain 9-pixel system font.
package net.minecraft.client.gui;

public final class Font {
    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);
}
