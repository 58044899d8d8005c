// Stand-in for the game's ServerPlayer: a player on the server, with its connection and what its client shows.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_; // connection
    private final MinecraftServer server;
    /** What this player's client has shown: chat, action bar, title and subtitle lines. */
    public final List<String> seen = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
        this.server = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(server, this);
    }

    @Override
    public MinecraftServer m_20194_() { // getServer
        return server;
    }

    /** Records and prints one line that this player's client shows. */
    public void show(String kind, Component text) {
        String line = kind + ": " + text.getString();
        seen.add(line);
        System.out.println("[" + m_7755_().getString() + "] " + line);
    }

    @Override
    public void m_213846_(Component message) { // sendSystemMessage
        show("chat", message);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        show(actionBar ? "action bar" : "chat", message);
    }

    public CommandSourceStack m_20203_() { // createCommandSourceStack
        return new CommandSourceStack(this, server, server.isSingleplayerOwner(uuid) ? 4 : 0);
    }
}
