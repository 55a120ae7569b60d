// Stand-in for the host's ServerPlayer: the server's object for a connected player.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ServerPlayer extends Player {
    public ServerPlayer(Level level, UUID uuid, double x, double y, double z) {
        super(level, uuid, x, y, z);
    }
}
