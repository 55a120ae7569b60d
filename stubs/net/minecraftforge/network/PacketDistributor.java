// Stand-in for the host's PacketDistributor: which players a packet goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.entity.player.Player;

public enum PacketDistributor {
    TRACKING_ENTITY_AND_SELF;

    /**
     * Every player in the entity's level tracks it, and the entity is among them when a player.
     */
    public PacketTarget with(Supplier<? extends Player> entity) {
        return new PacketTarget(List.copyOf(entity.get().m_9236_().players));
    }

    public record PacketTarget(List<Player> players) {
    }
}
