// Stand-in for the game's client start: loads the mod named on the command line as the host does,
// joins a world with an integrated server, and takes typed commands from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import net.minecraft.Util;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Main {
    /**
     * Where every effect is printed; tests read it here.
     */
    public static Consumer<String> out = System.out::println;

    private static final Map<String, Integer> KEYS = Map.of("Z", 90, "ESCAPE", 256, "ENTER", 257, "SPACE", 32, "LEFT", 263,
            "RIGHT", 262, "A", 65, "D", 68, "PAGE_UP", 266, "PAGE_DOWN", 267);
    private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        // Unlike the game's start, which parses launcher options, this uses only its first
        // argument, the mod class name.
        load(Class.forName(args[0]), Dist.CLIENT);
        join();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            try {
                run(line);
            } catch (RuntimeException e) {
                out.accept("error: " + e.getMessage());
            }
        }
    }

    /**
     * Loads the mod as the host does: checks its @Mod id against mods.toml, constructs it with the
     * mod bus, then posts registration, common setup and key mapping registration on that bus.
     */
    public static void load(Class<?> modClass, Dist dist) throws ReflectiveOperationException {
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(read("META-INF/mods.toml"));
        Mod mod = modClass.getAnnotation(Mod.class);
        if (!modId.find() || mod == null || !mod.value().equals(modId.group(1))) {
            throw new IllegalArgumentException(modClass.getName() + " is not the @Mod that mods.toml names");
        }
        json("assets/" + mod.value() + "/lang/en_us.json").entrySet()
                .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        FMLLoader.setDist(dist);
        IEventBus modBus = IEventBus.create();
        modClass.getConstructor(IEventBus.class).newInstance(modBus);

        for (ResourceLocation registry : List.of(Registries.ITEM, ForgeRegistries.SOUND_EVENTS)) {
            for (ResourceLocation id : modBus.post(new RegisterEvent(registry)).entries.keySet()) {
                String name = Component.LANGUAGE.get(registry.path() + "." + id.namespace() + "." + id.path());
                out.accept("registered " + registry.path() + " " + id + (name == null ? "" : " \"" + name + "\""));
            }
        }
        modBus.post(new FMLCommonSetupEvent());
        // Forge fires RegisterKeyMappingsEvent only on the client; here it is posted for either
        // dist, so on a server load the mod itself must skip registering key mappings.
        KEY_MAPPINGS.addAll(modBus.post(new RegisterKeyMappingsEvent()).mappings);
        for (KeyMapping mapping : KEY_MAPPINGS) {
            out.accept("key mapping " + mapping.name + " \"" + Component.m_237115_(mapping.name).getString() + "\" on key "
                    + mapping.getKey().m_84873_());
        }
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            out.accept("channel " + channel.name + " version " + channel.version);
            channel.messages.forEach((id, message) -> out.accept("message " + id + " " + message.type().getSimpleName()));
        }
    }

    /**
     * Joins a world: a client level with the local player, and the integrated server's level with
     * the matching ServerPlayer.
     */
    public static void join() {
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            if (!channel.accepts(channel.version)) {
                throw new IllegalStateException("channel " + channel.name + " refuses version " + channel.version);
            }
        }
        Minecraft minecraft = Minecraft.m_91087_();
        UUID id = UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8));
        minecraft.f_91073_ = new Level(1L);
        minecraft.serverLevel = new Level(2L);
        minecraft.f_91074_ = new Player(minecraft.f_91073_, id, 0.5D, 64.0D, 0.5D);
        new ServerPlayer(minecraft.serverLevel, id, 0.5D, 64.0D, 0.5D);
        out.accept("joined the world as " + id);
    }

    public static void run(String line) {
        Minecraft minecraft = Minecraft.m_91087_();
        Screen screen = minecraft.f_91080_;
        String[] words = line.trim().split("\\s+");
        String argument = words.length > 1 ? words[1] : null;
        switch (words[0]) {
            case "key" -> {
                Integer code = KEYS.get(argument);
                if (code == null) {
                    out.accept("unknown key: " + argument);
                } else if (screen != null) {
                    screen.m_7933_(code, 0, 0);
                } else {
                    KEY_MAPPINGS.stream().filter(mapping -> mapping.getKey().m_84873_() == code).forEach(KeyMapping::press);
                }
            }
            case "mouse" -> {
                minecraft.f_91067_.x = Double.parseDouble(argument);
                minecraft.f_91067_.y = Double.parseDouble(words[2]);
            }
            case "click" -> {
                if (screen != null) {
                    screen.m_6375_(guiX(), guiY(), 0);
                }
            }
            case "scroll" -> {
                if (screen != null) {
                    screen.m_6050_(guiX(), guiY(), Double.parseDouble(argument));
                }
            }
            case "tick" -> {
                for (int tick = argument == null ? 1 : Integer.parseInt(argument); tick > 0; tick--) {
                    // Unlike the game, where Util's clock follows real time, time here moves only
                    // by 50 ms per tick and by wait.
                    Util.advance(50L);
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    runQueuedWork();
                }
            }
            case "wait" -> Util.advance(Long.parseLong(argument));
            case "crouch" -> {
                // The server learns of the crouch too, so both players' heights follow.
                minecraft.f_91074_.crouching = "on".equals(argument);
                minecraft.serverLevel.players.forEach(player -> player.crouching = "on".equals(argument));
            }
            case "render" -> render(argument);
            case "logout" -> {
                MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
                minecraft.m_91152_(null);
                minecraft.f_91074_ = null;
                minecraft.f_91073_ = null;
                minecraft.serverLevel = null;
                out.accept("left the world");
            }
            default -> out.accept("unknown command: " + line);
        }
        runQueuedWork();
    }

    /**
     * Draws the open screen into an image of GUI size, then each player of the client level with
     * its pose stack at the player's feet in world coordinates.
     */
    private static void render(String file) {
        Minecraft minecraft = Minecraft.m_91087_();
        GuiGraphics graphics = new GuiGraphics(minecraft.m_91268_().m_85443_() / minecraft.m_91268_().guiScale,
                minecraft.m_91268_().m_85444_() / minecraft.m_91268_().guiScale);
        if (minecraft.f_91080_ != null) {
            minecraft.f_91080_.m_88315_(graphics, (int) guiX(), (int) guiY(), 0.0F);
        }
        if (file != null) {
            try {
                ImageIO.write(graphics.image, "png", new File(file));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            out.accept("wrote " + file);
        }
        if (minecraft.f_91073_ != null) {
            for (Player player : minecraft.f_91073_.players) {
                PoseStack poseStack = new PoseStack();
                // The game places entities relative to the camera; here the pose starts at the
                // player's world position, so printed quads carry world coordinates.
                poseStack.m_252880_((float) player.m_20185_(), (float) player.m_20186_(), (float) player.m_20189_());
                MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, poseStack, VertexConsumer::new));
            }
        }
    }

    private static void runQueuedWork() {
        Minecraft minecraft = Minecraft.m_91087_();
        // Client tasks always run first: the server queue is polled only when the client queue is
        // empty, and tasks queued by a running task run in the same loop. The game instead runs
        // the integrated server on its own thread.
        for (Runnable task; (task = minecraft.tasks.poll()) != null || (task = minecraft.serverTasks.poll()) != null; ) {
            task.run();
        }
    }

    private static double guiX() {
        return Minecraft.m_91087_().f_91067_.m_91589_() / Minecraft.m_91087_().m_91268_().guiScale;
    }

    private static double guiY() {
        return Minecraft.m_91087_().f_91067_.m_91594_() / Minecraft.m_91087_().m_91268_().guiScale;
    }

    /**
     * A texture's file is assets/namespace/path.
     */
    public static BufferedImage image(ResourceLocation texture) {
        try {
            return ImageIO.read(resource("assets/" + texture.namespace() + "/" + texture.path()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The first file that sounds.json maps the sound event to.
     */
    public static String soundFile(ResourceLocation sound) {
        String[] name = json("assets/" + sound.namespace() + "/sounds.json").getAsJsonObject(sound.path())
                .getAsJsonArray("sounds").get(0).getAsString().split(":", 2);
        return "assets/" + name[0] + "/sounds/" + name[1] + ".ogg";
    }

    private static JsonObject json(String path) {
        return JsonParser.parseString(read(path)).getAsJsonObject();
    }

    private static String read(String path) {
        try (InputStream stream = resource(path).openStream()) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static URL resource(String path) {
        return Objects.requireNonNull(Main.class.getClassLoader().getResource(path), () -> "missing resource " + path);
    }
}
