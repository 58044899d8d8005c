// Stand-in for the game's Minecraft: the client, with its integrated server, local player, level, screen, keys and HUD.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.thread.BlockableEventLoop;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft extends BlockableEventLoop<Runnable> {
    private static Minecraft instance;

    public ClientLevel f_91073_; // level
    public LocalPlayer f_91074_; // player
    public Screen f_91080_; // screen
    /** The key mappings in the options, mods' ones included. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final IntegratedServer singleplayerServer = new IntegratedServer();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() { // getInstance
        return instance;
    }

    public IntegratedServer m_91092_() { // getSingleplayerServer
        return singleplayerServer;
    }

    /** Starts the integrated server and joins it as NAME, whose client is this one. */
    public ServerPlayer startSingleplayer(String name) {
        singleplayerServer.start();
        ServerPlayer player = singleplayerServer.m_6846_().getPlayerForLogin(name, 0.5, 64, 0.5);
        singleplayerServer.setOwner(player.m_20148_());
        f_91073_ = new ClientLevel(this);
        f_91074_ = new LocalPlayer(f_91073_, player.m_20148_(), name, player.m_19879_());
        singleplayerServer.m_6846_().placeNewPlayer(player);
        return player;
    }

    public void m_91398_() { // tick
        m_18699_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The local player presses the key with this GLFW code. */
    public void pressKey(int keyCode) {
        keyMappings.forEach(key -> key.click(keyCode));
    }

    /** Draws the effect icons unless the overlay is canceled; true when any icon was drawn. */
    public boolean renderEffectIcons() {
        if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(VanillaGuiOverlay.POTION_ICONS.type()))) {
            return false;
        }
        ServerPlayer self = singleplayerServer.m_6846_().m_11259_(f_91074_.m_20148_());
        return self != null && !self.m_21220_().isEmpty();
    }
}
