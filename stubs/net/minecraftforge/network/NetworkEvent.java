// Stand-in for the host's NetworkEvent: the context a packet handler runs in.
package net.minecraftforge.network;

import java.util.concurrent.Executor;

import net.minecraft.server.level.ServerPlayer;

public final class NetworkEvent {
    private NetworkEvent() {
    }

    public static final class Context {
        private final ServerPlayer sender;
        private final Executor mainThread;

        public Context(ServerPlayer sender, Executor mainThread) {
            this.sender = sender;
            this.mainThread = mainThread;
        }

        public void enqueueWork(Runnable work) {
            mainThread.execute(work);
        }

        /**
         * The sending player on the server; null on a client.
         */
        public ServerPlayer getSender() {
            return sender;
        }

        /**
         * Nothing in this stand-in waits on a packet being marked handled.
         */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
