// Stand-in for the host's ClientPlayerNetworkEvent.
package net.minecraftforge.client.event;

import net.neoforged.bus.api.Event;

public final class ClientPlayerNetworkEvent {
    private ClientPlayerNetworkEvent() {
    }

    /**
     * Posted when the client leaves a world.
     */
    public static final class LoggingOut extends Event {
    }
}
