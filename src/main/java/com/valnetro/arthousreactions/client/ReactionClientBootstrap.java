/*
 * Client-side hub for reactions. init registers a key mapping and Forge listeners once. The tick
 * listener prunes expired reactions and opens ReactionWheelScreen on the key, and sendReaction
 * forwards a chosen reaction's index to the server. playReaction records one reaction per player
 * UUID in a shared concurrent map, which the render listener reads to draw each as a rising,
 * drifting, fading textured quad beside that player, and which is cleared on logout.
 */
package com.valnetro.arthousreactions.client;

import com.valnetro.arthousreactions.network.ReactionNetwork;
import com.valnetro.arthousreactions.network.ServerboundSelectReactionPacket;
import com.valnetro.arthousreactions.reaction.ReactionType;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.Util;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public final class ReactionClientBootstrap {
    /**
     * One entry per player UUID, so a newer reaction for the same player replaces the older one
     * and restarts its lifetime.
     */
    private static final Map<UUID, ActiveReaction> ACTIVE_REACTIONS = new ConcurrentHashMap<>();
    private static boolean initialized;
    private static KeyMapping openWheelKey;

    private ReactionClientBootstrap() {
    }

    public static void init(IEventBus modBus) {
        // A second init call returns here without creating another key mapping or registering the
        // listeners twice.
        if (initialized) {
            return;
        }
        initialized = true;
        openWheelKey = new KeyMapping(
                "key.arthousreactions.open_wheel",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_Z,
                "key.categories.arthousreactions"
        );

        // The key mapping goes through the mod bus registration event, while tick, render and
        // logout listeners go on the Forge event bus.
        modBus.addListener(ReactionClientBootstrap::onRegisterKeyMappings);
        MinecraftForge.EVENT_BUS.addListener(ReactionClientBootstrap::onClientTick);
        MinecraftForge.EVENT_BUS.addListener(ReactionClientBootstrap::onRenderPlayer);
        MinecraftForge.EVENT_BUS.addListener(ReactionClientBootstrap::onClientLeave);
    }

    private static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(openWheelKey);
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        // Acts once per client tick, at the END phase only.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        long now = Util.m_137550_();
        // Pruning runs before the early return below, so expired entries are dropped even while a
        // screen is open or no world is loaded.
        ACTIVE_REACTIONS.entrySet().removeIf(entry -> entry.getValue().isExpired(now));

        Minecraft minecraft = Minecraft.m_91087_();
        // The wheel is only opened when both fields are set and f_91080_ is null.
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null || minecraft.f_91080_ != null) {
            return;
        }

        while (openWheelKey.m_90859_()) {
            minecraft.m_91152_(new ReactionWheelScreen());
        }
    }

    private static void onRenderPlayer(RenderPlayerEvent.Post event) {
        Player player = event.getEntity();
        ActiveReaction activeReaction = ACTIVE_REACTIONS.get(player.m_20148_());
        if (activeReaction == null) {
            return;
        }

        // Players with no recorded reaction return above and get nothing drawn.
        renderBurst(player, activeReaction, event.getPoseStack(), event.getMultiBufferSource());
    }

    private static void onClientLeave(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clearing on logout keeps reactions from one session from showing in the next.
        ACTIVE_REACTIONS.clear();
    }

    public static void playReaction(UUID playerId, ReactionType reaction, int burstSeed) {
        // The put is handed to execute rather than done directly, and the start time is read when
        // that task runs, not when playReaction is called.
        Minecraft.m_91087_().execute(() -> ACTIVE_REACTIONS.put(playerId, new ActiveReaction(reaction, Util.m_137550_(), burstSeed)));
    }

    public static void sendReaction(ReactionType reaction) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) {
            return;
        }
        // Only the reaction's index is sent, not the enum itself.
        ReactionNetwork.CHANNEL.sendToServer(new ServerboundSelectReactionPacket(reaction.index()));
    }

    public static KeyMapping openWheelKey() {
        return openWheelKey;
    }

    private static void renderBurst(Player player, ActiveReaction activeReaction, PoseStack poseStack, MultiBufferSource bufferSource) {
        Minecraft minecraft = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = minecraft.m_91290_();
        long now = Util.m_137550_();
        float progress = activeReaction.normalizedAge(now);

        // Smoothstep easing of progress: 0.25 gives 0.15625, 0.5 gives 0.5, so the icon rises
        // slowly at both ends.
        float easedRise = progress * progress * (3.0F - 2.0F * progress);
        // Starts at 76% of the player's height and ends 0.72 above it, with lower values (70%,
        // 0.56) when m_6144_ is true.
        float startY = player.m_20206_() * (player.m_6144_() ? 0.70F : 0.76F);
        float endY = player.m_20206_() + (player.m_6144_() ? 0.56F : 0.72F);
        float yOffset = startY + (endY - startY) * easedRise;

        // Seed times 37 degrees, wrapped into 0 to 359; seed 10 gives 370 mod 360 = 10 degrees.
        // floorMod keeps negative seeds in range.
        float pathAngle = (float) Math.toRadians(Math.floorMod(activeReaction.burstSeed() * 37, 360));
        // Drift distance runs from 0.65 to about 1.19; seed 10 gives 10 >>> 3 = 1, so 0.65 + 0.01
        // * 0.55 = 0.6555.
        float pathDistance = 0.65F + (Math.floorMod(activeReaction.burstSeed() >>> 3, 100) / 100.0F) * 0.55F;
        float driftX = (float) Math.cos(pathAngle) * pathDistance;
        float driftZ = (float) Math.sin(pathAngle) * pathDistance;
        float wobbleX = (float) Math.sin(progress * 6.6F + pathAngle * 1.3F) * 0.18F;
        float wobbleZ = (float) Math.cos(progress * 5.8F + pathAngle * 1.7F) * 0.18F;

        // Drift grows linearly with progress while the 0.18 wobble shrinks to 65% of its size by
        // the end.
        float xOffset = driftX * progress + wobbleX * (1.0F - progress * 0.35F);
        float zOffset = driftZ * progress + wobbleZ * (1.0F - progress * 0.35F);
        float horizontalDistance = (float) Math.sqrt(xOffset * xOffset + zOffset * zOffset);
        // Scales the offset back onto a 1.5-unit radius if it would reach further out.
        if (horizontalDistance > 1.5F) {
            float clampScale = 1.5F / horizontalDistance;
            xOffset *= clampScale;
            zOffset *= clampScale;
        }

        // Shrinks from 0.36 to 0.31 over the lifetime.
        float scale = 0.36F - progress * 0.05F;
        // Fully opaque until 72% of the lifetime, then fades linearly to zero; alpha squares the
        // fade, so progress 0.86 gives fade 0.5 and alpha round(63.75) = 64.
        float fade = progress < 0.72F ? 1.0F : 1.0F - (progress - 0.72F) / 0.28F;
        int alpha = Math.max(0, Math.round(255.0F * fade * fade));
        // Alpha reaches 0 only at the very end, and then nothing is drawn.
        if (alpha <= 0) {
            return;
        }

        poseStack.m_85836_();
        poseStack.m_252880_(xOffset, yOffset, zOffset);
        poseStack.m_252781_(dispatcher.m_253208_());
        poseStack.m_85841_(-scale, -scale, scale);
        renderIconQuad(poseStack, bufferSource, activeReaction.type(), alpha);
        poseStack.m_85849_();
    }

    private static void renderIconQuad(PoseStack poseStack, MultiBufferSource bufferSource, ReactionType reaction, int alpha) {
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110473_(reaction.texture()));
        int light = 0x00F000F0;

        // Four corners of a unit square centred on the origin with matching UVs; every vertex is
        // white with the computed alpha, so only transparency changes over time.
        consumer.m_252986_(matrix, -0.5F, 0.5F, 0.0F).m_6122_(255, 255, 255, alpha).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        consumer.m_252986_(matrix, 0.5F, 0.5F, 0.0F).m_6122_(255, 255, 255, alpha).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        consumer.m_252986_(matrix, 0.5F, -0.5F, 0.0F).m_6122_(255, 255, 255, alpha).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        consumer.m_252986_(matrix, -0.5F, -0.5F, 0.0F).m_6122_(255, 255, 255, alpha).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
    }
}
