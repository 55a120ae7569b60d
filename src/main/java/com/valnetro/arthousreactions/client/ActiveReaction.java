/*
 * Records a shown reaction, its start time and a motion seed; it expires after 1800 ms, and its
 * age becomes a fraction between 0 and 1.
 */
package com.valnetro.arthousreactions.client;

import com.valnetro.arthousreactions.reaction.ReactionType;

import net.minecraft.util.Mth;

public record ActiveReaction(ReactionType type, long startedAtMs, int burstSeed) {
    public static final long LIFETIME_MS = 1800L;

    public boolean isExpired(long now) {
        return now - startedAtMs > LIFETIME_MS;
    }

    /**
     * Elapsed time over LIFETIME_MS with bounds 0 and 1 passed in; for example, 900 ms after the
     * start the quotient is 0.5.
     */
    public float normalizedAge(long now) {
        return Mth.m_14036_((float) (now - startedAtMs) / LIFETIME_MS, 0.0F, 1.0F);
    }
}
