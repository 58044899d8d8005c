// Stand-in for the game's ClientLevel: the client's world; it finds the local player, and others in the server's level.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Minecraft minecraft;

    public ClientLevel(Minecraft minecraft) {
        super(null);
        this.minecraft = minecraft;
    }

    @Override
    public Entity m_6815_(int id) { // getEntity
        if (minecraft.f_91074_ != null && minecraft.f_91074_.m_19879_() == id) return minecraft.f_91074_;
        return minecraft.m_91092_().m_129783_().m_6815_(id);
    }
}
