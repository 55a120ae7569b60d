/*
 * Loads the mod as a dedicated server and checks that the clientbound message still registers
 * while no key mapping does. It then joins a world and sends a reaction packet to the server
 * player. It expects a tick and a render to draw no quad, so nothing drew the reaction the packet
 * carries.
 */
package com.valnetro.arthousreactions;

import static org.junit.jupiter.api.Assertions.*;

import com.valnetro.arthousreactions.network.ClientboundPlayReactionPacket;
import com.valnetro.arthousreactions.network.ReactionNetwork;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class DedicatedServerLoadTest {
    @Test
    void aDedicatedServerLoadsTheCommonPartsWithoutTheKeyOrClientListeners() throws ReflectiveOperationException {
        List<String> lines = new ArrayList<>();
        Main.out = lines::add;
        Main.load(ArthousReactionsNeoForgeMod.class, Dist.DEDICATED_SERVER);
        assertTrue(lines.contains("message 1 ClientboundPlayReactionPacket"), lines::toString);
        // The check covers every printed line, so any key mapping at all, whatever its name, fails
        // it.
        assertTrue(lines.stream().noneMatch(line -> line.startsWith("key mapping")), lines::toString);

        Main.join();
        Player serverPlayer = Minecraft.m_91087_().serverLevel.players.get(0);
        ReactionNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> serverPlayer),
                new ClientboundPlayReactionPacket(serverPlayer.m_20148_(), 0, 7));
        Main.run("tick");
        Main.run("render");
        assertTrue(lines.stream().noneMatch(line -> line.startsWith("quad ")), lines::toString);
    }
}
