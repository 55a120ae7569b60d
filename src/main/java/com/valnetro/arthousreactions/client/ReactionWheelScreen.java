/*
 * Full-screen reaction picker laid out as a ring of up to 12 slots per page. Rendering and
 * hit-testing share one angle formula, so the slot drawn under the cursor is the one a click,
 * Enter or Space selects. Mouse wheel, arrow, A/D and PageUp/PageDown keys, and two small buttons
 * move pageIndex, wrapping around. Choosing a slot sends the reaction through
 * ReactionClientBootstrap.sendReaction and closes the screen, and Escape or the wheel key also
 * closes it.
 */
package com.valnetro.arthousreactions.client;

import com.valnetro.arthousreactions.reaction.ReactionType;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ReactionWheelScreen extends Screen {
    /**
     * Reactions shown per page, and so the number of slots around the ring.
     */
    private static final int PAGE_SIZE = 12;
    private static final int SLOT_SIZE = 60;
    private static final int SLOT_DISTANCE = 136;
    private static final int OUTER_RING = 176;
    private static final int INNER_RING = 72;
    private static final int PAGE_BUTTON_SIZE = 24;

    private int pageIndex;

    public ReactionWheelScreen() {
        super(Component.m_237115_("screen.arthousreactions.title"));
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Left button only; the page buttons are tested before the slots, so they win any overlap.
        if (button == 0) {
            if (isOverPrevPageButton(mouseX, mouseY)) {
                changePage(-1);
                return true;
            }
            if (isOverNextPageButton(mouseX, mouseY)) {
                changePage(1);
                return true;
            }

            ReactionType hovered = findHoveredReaction(this.f_96543_ / 2, this.f_96544_ / 2, mouseX, mouseY);
            if (hovered != null) {
                selectReaction(hovered);
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // The same key that opens the wheel also closes it, read from the mapping's current key.
        if (keyCode == InputConstants.KEY_ESCAPE || isOpenWheelKey(keyCode)) {
            this.m_7379_();
            return true;
        }
        if (keyCode == InputConstants.KEY_LEFT || keyCode == InputConstants.KEY_A || keyCode == InputConstants.KEY_PAGEUP) {
            changePage(-1);
            return true;
        }
        if (keyCode == InputConstants.KEY_RIGHT || keyCode == InputConstants.KEY_D || keyCode == InputConstants.KEY_PAGEDOWN) {
            changePage(1);
            return true;
        }
        if (keyCode == InputConstants.KEY_RETURN || keyCode == InputConstants.KEY_SPACE) {
            // Key events carry no cursor position, so the slot under the cursor is found from the
            // cursor converted into screen coordinates.
            ReactionType hovered = findHoveredReaction(this.f_96543_ / 2, this.f_96544_ / 2, scaledMouseX(), scaledMouseY());
            if (hovered != null) {
                selectReaction(hovered);
                return true;
            }
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Scrolling up goes to the previous page and down to the next.
        if (delta > 0.0D) {
            changePage(-1);
            return true;
        }
        if (delta < 0.0D) {
            changePage(1);
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        List<ReactionType> reactions = currentPageReactions();
        ReactionType hovered = findHoveredReaction(centerX, centerY, mouseX, mouseY);

        // Dimmed backdrop, then an outer ring, a lighter band and a dark centre disc drawn in that
        // order, each on top of the last.
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x7d05070a);
        fillCircle(guiGraphics, centerX, centerY, OUTER_RING, 0x99272e36);
        fillCircle(guiGraphics, centerX, centerY, OUTER_RING - 16, 0xcc313b45);
        fillCircle(guiGraphics, centerX, centerY, INNER_RING, 0xe511161c);

        for (int slot = 0; slot < reactions.size(); slot++) {
            ReactionType reaction = reactions.get(slot);
            // Slots start at the top (-90 degrees) and are spaced evenly; with 12 on a page they
            // sit 30 degrees apart, and slot 3 lands 136 pixels right of the centre.
            double angle = Math.toRadians(-90.0D + slot * (360.0D / reactions.size()));
            int slotCenterX = centerX + (int) Math.round(Math.cos(angle) * SLOT_DISTANCE);
            int slotCenterY = centerY + (int) Math.round(Math.sin(angle) * SLOT_DISTANCE);
            // Reference comparison is enough because reactions are enum constants.
            boolean selected = reaction == hovered;
            int outerColor = selected ? 0xfff4d08b : 0xc82a3138;
            int innerColor = selected ? 0xfff8f2e7 : 0xe26a7682;
            int radius = selected ? 35 : 31;
            int iconSize = selected ? 48 : 42;
            fillCircle(guiGraphics, slotCenterX, slotCenterY, radius, outerColor);
            fillCircle(guiGraphics, slotCenterX, slotCenterY, radius - 3, innerColor);
            drawReactionIcon(guiGraphics, reaction, slotCenterX - (iconSize / 2), slotCenterY - (iconSize / 2), iconSize);
        }

        if (hovered != null) {
            // The hovered reaction is also shown large in the centre, with its name and a click
            // hint below it.
            drawReactionIcon(guiGraphics, hovered, centerX - 32, centerY - 58, 64);
            guiGraphics.m_280653_(this.f_96547_, Component.m_237115_(hovered.translationKey()), centerX, centerY + 18, 0xfff6f8fb);
            guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("screen.arthousreactions.click"), centerX, centerY + 34, 0xffd1d8e0);
        } else {
            guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("screen.arthousreactions.click"), centerX, centerY - 2, 0xfff6f8fb);
            guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("screen.arthousreactions.close"), centerX, centerY + 14, 0xffd1d8e0);
        }
        guiGraphics.m_280653_(
                this.f_96547_,
                Component.m_237110_("screen.arthousreactions.page", pageIndex + 1, pageCount()),
                centerX,
                centerY + 48,
                0xffd1d8e0
        );

        // Page buttons are only drawn when there is more than one page, though clicks on their
        // area still reach changePage, which then ignores them.
        if (pageCount() > 1) {
            renderPageButton(guiGraphics, centerX - 44, centerY + 42, "<", isOverPrevPageButton(mouseX, mouseY));
            renderPageButton(guiGraphics, centerX + 20, centerY + 42, ">", isOverNextPageButton(mouseX, mouseY));
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_7379_() {
        // Passes null to the same m_91152_ call that ReactionClientBootstrap uses to show this
        // screen.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(null);
        }
    }

    private void drawReactionIcon(GuiGraphics guiGraphics, ReactionType reaction, int x, int y, int size) {
        // Draws the whole texture, scaled to a size-by-size square.
        guiGraphics.m_280411_(reaction.texture(), x, y, size, size, 0.0F, 0.0F,
                ReactionType.TEXTURE_SIZE, ReactionType.TEXTURE_SIZE, ReactionType.TEXTURE_SIZE, ReactionType.TEXTURE_SIZE);
    }

    /**
     * Must use the same angle and SLOT_DISTANCE as the render loop or hits would not line up with
     * the drawn slots; it picks the nearest slot centre within 43.2 pixels (60 * 0.72), keeping
     * the earlier slot on an exact tie since the test is strict.
     */
    private ReactionType findHoveredReaction(int centerX, int centerY, double mouseX, double mouseY) {
        List<ReactionType> reactions = currentPageReactions();
        ReactionType closest = null;
        double closestDistance = Double.MAX_VALUE;

        for (int slot = 0; slot < reactions.size(); slot++) {
            ReactionType reaction = reactions.get(slot);
            double angle = Math.toRadians(-90.0D + slot * (360.0D / reactions.size()));
            double slotCenterX = centerX + Math.cos(angle) * SLOT_DISTANCE;
            double slotCenterY = centerY + Math.sin(angle) * SLOT_DISTANCE;
            double distance = Math.hypot(mouseX - slotCenterX, mouseY - slotCenterY);
            if (distance <= SLOT_SIZE * 0.72D && distance < closestDistance) {
                closest = reaction;
                closestDistance = distance;
            }
        }

        return closest;
    }

    private List<ReactionType> currentPageReactions() {
        // Pages are slices of the enum's declaration order; with 30 reactions, page 2 gives start
        // 24, end 30, so 6 slots.
        List<ReactionType> all = Arrays.asList(ReactionType.values());
        int start = pageIndex * PAGE_SIZE;
        int end = Math.min(start + PAGE_SIZE, all.size());
        return all.subList(start, end);
    }

    private int pageCount() {
        // Ceiling division with a floor of one page; 30 reactions give (30 + 11) / 12 = 3, and
        // none gives 1.
        return Math.max(1, (ReactionType.values().length + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private void changePage(int delta) {
        int totalPages = pageCount();
        if (totalPages <= 1) {
            return;
        }
        // Wraps in both directions; from page 0 with three pages, -1 goes to page 2.
        pageIndex = Math.floorMod(pageIndex + delta, totalPages);
    }

    private void renderPageButton(GuiGraphics guiGraphics, int x, int y, String label, boolean hovered) {
        int background = hovered ? 0xffe0b96d : 0xcc2a3138;
        int foreground = hovered ? 0xff1a1e24 : 0xfff3f5f8;
        fillCircle(guiGraphics, x + (PAGE_BUTTON_SIZE / 2), y + (PAGE_BUTTON_SIZE / 2), PAGE_BUTTON_SIZE / 2, background);
        guiGraphics.m_280137_(this.f_96547_, label, x + (PAGE_BUTTON_SIZE / 2), y + 8, foreground);
    }

    private boolean isOverPrevPageButton(double mouseX, double mouseY) {
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        return isInside(mouseX, mouseY, centerX - 44, centerY + 42, PAGE_BUTTON_SIZE, PAGE_BUTTON_SIZE);
    }

    private boolean isOverNextPageButton(double mouseX, double mouseY) {
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        return isInside(mouseX, mouseY, centerX + 20, centerY + 42, PAGE_BUTTON_SIZE, PAGE_BUTTON_SIZE);
    }

    private boolean isInside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Half-open box: the left and top edges count as inside, the right and bottom edges do
        // not.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    private boolean isOpenWheelKey(int keyCode) {
        // openWheelKey stays null until ReactionClientBootstrap.init runs, so the null check keeps
        // this from throwing before then.
        return ReactionClientBootstrap.openWheelKey() != null
                && keyCode == ReactionClientBootstrap.openWheelKey().getKey().m_84873_();
    }

    private double scaledMouseX() {
        Minecraft minecraft = Minecraft.m_91087_();
        // Scales the m_91589_ reading by this screen's width over the m_85443_ window dimension,
        // giving the same coordinates mouse events use.
        return minecraft.f_91067_.m_91589_() * this.f_96543_ / minecraft.m_91268_().m_85443_();
    }

    private double scaledMouseY() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft.f_91067_.m_91594_() * this.f_96544_ / minecraft.m_91268_().m_85444_();
    }

    private void fillCircle(GuiGraphics guiGraphics, int centerX, int centerY, int radius, int color) {
        // Draws 2r+1 one-pixel columns with the same fill as the backdrop; each half-height is
        // floor(sqrt(r^2 - dx^2)), so r = 3, dx = 2 gives 2, covering rows centerY - 2 to centerY
        // + 2.
        int radiusSq = radius * radius;
        for (int dx = -radius; dx <= radius; dx++) {
            int height = (int) Math.floor(Math.sqrt(radiusSq - dx * dx));
            guiGraphics.m_280509_(centerX + dx, centerY - height, centerX + dx + 1, centerY + height + 1, color);
        }
    }

    private void selectReaction(ReactionType reaction) {
        // Sends the reaction before closing, so the screen closes whether or not sendReaction
        // skipped the packet.
        ReactionClientBootstrap.sendReaction(reaction);
        this.m_7379_();
    }
}
