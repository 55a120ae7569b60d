/*
 * Handles a client's reaction choice on the server. The index is checked first. Then the reaction
 * is broadcast to the sender and to those tracking it as a ClientboundPlayReactionPacket, and a
 * pop sound is played at the sender. The index is the only payload, so the server supplies the
 * player id and the seed itself.
 */
package com.valnetro.arthousreactions.network;

import com.valnetro.arthousreactions.reaction.ReactionType;
import com.valnetro.arthousreactions.sound.ReactionSoundEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public final class ServerboundSelectReactionPacket {

    private final int reactionIndex;

    public ServerboundSelectReactionPacket(int reactionIndex) {
        this.reactionIndex = reactionIndex;
    }

    public static void encode(ServerboundSelectReactionPacket packet, FriendlyByteBuf buffer) {
        // One int is the whole payload, and decode reads it back in the same form.
        buffer.m_130130_(packet.reactionIndex);
    }

    public static ServerboundSelectReactionPacket decode(FriendlyByteBuf buffer) {
        return new ServerboundSelectReactionPacket(buffer.m_130242_());
    }

    public static void handle(ServerboundSelectReactionPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            ReactionType reaction = ReactionType.byIndex(packet.reactionIndex);
            // A missing sender or an index outside 0 to 35 ends the work before anything is sent
            // or played.
            if (player == null || reaction == null) {
                return;
            }
            // The target set includes the sender, so the choosing client also runs playReaction.
            // The seed is drawn once here on the server, and every receiver gets the same value.
            ReactionNetwork.CHANNEL.send(
                    PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                    new ClientboundPlayReactionPacket(player.m_20148_(), reaction.index(), player.m_217043_().m_188502_())
            );
            // The sound plays at volume 0.75, at 0.7 times m_20206_ above m_20186_. Its pitch is
            // 0.96 plus 0.08 times the value from m_188501_.
            player.m_9236_().m_6263_(
                    null,
                    player.m_20185_(),
                    player.m_20186_() + player.m_20206_() * 0.7,
                    player.m_20189_(),
                    ReactionSoundEvents.REACTION_POP.get(),
                    SoundSource.PLAYERS,
                    0.75F,
                    0.96F + player.m_9236_().f_46441_.m_188501_() * 0.08F
            );
        });
        context.setPacketHandled(true);
    }
}
