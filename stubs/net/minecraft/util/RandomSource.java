// Stand-in for the host's RandomSource: seeded, so a run repeats exactly.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        random = new Random(seed);
    }

    public int m_188502_() {
        return random.nextInt();
    }

    public float m_188501_() {
        return random.nextFloat();
    }
}
