/*
 * Declares the mod's items through a deferred register, which holds each entry until register
 * attaches it to the mod event bus.
 */
package com.valnetro.arthousreactions.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ReactionItems {
	private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "arthousreactions");

	public static final RegistryObject<Item> ANGEL_HALO = ITEMS.register("angel_halo",
			() -> new Item(new Item.Properties()));

	private ReactionItems() {
	}

	/**
	 * Until this attaches the register to the bus, ANGEL_HALO cannot resolve to an item.
	 */
	public static void register(IEventBus modBus) {
		ITEMS.register(modBus);
	}
}
