/*
 * Attaches a small serializable record to every player entity, holding whether that player is the
 * chosen one and a kill counter. The event handler creates a Provider per player, registers it
 * under ID and ties its invalidation to the entity, while the static helpers read and write the
 * flag through CHOSEN_CAP. The record round-trips through a tag with keys chosen and killCount, so
 * those keys must stay stable for saved data to load.
 */
package com.talvitix.power_hunt;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChosenCapability {

    /**
     * Resolved from the type token; it stands for IChosenData once register has run with the
     * registration event.
     */
    public static final Capability<IChosenData> CHOSEN_CAP =
            CapabilityManager.get(new CapabilityToken<>() {});

    public static final ResourceLocation ID =
            new ResourceLocation("power_hunt", "chosen_data");

    // ==================== INTERFACE ====================
    public interface IChosenData {
        boolean isChosen();
        void setChosen(boolean chosen);
        int getKillCount();
        void addKill();
        void resetKills();
        CompoundTag serializeNBT();
        void deserializeNBT(CompoundTag nbt);
    }

    // ==================== DATA ====================
    public static class ChosenData implements IChosenData {
        /**
         * A fresh record starts unchosen with zero kills until a saved tag is loaded into it.
         */
        private boolean chosen = false;
        private int killCount = 0;

        @Override public boolean isChosen() { return chosen; }
        @Override public void setChosen(boolean c) { this.chosen = c; }
        @Override public int getKillCount() { return killCount; }
        @Override public void addKill() { killCount++; }
        @Override public void resetKills() { killCount = 0; }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128379_("chosen", chosen);
            tag.m_128405_("killCount", killCount);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            chosen = tag.m_128471_("chosen");
            killCount = tag.m_128451_("killCount");
        }
    }

    // ==================== PROVIDER ====================
    public static class Provider implements ICapabilitySerializable<CompoundTag> {
        private final ChosenData data = new ChosenData();
        /**
         * The optional wraps this same data instance, so every lookup reads and changes the state
         * that gets saved.
         */
        private final LazyOptional<IChosenData> optional = LazyOptional.of(() -> data);

        @NotNull
        @Override
        public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // Hands back the optional only when cap is CHOSEN_CAP, and an empty one for any other
            // capability.
            return CHOSEN_CAP.orEmpty(cap, optional);
        }

        @Override public CompoundTag serializeNBT() { return data.serializeNBT(); }
        @Override public void deserializeNBT(CompoundTag nbt) { data.deserializeNBT(nbt); }

        /**
         * Run through the listener added on attach; after it, lookups through this provider come
         * back empty.
         */
        public void invalidate() { optional.invalidate(); }
    }

    // ==================== HELPERS ====================
    public static void register(RegisterCapabilitiesEvent event) {
        event.register(IChosenData.class);
    }

    public static LazyOptional<IChosenData> get(Player player) {
        return player.getCapability(CHOSEN_CAP);
    }

    public static boolean isChosen(Player player) {
        // A player without the capability, or with an invalidated one, counts as not chosen.
        return get(player).map(IChosenData::isChosen).orElse(false);
    }

    /**
     * Does nothing when the capability is absent.
     */
    public static void setChosen(Player player, boolean chosen) {
        get(player).ifPresent(d -> d.setChosen(chosen));
    }

    // ==================== EVENT HANDLER ====================
    @Mod.EventBusSubscriber(modid = "power_hunt")
    public static class EventHandler {

        @SubscribeEvent
        public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Only player entities get the record; every other entity type is skipped.
            if (!(event.getObject() instanceof Player)) return;
            Provider provider = new Provider();
            event.addCapability(ID, provider);
            event.addListener(provider::invalidate);
        }
    }
}
