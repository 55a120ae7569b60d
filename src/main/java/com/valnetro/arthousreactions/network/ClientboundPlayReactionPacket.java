/*
 * Carries one reaction from the server to clients. The handler passes a player id, a reaction
 * index and a seed to ReactionClientBootstrap.playReaction, and this runs on the work queue.
 */
package com.valnetro.arthousreactions.network;

import com.valnetro.arthousreactions.client.ReactionClientBootstrap;
import com.valnetro.arthousreactions.reaction.ReactionType;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public final class ClientboundPlayReactionPacket {

    private final UUID playerId;
    private final int reactionIndex;
    private final int burstSeed;

    public ClientboundPlayReactionPacket(UUID playerId, int reactionIndex, int burstSeed) {
        this.playerId = playerId;
        this.reactionIndex = reactionIndex;
        this.burstSeed = burstSeed;
    }

    /**
     * The field order here must match decode, because the buffer holds no field names. Swapping
     * two writes would shift every later read.
     */
    public static void encode(ClientboundPlayReactionPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130077_(packet.playerId);
        buffer.m_130130_(packet.reactionIndex);
        buffer.writeInt(packet.burstSeed);
    }

    public static ClientboundPlayReactionPacket decode(FriendlyByteBuf buffer) {
        return new ClientboundPlayReactionPacket(buffer.m_130259_(), buffer.m_130242_(), buffer.readInt());
    }

    public static void handle(ClientboundPlayReactionPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The work is queued rather than run in place. An index that ReactionType.byIndex rejects,
        // such as 36 or -1, is dropped silently, and nothing is played.
        context.enqueueWork(() -> {
            ReactionType reaction = ReactionType.byIndex(packet.reactionIndex);
            if (reaction != null) {
                ReactionClientBootstrap.playReaction(packet.playerId, reaction, packet.burstSeed);
            }
        });
        context.setPacketHandled(true);
    }
}
