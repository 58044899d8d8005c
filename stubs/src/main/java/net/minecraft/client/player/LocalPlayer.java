// Stand-in for the game's LocalPlayer: the client's own copy of the local player.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, UUID uuid, String name, int id) {
        super(level, uuid, name);
        m_20234_(id);
    }
}
