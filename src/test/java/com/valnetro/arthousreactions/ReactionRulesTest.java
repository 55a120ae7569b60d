/*
 * Checks three rules without a running game. It covers when an ActiveReaction expires and how it
 * reports its age, and which indexes ReactionType.byIndex accepts. It also checks that the
 * clientbound packet's bytes come through a decode and re-encode unchanged.
 */
package com.valnetro.arthousreactions;

import static org.junit.jupiter.api.Assertions.*;

import com.valnetro.arthousreactions.client.ActiveReaction;
import com.valnetro.arthousreactions.network.ClientboundPlayReactionPacket;
import com.valnetro.arthousreactions.reaction.ReactionType;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;

import org.junit.jupiter.api.Test;

class ReactionRulesTest {
    @Test
    void aReactionLivesExactlyItsLifetimeAndReadsAFutureStartAsAgeZero() {
        ActiveReaction reaction = new ActiveReaction(ReactionType.HAPPY, 1000L, 0);
        // Expiry is inclusive: the reaction still lives at exactly start plus LIFETIME_MS.
        assertFalse(reaction.isExpired(1000L + ActiveReaction.LIFETIME_MS));
        assertTrue(reaction.isExpired(1001L + ActiveReaction.LIFETIME_MS));
        // With start 1000, time 400 comes before the start and must read 0, while 1900, which is
        // 900 ms in, must read 0.5.
        assertEquals(0.0F, reaction.normalizedAge(400L));
        assertEquals(0.5F, reaction.normalizedAge(1900L));
    }

    @Test
    void byIndexGivesNullOutsideTheThirtySixTypes() {
        assertNull(ReactionType.byIndex(-1));
        assertNull(ReactionType.byIndex(36));
        assertEquals(ReactionType.TEARY, ReactionType.byIndex(0));
        assertEquals(ReactionType.KISS, ReactionType.byIndex(35));
    }

    @Test
    void theClientboundPacketKeepsItsFieldsInOrderThroughEncodeAndDecode() {
        UUID playerId = new UUID(1L, 2L);
        ByteBuf bytes = Unpooled.buffer();
        ClientboundPlayReactionPacket.encode(new ClientboundPlayReactionPacket(playerId, 300, -5), new FriendlyByteBuf(bytes));
        // Both copies are taken before decode reads bytes, so expected keeps the original encoding
        // and reading the fields does not use up the bytes decoded below.
        ByteBuf expected = bytes.copy();
        FriendlyByteBuf fields = new FriendlyByteBuf(bytes.copy());
        assertEquals(playerId, fields.m_130259_());
        assertEquals(300, fields.m_130242_());
        assertEquals(-5, fields.readInt());

        ByteBuf again = Unpooled.buffer();
        ClientboundPlayReactionPacket.encode(ClientboundPlayReactionPacket.decode(new FriendlyByteBuf(bytes)), new FriendlyByteBuf(again));
        assertEquals(expected, again);
    }
}
