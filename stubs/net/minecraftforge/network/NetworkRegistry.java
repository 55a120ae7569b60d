// Stand-in for the host's NetworkRegistry: makes and keeps the mods' channels.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    public static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    private NetworkRegistry() {
    }

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
                                                 Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        // The version is read once; Forge keeps the supplier and reads it later.
        SimpleChannel channel = new SimpleChannel(name, version.get(), clientAccepts, serverAccepts);
        CHANNELS.add(channel);
        return channel;
    }
}
