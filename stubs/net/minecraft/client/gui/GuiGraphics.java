// Stand-in for the host's GuiGraphics: draws fills, textures and text into an image of GUI size.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class GuiGraphics {
    private static final Map<ResourceLocation, BufferedImage> TEXTURES = new HashMap<>();

    public final BufferedImage image;
    private final Graphics2D graphics;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    /**
     * The game's fill swaps reversed corners; here they give a negative size and draw nothing.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int argb) {
        m_280137_(font, text.getString(), centerX, y, argb);
    }

    public void m_280137_(Font font, String text, int centerX, int y, int argb) {
        graphics.setFont(font.awtFont);
        graphics.setColor(new Color(argb, true));
        // No drop shadow here, though the game draws centred text with one.
        graphics.drawString(text, centerX - graphics.getFontMetrics().stringWidth(text) / 2, y + graphics.getFontMetrics().getAscent());
        Main.out.accept("text \"" + text + "\" at " + centerX + " " + y);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int textureWidth, int textureHeight) {
        BufferedImage source = TEXTURES.computeIfAbsent(texture, Main::image);
        // u and v are in texture units; the file may hold more or fewer pixels than that.
        float scaleX = source.getWidth() / (float) textureWidth;
        float scaleY = source.getHeight() / (float) textureHeight;
        graphics.drawImage(source, x, y, x + width, y + height, Math.round(u * scaleX), Math.round(v * scaleY),
                Math.round((u + uWidth) * scaleX), Math.round((v + vHeight) * scaleY), null);
        Main.out.accept("texture " + texture + " at " + x + " " + y + " size " + width + " " + height);
    }
}
