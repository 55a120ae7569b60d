// Stand-in for the host's TickEvent.
package net.minecraftforge.event;

import net.neoforged.bus.api.Event;

public final class TickEvent {
    private TickEvent() {
    }

    public enum Phase {
        START,
        END
    }

    /**
     * Posted twice a client tick, START then END.
     */
    public static final class ClientTickEvent extends Event {
        public final Phase phase;

        public ClientTickEvent(Phase phase) {
            this.phase = phase;
        }
    }
}
