// Stand-in for the host's Player: a player standing in a level.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final UUID uuid;
    private final double x;
    private final double y;
    private final double z;
    private final RandomSource random;
    public boolean crouching;

    public Player(Level level, UUID uuid, double x, double y, double z) {
        this.level = level;
        this.uuid = uuid;
        this.x = x;
        this.y = y;
        this.z = z;
        // The game gives an entity an unseeded random source; this stub seeds it from the UUID's
        // low bits.
        this.random = new RandomSource(uuid.getLeastSignificantBits());
        level.players.add(this);
    }

    public UUID m_20148_() {
        return uuid;
    }

    public float m_20206_() {
        return crouching ? 1.5F : 1.8F;
    }

    public boolean m_6144_() {
        return crouching;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Level m_9236_() {
        return level;
    }

    public RandomSource m_217043_() {
        return random;
    }
}
