// Stand-in for the game's Entity: id, UUID, level, position, motion, rotation, box, fire, removed flag, capabilities.
package net.minecraft.world.entity;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Keeps position, motion, rotation, fire and the removed flag as plain fields, and gathers
 * capabilities through AttachCapabilitiesEvent when constructed. Unlike the game, getName gives
 * the class's simple name, and tick only counts fire ticks down. pick also differs from the game's
 * ray cast: it ignores partialTicks and hitFluids, walks the look vector in 0.05-block steps,
 * stops at the first block whose state fails m_60795_, and returns a plain HitResult rather than a
 * block hit.
 */
public abstract class Entity implements ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private final Level level;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private int remainingFireTicks;
    private boolean sprinting;
    private boolean removed;
    public boolean f_19864_; // hurtMarked
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private final List<Runnable> capabilityListeners;

    protected Entity(Level level, float width, float height, float eyeHeight) {
        this.level = level;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = event.getCapabilities();
        this.capabilityListeners = event.getListeners();
    }

    public int m_19879_() { return id; } // getId
    public void m_20234_(int id) { this.id = id; } // setId
    public UUID m_20148_() { return uuid; } // getUUID
    public Level m_9236_() { return level; } // level

    public Component m_7755_() { // getName
        return Component.m_237113_(getClass().getSimpleName());
    }

    public MinecraftServer m_20194_() { // getServer
        return level.m_7654_();
    }

    public double m_20185_() { return position.f_82479_; } // getX
    public double m_20186_() { return position.f_82480_; } // getY
    public double m_20189_() { return position.f_82481_; } // getZ
    public double m_20188_() { return position.f_82480_ + eyeHeight; } // getEyeY
    public Vec3 m_20182_() { return position; } // position
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); } // getEyePosition
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); } // blockPosition

    public void m_6034_(double x, double y, double z) { // setPos
        position = new Vec3(x, y, z);
    }

    /** Moves the entity to x, y, z. */
    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public Vec3 m_20184_() { return deltaMovement; } // getDeltaMovement
    public void m_20256_(Vec3 motion) { deltaMovement = motion; } // setDeltaMovement

    public void m_20334_(double x, double y, double z) { // setDeltaMovement
        m_20256_(new Vec3(x, y, z));
    }

    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    public void m_146922_(float yaw) { yRot = yaw; } // setYRot
    public void m_146926_(float pitch) { xRot = pitch; } // setXRot

    public Vec3 m_20154_() { // getLookAngle
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB m_20191_() { // getBoundingBox
        double half = width / 2.0;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half,
                m_20185_() + half, m_20186_() + height, m_20189_() + half);
    }

    public double m_20280_(Entity other) { // distanceToSqr
        return position.m_82557_(other.position);
    }

    /** Steps along the look vector from the eyes to the first solid block, or to the end of the reach. */
    public HitResult m_19907_(double reach, float partialTicks, boolean hitFluids) { // pick
        Vec3 eyes = m_146892_(), look = m_20154_();
        Vec3 end = eyes.m_82549_(look.m_82490_(reach));
        for (double d = 0; d <= reach; d += 0.05) {
            Vec3 point = eyes.m_82549_(look.m_82490_(d));
            if (!level.m_8055_(BlockPos.m_274446_(point)).m_60795_()) {
                end = point;
                break;
            }
        }
        return new HitResult(end) {
        };
    }

    public void m_20254_(int seconds) { // setSecondsOnFire
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int m_20094_() { return remainingFireTicks; } // getRemainingFireTicks
    public void m_20095_() { remainingFireTicks = 0; } // clearFire
    public boolean m_20142_() { return sprinting; } // isSprinting
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; } // setSprinting

    public boolean m_6469_(DamageSource source, float amount) { // hurt
        return false;
    }

    public DamageSources m_269291_() { // damageSources
        return level.m_269111_();
    }

    public void m_213846_(Component message) { // sendSystemMessage
    }

    public boolean m_6084_() { // isAlive
        return !removed;
    }

    public boolean m_213877_() { return removed; } // isRemoved
    public void m_146870_() { removed = true; } // discard

    public void m_8119_() { // tick
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /** Each serializable capability's NBT under its key, as Forge saves them with the entity. */
    public CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> saved && saved.serializeNBT() instanceof CompoundTag nbt) {
                tag.m_128365_(key.toString(), nbt);
            }
        });
        return tag;
    }

    public void invalidateCaps() {
        capabilityListeners.forEach(Runnable::run);
    }
}
