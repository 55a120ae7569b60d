// Stand-in for the host's game client, with the integrated server's level and work queue.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player f_91074_;
    public Level f_91073_;
    public Screen f_91080_;
    public final MouseHandler f_91067_ = new MouseHandler();
    public Level serverLevel;
    public final Queue<Runnable> tasks = new ArrayDeque<>();
    public final Queue<Runnable> serverTasks = new ArrayDeque<>();
    private final Window window = new Window(1708, 960, 2);
    private final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
    private final Font font = new Font();

    private Minecraft() {
    }

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /**
     * Unlike the game, this sets the screen's fields without calling its init, and null never
     * opens a title screen.
     */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) {
            Main.out.accept("screen closed " + f_91080_.getClass().getSimpleName());
        }
        f_91080_ = screen;
        if (screen != null) {
            screen.f_96541_ = this;
            screen.f_96547_ = font;
            screen.f_96543_ = window.m_85443_() / window.guiScale;
            screen.f_96544_ = window.m_85444_() / window.guiScale;
            Main.out.accept("screen opened " + screen.getClass().getSimpleName());
        }
    }

    public Window m_91268_() {
        return window;
    }

    public EntityRenderDispatcher m_91290_() {
        return dispatcher;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }
}
