/*
 * Hooks the mod's content into the mod event bus when the loader constructs this entry class:
 * items and sounds register directly, network setup waits for a bus event, and client setup runs
 * only on a game client.
 */
package com.valnetro.arthousreactions;

import com.valnetro.arthousreactions.client.ReactionClientBootstrap;
import com.valnetro.arthousreactions.item.ReactionItems;
import com.valnetro.arthousreactions.network.ReactionNetwork;
import com.valnetro.arthousreactions.sound.ReactionSoundEvents;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLLoader;

@Mod(ArthousReactions.MOD_ID)
public final class ArthousReactionsNeoForgeMod {
    public ArthousReactionsNeoForgeMod(IEventBus modBus) {
        ReactionItems.register(modBus);
        ReactionSoundEvents.register(modBus);
        // Runs later, when the bus posts the event type that ReactionNetwork::register accepts.
        modBus.addListener(ReactionNetwork::register);

        // Checks the physical side so a dedicated server never runs the client bootstrap.
        if (FMLLoader.getDist() == Dist.CLIENT) {
            ReactionClientBootstrap.init(modBus);
        }
    }
}
