// Stand-in for the game's MinecraftServer: its level, players, commands, task queue and tick.
package net.minecraft.server;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.thread.BlockableEventLoop;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public abstract class MinecraftServer extends BlockableEventLoop<Runnable> {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private Commands commands;
    private int tickCount;

    public PlayerList m_6846_() { return playerList; } // getPlayerList
    public ServerLevel m_129783_() { return overworld; } // overworld
    public Commands m_129892_() { return commands; } // getCommands
    public int m_129921_() { return tickCount; } // getTickCount

    public abstract boolean isSingleplayerOwner(UUID uuid);

    /** Builds the commands (mods register theirs then) and posts ServerStartedEvent. */
    public void start() {
        ServerLifecycleHooks.setCurrentServer(this);
        commands = new Commands();
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this));
    }

    /** Queued tasks, then the server tick with each player's tick inside it. */
    public void m_5705_(BooleanSupplier haveTime) { // tickServer
        m_18699_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, haveTime, this));
        tickCount++;
        overworld.tickTime();
        // Only players are ticked; the game's tick also ticks every other entity, in every level.
        for (ServerPlayer player : playerList.m_11314_()) {
            player.m_8119_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, haveTime, this));
    }

    /**
     * Only posts the event; the game's stop also saves and disconnects players.
     */
    public void stop() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
        ServerLifecycleHooks.setCurrentServer(null);
    }
}
