// Stand-in for the host's RenderPlayerEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public final class RenderPlayerEvent {
    private RenderPlayerEvent() {
    }

    /**
     * Posted after a player is drawn, with the pose stack at the player's feet.
     */
    public static final class Post extends Event {
        private final Player player;
        private final PoseStack poseStack;
        private final MultiBufferSource bufferSource;

        /**
         * Unlike Forge's event, this one carries no renderer, partial tick or packed light.
         */
        public Post(Player player, PoseStack poseStack, MultiBufferSource bufferSource) {
            this.player = player;
            this.poseStack = poseStack;
            this.bufferSource = bufferSource;
        }

        public Player getEntity() {
            return player;
        }

        public PoseStack getPoseStack() {
            return poseStack;
        }

        public MultiBufferSource getMultiBufferSource() {
            return bufferSource;
        }
    }
}
