/*
 * Creates the mod's network channel and registers its two packet types with their encode, decode
 * and handle methods.
 */
package com.valnetro.arthousreactions.network;

import com.valnetro.arthousreactions.ArthousReactions;

import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ReactionNetwork {
	/**
	 * Client and server accept each other only when both report exactly this version string.
	 */
	private static final String PROTOCOL = "3";

	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(ArthousReactions.id("main"), () -> PROTOCOL,
			PROTOCOL::equals, PROTOCOL::equals);

	private ReactionNetwork() {
	}

	public static void register(FMLCommonSetupEvent event) {
		// The ids 0 and 1 tag each packet on the wire, so both sides must use the same ids.
		CHANNEL.registerMessage(0, ServerboundSelectReactionPacket.class, ServerboundSelectReactionPacket::encode,
				ServerboundSelectReactionPacket::decode, ServerboundSelectReactionPacket::handle);
		CHANNEL.registerMessage(1, ClientboundPlayReactionPacket.class, ClientboundPlayReactionPacket::encode,
				ClientboundPlayReactionPacket::decode, ClientboundPlayReactionPacket::handle);
	}
}
