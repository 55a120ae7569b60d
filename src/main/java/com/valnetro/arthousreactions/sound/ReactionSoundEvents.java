/*
 * Registers the single reaction pop sound under the arthousreactions namespace through a deferred
 * register. REACTION_POP resolves only after register has attached that register to the mod event
 * bus.
 */
package com.valnetro.arthousreactions.sound;

import com.valnetro.arthousreactions.ArthousReactions;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ReactionSoundEvents {

    private static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(
            ForgeRegistries.SOUND_EVENTS,
            "arthousreactions"
    );

    /**
     * The handle exists at class load, but get() is valid only once registration has run.
     * ServerboundSelectReactionPacket relies on this when it plays the sound.
     */
    public static final RegistryObject<SoundEvent> REACTION_POP = SOUND_EVENTS.register(
            "reaction_pop",
            () -> SoundEvent.m_262824_(ArthousReactions.id("reaction_pop"))
    );

    private ReactionSoundEvents() {
    }

    public static void register(IEventBus modBus) {
        SOUND_EVENTS.register(modBus);
    }
}
