// Stand-in for the game's Level: a flat world (solid below y 64), its entities, game time and random.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final RandomSource f_46441_ = RandomSource.m_216327_(); // random
    private final MinecraftServer server;
    private final DamageSources damageSources = new DamageSources();
    protected final List<Entity> entities = new CopyOnWriteArrayList<>();
    /** Blocks placed in the flat world, with the explosions and sounds it has seen, for the console. */
    public final Map<BlockPos, BlockState> blocksSet = new LinkedHashMap<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public int soundsPlayed;
    private long gameTime;

    protected Level(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer m_7654_() { // getServer
        return server;
    }

    public long m_46467_() { // getGameTime
        return gameTime;
    }

    public void tickTime() {
        gameTime++;
    }

    public DamageSources m_269111_() { // damageSources
        return damageSources;
    }

    public BlockState m_8055_(BlockPos pos) { // getBlockState
        BlockState placed = blocksSet.get(pos);
        if (placed != null) return placed;
        return (pos.m_123342_() < 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }

    /**
     * Always stores and returns true; the game returns false outside the build height and updates
     * neighbours.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
        blocksSet.put(pos, state);
        return true;
    }

    public boolean m_7967_(Entity entity) { // addFreshEntity
        return entities.add(entity);
    }

    /**
     * Skips only the given entity; the game's form also leaves out spectators.
     */
    public List<Entity> m_45933_(Entity except, AABB area) { // getEntities
        return m_6443_(Entity.class, area, e -> e != except);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) { // getEntitiesOfClass
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(area)
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Only records it and ignores fire and interaction; the game breaks blocks and hurts entities.
     */
    public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, // explode
                               ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius);
        explosions.add(explosion);
        return explosion;
    }

    /**
     * Only counts the sound; the game sends it to nearby players.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, // playSound
                        float volume, float pitch) {
        soundsPlayed++;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, // playSound
                        float pitch) {
        soundsPlayed++;
    }

    /** Entity events only animate clients, which this stand-in does not draw. */
    public void m_7605_(Entity entity, byte event) { // broadcastEntityEvent
    }

    public abstract Entity m_6815_(int id); // getEntity

    public enum ExplosionInteraction {
        BLOCK
    }
}
