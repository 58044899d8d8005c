// Stand-in for the game's CommandSourceStack: who runs a command, with which permission level, and where replies go.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(Entity entity, MinecraftServer server, int permissionLevel) {
        this.entity = entity;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) { // hasPermission
        return permissionLevel >= level;
    }

    public MinecraftServer m_81377_() { // getServer
        return server;
    }

    /**
     * Ignores allowLogging and just tells the entity; the game's sendSuccess also tells operators
     * when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { // sendSuccess
        entity.m_213846_(message.get());
    }

    public void m_81352_(Component message) { // sendFailure
        entity.m_213846_(Component.m_237113_("").m_7220_(message).m_130940_(ChatFormatting.RED));
    }
}
