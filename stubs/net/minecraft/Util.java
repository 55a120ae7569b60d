// Stand-in for the host's Util: the game clock, moved by the start so a run repeats exactly.
package net.minecraft;

public final class Util {
    private static long millis;

    private Util() {
    }

    public static long m_137550_() {
        return millis;
    }

    public static void advance(long ms) {
        millis += ms;
    }
}
