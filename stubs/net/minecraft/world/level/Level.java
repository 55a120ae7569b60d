// Stand-in for the host's Level: its players, its random source and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final List<Player> players = new ArrayList<>();
    public final RandomSource f_46441_;

    public Level(long seed) {
        f_46441_ = new RandomSource(seed);
    }

    /**
     * Ignores except, which the game's server level leaves out of those hearing the sound.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Main.out.accept(String.format("sound %s (%s) %s at %.2f %.2f %.2f volume %.2f pitch %.2f",
                sound.location(), Main.soundFile(sound.location()), source, x, y, z, volume, pitch));
    }
}
