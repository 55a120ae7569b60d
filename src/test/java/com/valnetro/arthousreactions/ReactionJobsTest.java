/*
 * Loads the mod once as a client, then logs out and joins a fresh world before each test. Each
 * test feeds Main text commands for keys, mouse, ticks, waits and renders, then checks the printed
 * lines and the Minecraft screen. run returns the collected output and clears it, and quadTexture
 * cuts the single drawn quad down to its texture and alpha.
 */
package com.valnetro.arthousreactions;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.valnetro.arthousreactions.client.ReactionClientBootstrap;
import com.valnetro.arthousreactions.client.ReactionWheelScreen;
import com.valnetro.arthousreactions.network.ClientboundPlayReactionPacket;
import com.valnetro.arthousreactions.network.ReactionNetwork;
import com.valnetro.arthousreactions.network.ServerboundSelectReactionPacket;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Drives the mod through the stand-in game start, as a player would.
class ReactionJobsTest {
    private static final String HEARTS = "arthousreactions:textures/reactions/hearts.png alpha 255";
    private static final List<String> LINES = new ArrayList<>();
    private static List<String> loaded;
    private final Minecraft minecraft = Minecraft.m_91087_();

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        Main.out = LINES::add;
        Main.load(ArthousReactionsNeoForgeMod.class, Dist.CLIENT);
        loaded = List.copyOf(LINES);
    }

    @BeforeEach
    void joinAFreshWorld() {
        // Logout first drops the screen, the player and any live reactions left by the previous
        // test, then join builds fresh levels.
        Main.run("logout");
        Main.join();
        LINES.clear();
    }

    // Returns every line printed since the last call.
    private static List<String> run(String... commands) {
        for (String command : commands) {
            Main.run(command);
        }
        List<String> lines = List.copyOf(LINES);
        LINES.clear();
        return lines;
    }

    private static String quadTexture(List<String> lines) {
        List<String> quads = lines.stream().filter(line -> line.startsWith("quad ")).toList();
        assertEquals(1, quads.size(), lines::toString);
        // For "quad T colour R G B alpha A (corners...", this returns "T alpha A": the second word
        // is the texture, then the text from " alpha " up to the first " (", where the corners
        // begin.
        return quads.get(0).split(" ")[1] + quads.get(0).substring(quads.get(0).indexOf(" alpha "), quads.get(0).indexOf(" ("));
    }

    private void sendToClient(int index) {
        Player serverPlayer = minecraft.serverLevel.players.get(0);
        ReactionNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> serverPlayer),
                new ClientboundPlayReactionPacket(serverPlayer.m_20148_(), index, 7));
    }

    @Test
    void loadingRegistersTheItemTheSoundBothMessagesAndTheWheelKey() {
        assertTrue(loaded.containsAll(List.of(
                "registered item arthousreactions:angel_halo \"Angel Halo\"",
                "registered sound_event arthousreactions:reaction_pop",
                "message 0 ServerboundSelectReactionPacket",
                "message 1 ClientboundPlayReactionPacket",
                "key mapping key.arthousreactions.open_wheel \"Open Reaction Wheel\" on key 90")), loaded::toString);
    }

    @Test
    void theWheelKeyOpensTheWheelOnlyInAWorldWithNoOtherScreen() {
        run("logout", "key Z", "tick");
        assertNull(minecraft.f_91080_);

        Main.join();
        Screen other = new Screen(Component.m_237115_("other")) {
        };
        minecraft.m_91152_(other);
        run("tick");
        assertSame(other, minecraft.f_91080_);

        minecraft.m_91152_(null);
        // No Z is pressed in this step: the wheel opens from the press queued right after logout,
        // so that press must outlast the ticks with no world and with another screen open.
        run("tick");
        assertInstanceOf(ReactionWheelScreen.class, minecraft.f_91080_);
    }

    @Test
    void buttonsKeysAndScrollingPageThroughThreePagesBothWaysAndEscapeOrTheWheelKeyClose() {
        // The 1708 by 960 window at GUI scale 2 gives an 854 by 480 GUI, so the cursor sits at GUI
        // 459 294.
        run("key Z", "tick", "mouse 918 588");
        // Each step pairs a command with the page expected after it. A click at GUI 459 294,
        // RIGHT, D, PAGE_DOWN and scroll -1 go forward, with 3 wrapping to 1. After the cursor
        // moves to GUI 395 294, the click, LEFT, A, PAGE_UP and scroll 1 go back, with 1 wrapping
        // to 3.
        for (String step : List.of("click:2", "key RIGHT:3", "key D:1", "key PAGE_DOWN:2", "scroll -1:3", "mouse 790 588:3",
                "click:2", "key LEFT:1", "key A:3", "key PAGE_UP:2", "scroll 1:1")) {
            String[] commandAndPage = step.split(":");
            run(commandAndPage[0]);
            assertTrue(run("render").contains("text \"" + commandAndPage[1] + " / 3\" at 427 288"), step);
        }
        run("key ESCAPE");
        assertNull(minecraft.f_91080_);
        run("key Z", "tick", "key Z");
        assertNull(minecraft.f_91080_);
    }

    @Test
    void aClickOnSlotZeroOfPageTwoSendsHeartsAndEnterPicksTheSlotUnderTheCursor() {
        List<String> lines = run("key Z", "tick", "key RIGHT", "mouse 854 208", "click", "tick", "render");
        assertTrue(lines.contains("sent ServerboundSelectReactionPacket (2 bytes) to the server"));
        assertNull(minecraft.f_91080_);
        assertEquals(HEARTS, quadTexture(lines));

        String clicked = quadTexture(run("key Z", "tick", "key RIGHT", "mouse 1126 480", "click", "tick", "render"));
        // Nothing resets the cursor, so ENTER here still points at 1126 480 (GUI 563 240, right of
        // the 427 240 centre) from the line above, and it must pick the slot that click picked.
        assertEquals(clicked, quadTexture(run("key Z", "tick", "key RIGHT", "key ENTER", "tick", "render")));
    }

    @Test
    void theServerRelaysAValidPickWithAPopAndDropsAnIndexOutOfRange() {
        ReactionNetwork.CHANNEL.sendToServer(new ServerboundSelectReactionPacket(-1));
        ReactionNetwork.CHANNEL.sendToServer(new ServerboundSelectReactionPacket(36));
        // Both -1 and 36 lie outside 0 to 35, and each one reaches the server. Unlike 12 below,
        // neither brings back a clientbound packet, so the tick prints only these four lines.
        assertEquals(List.of(
                "sent ServerboundSelectReactionPacket (6 bytes) to the server",
                "received ServerboundSelectReactionPacket (6 bytes) on the server",
                "sent ServerboundSelectReactionPacket (2 bytes) to the server",
                "received ServerboundSelectReactionPacket (2 bytes) on the server"), run("tick"));

        ReactionNetwork.CHANNEL.sendToServer(new ServerboundSelectReactionPacket(12));
        List<String> lines = run("tick", "render");
        assertTrue(lines.contains("sent ClientboundPlayReactionPacket (22 bytes) to the client"));
        assertTrue(lines.stream().anyMatch(line -> line.startsWith("sound arthousreactions:reaction_pop "
                + "(assets/arthousreactions/sounds/reaction_pop.ogg) PLAYERS at 0.50 65.26 0.50 volume 0.75 ")));
        assertEquals(HEARTS, quadTexture(lines));
    }

    @Test
    void theClientShowsTheLatestReactionFadesItAndDropsItAfterItsLifetimeOrOnLogout() throws ReflectiveOperationException {
        Field field = ReactionClientBootstrap.class.getDeclaredField("ACTIVE_REACTIONS");
        field.setAccessible(true);
        Map<?, ?> active = (Map<?, ?>) field.get(null);

        sendToClient(12);
        sendToClient(0);
        // Index 99 is outside the 36 types, and the render shows teary, the type at index 0, so
        // the latest valid packet replaces the hearts sent first.
        sendToClient(99);
        run("tick");
        assertEquals("arthousreactions:textures/reactions/teary.png alpha 255", quadTexture(run("render")));
        // wait moves only the clock and no tick runs in between, so the drop to alpha 64 is worked
        // out at render time.
        assertEquals("arthousreactions:textures/reactions/teary.png alpha 64", quadTexture(run("wait 1548", "render")));

        // A render event posted by hand with a fresh stack must leave the same top pose, still
        // identity, so the listener leaves the stack as it found it.
        PoseStack poseStack = new PoseStack();
        PoseStack.Pose top = poseStack.m_85850_();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(minecraft.f_91074_, poseStack, VertexConsumer::new));
        assertSame(top, poseStack.m_85850_());
        assertEquals(new Matrix4f(), top.m_252922_());

        run("wait 202", "tick");
        // The tick after wait 202 keeps the reaction and the next tick, 50 ms later, drops it, so
        // removal happens on a tick once the lifetime has passed.
        assertEquals(1, active.size());
        run("tick");
        assertEquals(0, active.size());

        sendToClient(5);
        run("tick");
        assertEquals(1, active.size());
        run("logout");
        assertEquals(0, active.size());
    }
}
