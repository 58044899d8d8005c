/*
 * Runs the server side of the chosen-player game. It picks a chosen on server start, on login and
 * periodically while none is online, hands the role to whoever kills the chosen, and keeps the
 * boss bar, client markers and powers in step. The shared state lives in ChosenManager's static
 * chosenUUID, and each handler asks isChosen or getChosenPlayer before acting. The server tick
 * keeps a living chosen's powers, bar health and appearance current, while the fall, heal and
 * living-tick handlers give the chosen their own rules. These are instance methods, so an instance
 * has to be registered on the event bus for them to run.
 */
package com.talvitix.power_hunt;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ChosenEvents {

    @SubscribeEvent
    public void onServerStarted(ServerStartedEvent event) {
        // If no player is online yet, selection returns without choosing anyone, and the login and
        // tick handlers retry later.
        ChosenManager.selectChosenIfNeeded(event.getServer());
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        // Only the boss bar is torn down here; ChosenManager's static chosenUUID is left as it is.
        ChosenBossBar.remove(event.getServer());
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        MinecraftServer server = player.m_20194_();
        if (server == null) return;

        // Every joining player joins the boss bar audience, whether chosen or not.
        ChosenBossBar.addPlayer(player);

        // Only players who are not the chosen get the normal effect set here.
        if (!ChosenManager.isChosen(player)) {
            ChosenPowers.applyNormalPlayerPowers(player);
        }

        // Selection runs after the boss bar step, so the joiner may become the chosen at once
        // unless a death cooldown is still running.
        ChosenManager.selectChosenIfNeeded(server);

        ServerPlayer chosen = ChosenManager.getChosenPlayer(server);
        if (chosen != null) {
            ChosenBossBar.addPlayer(player);
            // The joiner missed any earlier broadcast of the chosen's UUID, so it is sent to them
            // directly.
            NetworkHandler.sendChosenTo(player, chosen.m_20148_());
        }
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        MinecraftServer server = player.m_20194_();
        if (server == null) return;

        ChosenBossBar.removePlayer(player);

        // When the chosen leaves, their powers and markers are stripped and the bar is removed. A
        // replacement then comes from the tick handler's 200-tick retry, because getChosenPlayer
        // finds no online player.
        if (ChosenManager.isChosen(player)) {
            ChosenManager.removeChosenStatus(player);
            ChosenBossBar.remove(server);
        }
    }

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer dead)) return;
        MinecraftServer server = dead.m_20194_();
        if (server == null) return;
        // Deaths of anyone but the chosen pass through untouched.
        if (!ChosenManager.isChosen(dead)) return;

        ServerPlayer killer = null;
        // A killer is recorded only when the source's m_7639_ entity is a ServerPlayer. Any other
        // death leaves killer null, which sends ChosenManager.onChosenDied down its cooldown path.
        if (event.getSource().m_7639_() instanceof ServerPlayer k) {
            killer = k;
        }

        // Appearance is notified first, while chosenUUID still names the dead player and before
        // ChosenManager moves the role.
        ChosenAppearance.onChosenDied(dead, killer);
        ChosenManager.onChosenDied(dead, killer, server);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // The event fires in two phases; only END is handled, so the work runs once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = event.getServer();
        long tick = server.m_129921_();

        ServerPlayer chosen = ChosenManager.getChosenPlayer(server);

        // With a chosen online who passes m_6084_, powers, bar health and appearance update every
        // tick and the distance readout every 20 ticks (one second). With no such chosen,
        // selection is retried every 200 ticks, which is 10 seconds.
        if (chosen != null && chosen.m_6084_()) {
            ChosenPowers.refreshPowers(chosen, tick);
            ChosenBossBar.updateHealth(chosen);
            ChosenAppearance.tickAppearance(chosen, tick);

            if (tick % 20 == 0) {
                ChosenManager.updateChosenDistanceOnBossBar(server, chosen);
            }
        } else if (tick % 200 == 0) {
            ChosenManager.selectChosenIfNeeded(server);
        }
    }

    @SubscribeEvent
    public void onChosenFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!ChosenManager.isChosen(player)) return;

        float fallDistance = event.getDistance();
        // Falls under 15 blocks take the normal path. Power is one per 5 blocks, capped at 100, so
        // a 40-block fall gives 8.
        if (fallDistance < 15) return;

        ServerLevel level = (ServerLevel) player.m_9236_();

        float power = Math.min(100.0f, fallDistance / 5.0f);

        level.m_255391_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                power, true, Level.ExplosionInteraction.BLOCK);

        level.m_8767_(ParticleTypes.f_123812_,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                5, 1.0, 0.0, 1.0, 0.1);

        level.m_8767_(ParticleTypes.f_123777_,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                100, 4.0, 0.5, 4.0, 0.2);

        // The box is the player's block grown by power*2 on each side, and everyone but the chosen
        // inside it is hit. With power 8 that is 16 blocks each way, 40 damage and a push of
        // length 4.
        AABB area = new AABB(player.m_20183_()).m_82400_(power * 2);
        level.m_6443_(LivingEntity.class, area,
                        e -> e != player)
                .forEach(e -> {
                    // The damage is built from the chosen, so the hits are credited to them.
                    e.m_6469_(player.m_269291_().m_269075_(player), power * 5);
                    Vec3 knockback = e.m_20182_()
                            .m_82546_(player.m_20182_())
                            .m_82541_()
                            .m_82490_(power / 2);
                    // The horizontal push uses the x and z of the unit vector from the chosen to
                    // the target, scaled by power/2; the vertical part is fixed at 0.5.
                    e.m_20334_(knockback.f_82479_, 0.5, knockback.f_82481_);
                });

        // Zeroing the multiplier and cancelling the event means a fall that sets off the impact
        // costs the chosen no health.
        event.setDamageMultiplier(0.0f);
        event.setCanceled(true);

        player.m_213846_(Component.m_237113_("☄️ METEORIC IMPACT!")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Only non-chosen players get the normal set again after respawning, and every respawned
        // player rejoins the bar.
        if (!ChosenManager.isChosen(player)) {
            ChosenPowers.applyNormalPlayerPowers(player);
        }
        ChosenBossBar.addPlayer(player);
    }

    @SubscribeEvent
    public void onHeal(LivingHealEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!ChosenManager.isChosen(player)) return;
        // The chosen heals one and a half times as much, so 4 becomes 6.
        event.setAmount(event.getAmount() * 1.5f);
    }

    @SubscribeEvent
    public void onHungerDepletion(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!ChosenManager.isChosen(player)) return;
        // On every living tick of the chosen, this passes 20 to m_38705_ and 0 to m_38717_ on
        // their m_36324_ data.
        player.m_36324_().m_38705_(20);
        player.m_36324_().m_38717_(0f);
    }
}
