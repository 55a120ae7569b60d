// Stand-in for the host's SimpleChannel: encodes a message, delivers it to the other side, decodes and handles it.
package net.minecraftforge.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public final class SimpleChannel {
    public final ResourceLocation name;
    public final String version;
    private final Predicate<String> clientAccepts;
    private final Predicate<String> serverAccepts;
    public final Map<Integer, Message<?>> messages = new TreeMap<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(id, new Message<>(id, type, encoder, decoder, handler));
    }

    /**
     * A connection needs each side to accept the version the other side runs.
     */
    public boolean accepts(String remoteVersion) {
        return clientAccepts.test(remoteVersion) && serverAccepts.test(remoteVersion);
    }

    /**
     * Hands the message straight to the server copy of the local player, where Forge writes it to
     * the connection.
     */
    public void sendToServer(Object message) {
        Minecraft minecraft = Minecraft.m_91087_();
        for (Player player : minecraft.serverLevel.players) {
            if (player.m_20148_().equals(minecraft.f_91074_.m_20148_())) {
                deliver(message, "the server", new NetworkEvent.Context((ServerPlayer) player, minecraft.serverTasks::add));
            }
        }
    }

    /**
     * This game has one client: it receives when its player is among the target's.
     */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        Minecraft minecraft = Minecraft.m_91087_();
        for (Player player : target.players()) {
            if (minecraft.f_91074_ != null && player.m_20148_().equals(minecraft.f_91074_.m_20148_())) {
                deliver(message, "the client", new NetworkEvent.Context(null, minecraft::execute));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object message, String side, NetworkEvent.Context context) {
        Message<Object> sent = (Message<Object>) messages.values().stream()
                .filter(candidate -> candidate.type() == message.getClass()).findFirst().orElseThrow();
        ByteBuf bytes = Unpooled.buffer();
        bytes.writeByte(sent.id());
        sent.encoder().accept(message, new FriendlyByteBuf(bytes));
        String size = " (" + bytes.readableBytes() + " bytes) ";
        Main.out.accept("sent " + message.getClass().getSimpleName() + size + "to " + side);

        Message<Object> received = (Message<Object>) messages.get((int) bytes.readByte());
        Object decoded = received.decoder().apply(new FriendlyByteBuf(bytes));
        Main.out.accept("received " + decoded.getClass().getSimpleName() + size + "on " + side);
        received.handler().accept(decoded, () -> context);
    }

    public record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                             BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }
}
