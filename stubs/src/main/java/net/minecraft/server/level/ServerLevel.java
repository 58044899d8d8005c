// Stand-in for the game's ServerLevel: the server's world; particles sent from it are counted.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public int particlesSent;

    public ServerLevel(MinecraftServer server) {
        super(server);
    }

    public List<ServerPlayer> m_6907_() { // players
        return entities.stream().filter(e -> e instanceof ServerPlayer && !e.m_213877_()).map(e -> (ServerPlayer) e).toList();
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, // sendParticles
                                                   double dx, double dy, double dz, double speed) {
        // Counts every player in the level without a distance check; the game sends only to
        // players within range and returns how many it reached.
        List<ServerPlayer> viewers = m_6907_();
        particlesSent += count * viewers.size();
        return viewers.size();
    }

    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer viewer, T type, boolean force, double x, // sendParticles
                                                       double y, double z, int count, double dx, double dy, double dz,
                                                       double speed) {
        particlesSent += count;
        return true;
    }

    public List<Entity> m_8583_() { // getAllEntities
        return entities;
    }

    @Override
    public Entity m_6815_(int id) { // getEntity
        return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }
}
