package com.valnetro.arthousreactions.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ReactionNetwork {
	/**
	 * Bump this when a payload layout or the ReactionType order changes, so mismatched client and
	 * server are rejected.
	 */
	private static final String PROTOCOL = "3";

	private ReactionNetwork() {
	}

	public static void register(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar(PROTOCOL);
		registrar.playToServer(ServerboundSelectReactionPacket.TYPE, ServerboundSelectReactionPacket.STREAM_CODEC,
				ServerboundSelectReactionPacket::handle);
		registrar.playToClient(ClientboundPlayReactionPacket.TYPE, ClientboundPlayReactionPacket.STREAM_CODEC,
				ClientboundPlayReactionPacket::handle);
	}
}
