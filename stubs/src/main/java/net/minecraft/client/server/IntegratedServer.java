// Stand-in for the game's IntegratedServer: the server inside the client, owned by the local player.
package net.minecraft.client.server;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
    private UUID owner;

    public void setOwner(UUID owner) {
        this.owner = owner;
    }

    @Override
    public boolean isSingleplayerOwner(UUID uuid) {
        return uuid.equals(owner);
    }
}
