/*
 * Decides whether a player may fire one of a fixed set of ability slots, runs the chosen ability,
 * and records when each slot was last used. useAbility is the public entry point. It checks
 * ChosenManager, checks the per-slot cooldown, dispatches to execute, stamps the current tick with
 * setCooldown, then tells the player and calls NetworkHandler. The static cooldowns map is the
 * only state kept between calls. It is keyed by the player's m_20148_ value and holds one tick
 * stamp per slot, which isOnCooldown and getRemainingCooldown read back and getCooldowns hands
 * out. Each ability branch works on the player's level through the shared getNearbyLiving box
 * query plus particle and sound calls.
 */
package com.talvitix.power_hunt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

// Player special abilities.
public class SpecialAbilitySystem {

    // Son kullanım zamanları: UUID → [ability0 son kullanım tick'i, ability1 son kullanım tick'i, ...]
    private static final Map<UUID, long[]> cooldowns = new HashMap<>();

    // -- Ability use -----------------------------------------------------

    public static void useAbility(ServerPlayer player, int abilityIndex) {
        // The first gate returns before the slot index is looked at, so a player who fails
        // ChosenManager.isChosen never touches the cooldown map and never gets a stamp.
        if (!ChosenManager.isChosen(player)) {
            player.m_213846_(Component.m_237113_("⚠ Only THE CHOSEN can use these powers!")
                    .m_130940_(ChatFormatting.RED));
            return;
        }

        // The same index is used both for the enum lookup here and as the array slot in the
        // cooldown helpers, so it must stay within the ten-slot array (0–9).
        AbilityType ability = AbilityType.fromIndex(abilityIndex);

        // Cooldown check
        if (isOnCooldown(player, abilityIndex)) {
            // The text shows the full cooldownSec next to the truncated seconds left. For example,
            // with a 30 s cooldown and 599 ticks to go, it reads "30 seconds... (29s left)".
            long remaining = getRemainingCooldown(player, abilityIndex);
            player.m_213846_(Component.m_237113_("⏳ You must wait "
                    + ability.cooldownSec + " seconds... ("
                    + remaining + "s left)")
                    .m_130940_(ChatFormatting.YELLOW));
            // Returning here skips execute and setCooldown, so a rejected use never pushes the
            // stamp forward. When the use goes ahead, execute runs before the stamp is written. If
            // execute throws, the slot stays free. If execute returns early (for example
            // SHADOW_KING with no target), the stamp, the message and the network call still
            // follow.
            return;
        }

        // Yeteneği çalıştır
        execute(player, ability, abilityIndex);

        // Cooldown başlat
        setCooldown(player, abilityIndex, player.m_9236_().m_46467_());

        // Bildir
        player.m_213846_(Component.m_237113_("⚡ ").m_7220_(
                Component.m_237115_(ability.langKey))
                .m_130940_(ChatFormatting.LIGHT_PURPLE));

        // Client'a efekt sinyali gönder
        NetworkHandler.sendAbilityEffect(player, abilityIndex);
    }

    // -- Ability execution -----------------------------------------------

    private static void execute(ServerPlayer player, AbilityType ability, int index) {
        // The level is cast to ServerLevel because the particle broadcasts and the entity queries
        // used below are called on that type.
        ServerLevel level = (ServerLevel) player.m_9236_();

        // Exactly one case runs per call. An enum value with no case here falls to the empty
        // default, and that use is still stamped and announced by useAbility.
        switch (ability) {

            // DRAGON'S BREATH — Yakındaki tüm düşmanları yakar
            case DRAGON_FURY -> {
                // Ateş sesi
                level.m_6263_(null,
                        player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11894_, SoundSource.PLAYERS,
                        0.6F, 1.2F);
                level.m_6263_(null,
                        player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11874_, SoundSource.PLAYERS,
                        1.0F, 0.8F);

                // Oyuncunun baktığı yöne ateş hattı oluştur (9 blok)
                Vec3 look = player.m_20154_();
                // Nine samples, at multiples 1 through 9 of the look vector. x and z start from
                // m_20185_/m_20189_ but y starts from m_20188_, so the line is drawn from a
                // different height than the horizontal origin.
                for (int i = 1; i < 10; i++) {
                    double px = player.m_20185_() + look.f_82479_ * i;
                    double py = player.m_20188_()  + look.f_82480_ * i;
                    double pz = player.m_20189_()  + look.f_82481_ * i;

                    level.m_8767_(ParticleTypes.f_123744_,
                            px, py, pz, 5, 0.2, 0.2, 0.2, 0.05);
                    level.m_8767_(ParticleTypes.f_123799_,
                            px, py, pz, 3, 0.1, 0.1, 0.1, 0.02);
                    level.m_8767_(ParticleTypes.f_123755_,
                            px, py, pz, 1, 0, 0, 0, 0.01);

                    // O noktadaki düşmanları yak
                    AABB area =
                            new AABB(
                                    px - 1.5, py - 1.5, pz - 1.5,
                                    px + 1.5, py + 1.5, pz + 1.5);
                    // Each sample gets its own 3×3×3 box, centred on the sample and reaching 1.5
                    // blocks each way. The boxes overlap whenever consecutive samples are closer
                    // than 3 blocks.
                    List<Entity> targets =
                            level.m_45933_(player, area);
                    // A target that sits inside several overlapping boxes is processed once per
                    // box. With two boxes it gets the 2.5 amount and the m_20254_(4) call twice.
                    for (Entity target : targets) {
                        if (target instanceof LivingEntity living) {
                            living.m_6469_(
                                    player.m_269291_().m_269254_(), 2.5F);
                            living.m_20254_(4);
                            // The x and z passed are the look vector's negated, so the m_147240_
                            // call is aimed from the player's facing rather than from each
                            // target's position.
                            living.m_147240_(0.3F, -look.f_82479_, -look.f_82481_);
                        }
                    }
                }

                player.m_213846_(Component.m_237113_("🔥 DRAGON'S BREATH")
                        .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
            }

            // LIGHTNING STRIKE — Bakılan yerde büyük şimşek
            case LIGHTNING_BOLT -> {
                // The look vector is normalised here, so step i lands exactly i blocks from the
                // eye point and range counts blocks directly.
                Vec3 look = player.m_20154_().m_82541_();
                Vec3 start = player.m_146892_();
                Vec3 target = start;

                // Menzil içindeki ilk bloğa 
                for (int i = 1; i <= (int) ability.range; i++) {
                    // The scan is sampled, not a ray trace: only whole-block steps are tested, so
                    // a thin block lying between two samples can be stepped past.
                    Vec3 check = start.m_82549_(look.m_82490_(i));
                    BlockPos bp = BlockPos.m_274446_(check);
                    // On the first sample whose block fails m_60795_, the target becomes the
                    // top-centre of that block. For example, hitting the block at (10, 64, -3)
                    // gives (10.5, 65.0, -2.5).
                    if (!level.m_8055_(bp).m_60795_()) {
                        target = new Vec3(
                                bp.m_123341_() + 0.5, bp.m_123342_() + 1.0, bp.m_123343_() + 0.5);
                        break;
                    }
                    // If no sample stops the scan, the target is the last sample, range blocks out
                    // along the look. If range is below 1 the loop never runs and the target stays
                    // at the eye point.
                    target = check;
                }

                // Gerçek şimşek spawn et
                LightningBolt bolt =
                        EntityType.f_20465_.m_20615_(level);
                // The spawn is guarded against a null from m_20615_. The area damage and effects
                // after this block still run at target either way.
                if (bolt != null) {
                    bolt.m_6027_(target.f_82479_, target.f_82480_, target.f_82481_);
                    bolt.m_20874_(false);
                    bolt.m_20879_(player);
                    level.m_7967_(bolt);
                }

                // 5.5 blok yakınındaki düşmanlara ekstra büyük hasar
                getNearbyLiving(level, target, 5.5F, player).forEach(e -> {
                    // getNearbyLiving uses a cube, so corners count: with 5.5 a foe up to about
                    // 9.5 blocks away diagonally takes the 16.0 amount and m_20254_(6).
                    e.m_6469_(player.m_269291_().m_269548_(), 16.0F);
                    e.m_20254_(6);
                });

                // Büyük elektrik partikülleri
                level.m_8767_(ParticleTypes.f_175830_,
                        target.f_82479_, target.f_82480_ + 1, target.f_82481_,
                        80, 2.0, 2.5, 2.0, 0.1);
                level.m_8767_(ParticleTypes.f_123747_,
                        target.f_82479_, target.f_82480_ + 1.5, target.f_82481_,
                        3, 0, 0, 0, 0);

                // Çift ses efekti
                level.m_5594_(null,
                        BlockPos.m_274446_(target),
                        SoundEvents.f_12090_, SoundSource.PLAYERS, 2.0F, 1.0F);
                level.m_5594_(null,
                        BlockPos.m_274446_(target),
                        SoundEvents.f_12089_, SoundSource.PLAYERS, 1.5F, 0.9F);

                player.m_213846_(Component.m_237113_("⚡ LIGHTNING STRIKE!")
                        .m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD));
            }

            // BLIZZARD WAVE — Buz dalgası, düşmanları dondurur
            case ICE_WAVE -> {
                // The hit box grows with ability.range. The three particle rings below are fixed
                // at 4, 8 and 12 blocks whatever range is, so the visuals and the real reach can
                // differ.
                double radius = ability.range;

                // Kar fırtınası sesi + etki sesi
                level.m_6263_(null,
                        player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_144205_, SoundSource.PLAYERS,
                        1.5F, 0.5F);
                level.m_6263_(null,
                        player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11913_, SoundSource.PLAYERS,
                        0.8F, 1.5F);

                // 3 daireşi dalgası
                for (int i = 0; i < 3; i++) {
                    // Ring i has radius (i+1)*4, giving 4, 8 and 12 blocks.
                    double d = (i + 1) * 4.0; // 4, 8, 12 blok
                    // Sixty points per ring, 6 degrees apart, so the angle runs from 0 up to 354
                    // degrees and never repeats 360.
                    for (int j = 0; j < 60; j++) {
                        double angle = j * (2 * Math.PI / 60);
                        double px = player.m_20185_() + Math.cos(angle) * d;
                        double pz = player.m_20189_()  + Math.sin(angle) * d;
                        level.m_8767_(ParticleTypes.f_175821_,
                                px, player.m_20186_() + 0.1, pz,
                                2, 0.1, 0.1, 0.1, 0.02);

                        level.m_8767_(ParticleTypes.f_123796_,
                                px, player.m_20186_() + 0.2, pz,
                                1, 0, 0, 0, 0);
                    }
                }

                // Alan içindeki canlılar
                List<Entity> targets =
                        level.m_45933_(player,
                                player.m_20191_().m_82400_(radius));
                // Targets come from the player's m_20191_ box grown by radius on every side. The
                // result is measured from the player's own box edges, not from a point, so it
                // reaches slightly beyond radius from the player's centre.
                for (Entity target : targets) {
                    if (target instanceof LivingEntity living) {
                        // 7 saniye dondur + hasar
                        living.m_7292_(new MobEffectInstance(
                                MobEffects.f_19597_, 140, 9));
                        // Durations are in ticks at 20 per second: the 140 above is 7 s, and this
                        // 5 is a quarter of a second at amplifier 2.
                        living.m_7292_(new MobEffectInstance(
                                MobEffects.f_19620_, 5, 2));
                        // The effects are applied before the damage call. The particle burst after
                        // it uses the entity position as it stands after all three calls.
                        living.m_6469_(player.m_269291_().m_269109_(), 8.0F);

                        level.m_8767_(ParticleTypes.f_123751_,
                                target.m_20185_(),
                                target.m_20186_() + 1,
                                target.m_20189_(),
                                20, 0.3, 0.5, 0.3, 0.0);
                    }
                }

                player.m_213846_(Component.m_237113_("❄️ FROZEN SOUL")
                        .m_130944_(ChatFormatting.BLUE, ChatFormatting.ITALIC));
            }

            // VOID PULL — Yakın düşmanları oyuncuya doğru çeker
            case VOID_PULL -> {
                // Tüm düşmanları bul ve çek
                getNearbyLiving(level, player.m_20182_(), ability.range, player).forEach(e -> {
                    // The vector runs from the entity towards the player and is normalised, then
                    // scaled to 2.2. An entity 4 blocks east of the player gets (-2.2, 0, 0)
                    // before the lift.
                    var pull = player.m_20182_()
                            .m_82546_(e.m_20182_()).m_82541_().m_82490_(2.2);
                    // The 0.3 upward term is added after scaling, so every pulled entity gets the
                    // same lift whatever its distance.
                    e.m_20334_(pull.f_82479_, pull.f_82480_ + .3, pull.f_82481_);
                    e.m_6469_(player.m_269291_().m_269425_(), 4.0F);
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
                    
                    // Void mermi partikülleri
                    level.m_8767_(ParticleTypes.f_123765_,
                            e.m_20185_(), e.m_20186_() + 1, e.m_20189_(),
                            18, 0.3, 0.6, 0.3, 0.03);
                    level.m_8767_(ParticleTypes.f_123762_,
                            e.m_20185_(), e.m_20186_(), e.m_20189_(),
                            8, 0.2, 0.3, 0.2, 0.01);
                });

                // Dairevî çekme efekti (void halkası)
                for (int i = 0; i < 360; i += 12) {
                    // i steps by 12 from 0 to 348, giving 30 points on a 1.2-block ring around the
                    // player.
                    double rad = Math.toRadians(i);
                    double x = Math.cos(rad) * 1.2;
                    double z = Math.sin(rad) * 1.2;
                    level.m_8767_(ParticleTypes.f_123760_,
                            player.m_20185_() + x, player.m_20186_() + 1, player.m_20189_() + z,
                            2, 0, 0.2, 0, 0);
                }

                // Karanlık merkezi efekti
                level.m_8767_(ParticleTypes.f_123789_,
                        player.m_20185_(), player.m_20186_() + 1.2, player.m_20189_(),
                        200, 0.7, 0.7, 0.7, 0.2);

                // Void kuvvet alanı
                level.m_8767_(ParticleTypes.f_123755_,
                        player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                        60, 1.2, 1.0, 1.2, 0.03);

                // Enerji kıvılcımları
                level.m_8767_(ParticleTypes.f_123771_,
                        player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                        40, 0.8, 0.8, 0.8, 0.05);

                // Ses efekti
                level.m_5594_(null, player.m_20183_(),
                        SoundEvents.f_12554_,
                        SoundSource.PLAYERS, 1.3F, 0.4F);
                level.m_5594_(null, player.m_20183_(),
                        SoundEvents.f_11850_,
                        SoundSource.PLAYERS, 0.8F, 0.5F);

                player.m_213846_(Component.m_237113_("🌀 VOID PULL")
                        .m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD,
                                ChatFormatting.ITALIC));
            }

            // SOUL BURST — Ruh patlaması, yakındakileri fırlatır
            case SOUL_BURST -> {
                // 1. DIŞARI DOĞRU İTME ve HASAR
                getNearbyLiving(level, player.m_20182_(), ability.range, player).forEach(e -> {
                    // The vector runs from the player out to the entity, the reverse of VOID_PULL.
                    // It is normalised and scaled to 2.5, and the y term gets another 0.8.
                    var push = e.m_20182_().m_82546_(player.m_20182_()).m_82541_().m_82490_(2.5);
                    e.m_20334_(push.f_82479_, push.f_82480_ + 0.8, push.f_82481_);
                    e.m_6469_(player.m_269291_().m_269104_(player, player), 6.0F);
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 20, 5));
                });

                // 2. ÇOK KATMANLI PATLAMA EFEKTİ
                // A) Merkezi Büyük Patlama (Parçacık bulutu)
                level.m_8767_(ParticleTypes.f_123746_, player.m_20185_(), player.m_20186_() + 2.0, player.m_20189_(),
                        400, 5.0, 4.0, 5.0, 0.15);

                // B) Ruh Alanı (Büyük, düşük hız)
                level.m_8767_(ParticleTypes.f_123745_, player.m_20185_(), player.m_20186_() + 1.5, player.m_20189_(),
                        180, 6.0, 3.0, 6.0, 0.1);

                // C) Spiral Duvar (Etrafa yayılan devasa ruh duvarı)
                for (int i = 0; i < 80; i++) {
                    // Each point turns by 0.25 rad, so 80 points sweep 20 rad, a little over three
                    // full turns.
                    double angle = i * 0.25;
                    // Dışarı ve yukarı doğru sarmal yayalım
                    double radius = 1.0 + (i % 20) * 0.15; 
                    // The radius below resets every 20 points and runs from 1.0 to 3.85, while the
                    // height rises without reset: i/12 takes point 0 to height 1.0 and point 79 to
                    // about 7.58.
                    double height = 1.0 + (i / 12.0);
                    
                    // Because the radius sawtooths and the height climbs, each group of 20 points
                    // starts back at 1 block out but higher up, which gives the stacked spiral
                    // look.
                    double px = player.m_20185_() + Math.cos(angle) * radius;
                    double pz = player.m_20189_() + Math.sin(angle) * radius;
                    level.m_8767_(ParticleTypes.f_123746_, px, player.m_20186_() + height, pz, 1, 0.1, 0.3, 0.1, 0.06);
                }

                // D) Sarsıntı Halkaları (Etrafa yayılan hayalet dalgalar)
                for (int wave = 1; wave <= 4; wave++) {
                    // Four waves with radius 2.8, 5.6, 8.4 and 11.2. Each wave's horizontal spread
                    // is 0.6 of its radius, from about 1.7 up to 6.7.
                    double radius = wave * 2.8;
                    level.m_8767_(ParticleTypes.f_123812_, player.m_20185_(), player.m_20186_() + 1.8, player.m_20189_(),
                            6, radius * 0.6, 0.8, radius * 0.6, 0.08);
                }

                // E) Yukarıdan Aşağı Düşen Ruh Yağmuru
                level.m_8767_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_() + 2.0, player.m_20189_(),
                        120, 3.0, 4.0, 3.0, 0.1);

                // 3. GÜÇLÜ SES EFEKTLERİ
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 2.5F, 0.8F);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0F, 0.6F);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11699_, SoundSource.PLAYERS, 1.3F, 1.1F);

                player.m_213846_(Component.m_237113_("💀 SOUL BURST UNLEASHED")
                        .m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD));
            }

            // SHADOW KING — En yakın hedefe lanet işareti, 5 saniye sonra patlar
            case SHADOW_KING -> {
                // En yakın düşmana "Cursed Mark" bırak!
                // Picks the entity with the smallest m_20280_ value toward the caster. On a tie,
                // min keeps the earlier one. An empty list gives null, which the next check
                // handles.
                LivingEntity target = getNearbyLiving(level, player.m_20182_(), ability.range, player).stream()
                        .min((a, b) -> Double.compare(a.m_20280_(player), b.m_20280_(player)))
                        .orElse(null);

                // This return leaves execute only. useAbility still stamps the cooldown and sends
                // its messages, so a use with no target in range is still spent.
                if (target == null) {
                    player.m_213846_(Component.m_237113_("☠ No target in range!")
                            .m_130940_(ChatFormatting.GRAY));
                    return;
                }

                // İşaret efekti
                level.m_8767_(ParticleTypes.f_123771_, target.m_20185_(), target.m_20186_() + 2.2, target.m_20189_(), 30, 0.3, 0.3, 0.3, 0.08);
                level.m_8767_(ParticleTypes.f_123745_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 20, 0.4, 0.8, 0.4, 0.04);
                level.m_8767_(ParticleTypes.f_123789_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 40, 0.5, 1.0, 0.5, 0.06);
                
                level.m_5594_(null, target.m_20183_(), SoundEvents.f_11869_, SoundSource.PLAYERS, 1.5F, 0.6F);
                
                // The last two false arguments to this MobEffectInstance are fixed at
                // construction. The 100-tick duration equals the 5000 ms delay below at 20 ticks
                // per second.
                target.m_7292_(new MobEffectInstance(
                        MobEffects.f_19619_, 100, 0, false, false)); // Görünür

                // The delay runs on a new plain thread that sleeps 5000 ms, then passes the
                // detonation to the executor from level.m_7654_(). All the world changes happen
                // inside that executor task, not on the sleeping thread.
                new Thread(() -> {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException ignored) {}
                    // If the sleep is interrupted, the catch swallows it and the detonation is
                    // queued at once instead of after the full five seconds.
                    level.m_7654_().execute(() -> {
                        // The only check before detonating is m_6084_ on the marked target. The
                        // player and level captured by the lambda are used as they are when the
                        // task runs.
                        if (!target.m_6084_()) return;
                        Vec3 pos = target.m_20182_();
                        
                        // TEK BÜYÜK KRİTİK DARBE
                        target.m_6469_(player.m_269291_().m_269425_(), 28.0F); // 14 Kalp Hasar
                        // pos was read before this hit, so the splash and the push below are
                        // centred where the target stood at detonation time.
                        target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 2));

                        // Yanındakilere de ağır hasar
                        getNearbyLiving(level, pos, 5.0F, player).forEach(e -> {
                            // The splash query excludes only the player, so the marked target, if
                            // it still passes m_6084_, is inside its own 5-block box and takes the
                            // 14.0 splash on top of the 28.0.
                            e.m_6469_(player.m_269291_().m_269425_(), 14.0F); // +7 Kalp yaygın hasar
                            e.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 80, 1));
                            var push = e.m_20182_().m_82546_(pos).m_82541_().m_82490_(2.0);
                            e.m_20334_(push.f_82479_, push.f_82480_ + 1.2, push.f_82481_); // Daha sert fırlat
                        });

                        // Patlama Efekti
                        level.m_8767_(ParticleTypes.f_123812_, pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_, 8, 2.0, 1.0, 2.0, 0.1);
                        level.m_8767_(ParticleTypes.f_123746_, pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_, 150, 3.0, 2.0, 3.0, 0.12);
                        level.m_8767_(ParticleTypes.f_123771_, pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_, 60, 2.0, 2.0, 2.0, 0.1);
                        level.m_8767_(ParticleTypes.f_123789_, pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_, 100, 2.5, 2.0, 2.5, 0.15);
                        
                        // Patlama sesi
                        level.m_5594_(null, BlockPos.m_274446_(pos), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0F, 0.6F);
                        level.m_5594_(null, BlockPos.m_274446_(pos), SoundEvents.f_12558_, SoundSource.PLAYERS, 1.5F, 0.7F);
                    });
                }).start();

                player.m_213846_(Component.m_237113_("☠ CURSED MARK placed — detonates in 5 seconds!")
                        .m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD));
            }

            // REALITY BLINK — Bakılan uzaklığa ışınlanır
            case BLINK -> {
                // Oyuncunun baktığı Yön
                Vec3 direction = player.m_20154_().m_82541_();
                
                // +0.6 Y koordinatı: Spawn noktasını zeminden yukarı kaldırıyoruz (Zemine çakışmayı önler)
                Vec3 startPos = player.m_20182_().m_82520_(0, 0.6, 0);
                // If no step qualifies, finalPos stays at startPos, which is 0 from startPos and
                // so always falls into the fallback below.
                Vec3 finalPos = startPos;
                
                // Işınlanma menzili
                double maxRange = ability.range;
                
                // İlk güvenli noktayı bul
                for (int distance = 1; distance <= (int) maxRange; distance++) {
                    // The direction is normalised, so distance equals blocks travelled, and the
                    // loop tests whole steps from 1 up to range.
                    Vec3 checkPos = startPos.m_82549_(direction.m_82490_(distance));
                    
                    // Koordinatları tam blok koordinatlarına çeviriyoruz (BlockPos)
                    BlockPos feetPos = BlockPos.m_274561_(checkPos.f_82479_, checkPos.f_82480_, checkPos.f_82481_);
                    // The head cell is the block above the feet cell, so a landing spot needs two
                    // free blocks stacked.
                    BlockPos headPos = feetPos.m_7494_();
                    
                    // A cell counts as free when m_60795_ returns true. Both cells must be free
                    // before the ground test runs.
                    boolean feetAir = level.m_8055_(feetPos).m_60795_();
                    boolean headAir = level.m_8055_(headPos).m_60795_();
                    
                    // Eğer ayak ve baş seviyesi boşluksa kontrole devam et
                    if (feetAir && headAir) {
                        // Altında zemin var mı kontrol et (Havada kalmamak için)
                        BlockPos ground = feetPos.m_7495_();
                        // Ground is accepted if either of the two blocks below the feet is not
                        // free, so a one-block gap still counts as standing ground.
                        if (!level.m_8055_(ground).m_60795_() || !level.m_8055_(ground.m_7495_()).m_60795_()) {
                            // The accepted point is the raw sample, not centred on its block the
                            // way the fallback below is.
                            finalPos = checkPos;
                            break;
                        }
                    }
                }

                // Güvenli nokta bulunamadıysa veya 5 bloktan yakınsa
                // oyuncuyu 9 blok ileri atıyoruz
                if (finalPos.m_82554_(startPos) < 5.0) {
                     // A point accepted at steps 1–4 is under 5.0 from startPos and is replaced
                     // here. Only steps of 5 or more keep the scanned spot. The fallback jumps a
                     // fixed 9 blocks along the look, even when range is smaller.
                     finalPos = startPos.m_82549_(direction.m_82490_(9.0));
                     // Ayak ve baş boşluğu bulunana kadar yukarı çık
                     BlockPos safety = BlockPos.m_274446_(finalPos);
                     // The loop climbs one block at a time until both the block and the one above
                     // it pass m_60795_. It has no upper limit.
                     while(!level.m_8055_(safety).m_60795_() || !level.m_8055_(safety.m_7494_()).m_60795_()) {
                         safety = safety.m_7494_();
                     }
                     // The fallback is centred on x and z but uses the block's y exactly, while
                     // the scanned path keeps the raw sample coordinates.
                     finalPos = new Vec3(safety.m_123341_() + 0.5, safety.m_123342_(), safety.m_123343_() + 0.5);
                }

                // Teleport işlemi
                player.f_8906_.m_9774_(finalPos.f_82479_, finalPos.f_82480_, finalPos.f_82481_, 
                                        player.m_146908_(), player.m_146909_());
                // The 0.25 is added to the existing motion after the teleport call, so any
                // velocity the player already had is kept.
                player.m_20256_(player.m_20184_().m_82520_(0, .25, 0)); // Hafif bir yukarı yükseliş momentumu
                
                // Yaygın partiküller (Varış noktası)
                level.m_8767_(ParticleTypes.f_123760_, finalPos.f_82479_, finalPos.f_82480_ + 1, finalPos.f_82481_,
                        160, 0.6, 1.0, 0.6, 0.12);
                // The player's coordinates are read after the teleport call, so this second burst
                // is placed from the new position.
                level.m_8767_(ParticleTypes.f_175831_, player.m_20185_(), player.m_20186_() + 0.8, player.m_20189_(),
                        40, 0.4, 0.8, 0.4, 0.08);

                // Işınlanma sesi
                level.m_5594_(null, BlockPos.m_274446_(finalPos),
                        SoundEvents.f_11852_, SoundSource.PLAYERS, 1.3F, 1.0F);

                // Varış noktasındaki düşmanları patlat (3.5 blok)
                Vec3 landingPos = finalPos;
                // landingPos exists because finalPos is reassigned above, and a Java lambda may
                // only capture locals that are effectively final.
                getNearbyLiving(level, finalPos, 3.5F, player).forEach(e -> {
                    e.m_6469_(player.m_269291_().m_269075_(player), 8.0F);
                    var push = e.m_20182_().m_82546_(landingPos).m_82541_().m_82490_(1.6);
                    e.m_20334_(push.f_82479_, 0.7, push.f_82481_);
                });

                player.m_213846_(Component.m_237113_("✨ BLINK!")
                        .m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD));
            }

            // TIME SLOW — Etrafı yavaşlatır (neredeyse durdurur)
            case TIME_SLOW -> {
                // Both effects last 180 ticks (9 s) at amplifier 4 and are applied to each entity
                // in the cube around the player.
                getNearbyLiving(level, player.m_20182_(), ability.range, player).forEach(e -> {
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 180, 4)); // 9 saniye donmuş
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 180, 4));     // 9 saniye
                });
                // Büyük büyülü etki
                level.m_8767_(ParticleTypes.f_123810_,
                        player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                        100, 6, 3, 6, .05);
                level.m_8767_(ParticleTypes.f_123771_,
                        player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                        60, 5, 2, 5, .1);
                level.m_5594_(null, player.m_20183_(),
                        SoundEvents.f_11748_,
                        SoundSource.PLAYERS, 1.5F, 0.5F);
                player.m_213846_(Component.m_237113_("⏳ TIME SLOW!")
                        .m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
            }

            // METEOR RAIN — Gökten kızgın meteorlar yağdırır
            case METEOR_RAIN -> {
                // Oyuncunun tam baktığı yere odaklan (30 blok ilerisi)
                Vec3 targetPos = player.m_19907_(30.0, 0, false).m_82450_();

                // Ana savaş sesleri
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11868_, SoundSource.PLAYERS, 1.0F, 1.0F);
                player.m_21011_(InteractionHand.MAIN_HAND, true);
                level.m_7605_(player, (byte) 4);
                player.m_213846_(Component.m_237113_("☄️ THE SKY IS FALLING!").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));

                // Oyuncunun konumunda ek ses
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11894_, SoundSource.PLAYERS, 1.5F, 0.5F);
                
                // Hedef noktada ses
                level.m_6263_(null, targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, SoundEvents.f_12090_, SoundSource.WEATHER, 1.0F, 0.8F);

                // 20 meteor yağışı
                for (int i = 0; i < 20; i++) {
                    // The random draw is shifted by 0.5 and then scaled by 30. A draw of 0.8 gives
                    // (0.3)*30 = 9 blocks east of the aim point.
                    double offsetX = (level.f_46441_.m_188500_() - 0.5) * 30.0;
                    double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 30.0;
                    // Each meteor starts 45 blocks above the aim point plus m_188503_(15). A
                    // return of 7 puts it 52 blocks up.
                    double startY = targetPos.f_82480_ + 45.0 + level.f_46441_.m_188503_(15);

                    // LargeFireball, patlama gücü 3
                    LargeFireball fireball = new LargeFireball(
                            level, player, 0, -1, 0, 3
                    );

                    // The constructor's 0, -1, 0 direction is passed first, then the position and
                    // a straight-down motion of -2.5 are set before m_7967_ adds the fireball.
                    fireball.m_6034_(targetPos.f_82479_ + offsetX, startY, targetPos.f_82481_ + offsetZ);
                    // The motion is set with no x or z part, so each meteor falls along the column
                    // chosen by its two offsets.
                    fireball.m_20334_(0, -2.5, 0); 

                    level.m_7967_(fireball);
                    
                    // Etkileyici meteor partikülleri (Yağışın başı)
                    level.m_8767_(ParticleTypes.f_123756_, fireball.m_20185_(), fireball.m_20186_(), fireball.m_20189_(), 5, 0.5, 0.5, 0.5, 0.1);
                    level.m_8767_(ParticleTypes.f_123755_, fireball.m_20185_(), fireball.m_20186_(), fireball.m_20189_(), 3, 0.2, 0.2, 0.2, 0.05);
                }
            }

            // ARMAGEDDON — Tüm alanı yok et, herkesi ölümcül hasara sok
            case ARMAGEDDON -> {
                // Yakındaki tüm canlılara hasar, ateş ve itme
                getNearbyLiving(level, player.m_20182_(), ability.range, player).forEach(e -> {
                    // Every entity in the cube gets the same 22.0 amount, m_20254_(12) and a
                    // 140-tick effect, whatever its distance from the player.
                    e.m_6469_(player.m_269291_().m_269075_(player), 22.0F); // Yıkıcı hasar
                    e.m_20254_(12);
                    // The push is away from the player, normalised to 4.5, and the y term gets
                    // another 1.8. An entity 2 blocks north goes out along -z at 4.5 with 1.8
                    // upward.
                    var push = e.m_20182_().m_82546_(player.m_20182_()).m_82541_().m_82490_(4.5);
                    e.m_20334_(push.f_82479_, push.f_82480_ + 1.8, push.f_82481_);
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 140, 1));
                });

                // Oyuncuyu tepeye fırlat
                player.m_20256_(player.m_20184_().m_82520_(0, 1.8, 0));
                player.f_19864_ = true; // Yeni hızı istemciye bildir

                // Devasa patlama süsü
                level.m_8767_(ParticleTypes.f_123812_, player.m_20185_(), player.m_20186_() + 2, player.m_20189_(), 12, 6.0, 3.0, 6.0, .1);
                level.m_8767_(ParticleTypes.f_123744_, player.m_20185_(), player.m_20186_() + 2, player.m_20189_(), 200, 10, 4, 10, .3);
                
                // Oyuncunun çevresindeki boş blokları doldur
                for (int x = -6; x <= 6; x++) {
                    // The x and z offsets run from -6 to 6, so 13×13 = 169 positions at the
                    // player's current y are tested. The player's own column is one of them.
                    for (int z = -6; z <= 6; z++) {
                        // m_274561_ takes the double coordinates directly, so each offset is added
                        // before the position becomes a block.
                        BlockPos bp = BlockPos.m_274561_(player.m_20185_() + x, player.m_20186_(), player.m_20189_() + z);
                        // Only positions that pass m_60795_ are replaced. Existing non-free blocks
                        // in the layer are left as they are.
                        if (level.m_8055_(bp).m_60795_()) {
                            level.m_46597_(bp, Blocks.f_50083_.m_49966_());
                        }
                    }
                }

                // This sound plays at m_20183_ read at this point. The upward velocity set earlier
                // has not moved the player's stored position within this call.
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 3.0F, 0.6F);

                player.m_213846_(Component.m_237113_("💥 BOMB!!!")
                        .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
            }
            
            default -> {}
        }
    }

    // -- Cooldown Yönetimi --------------------------------------------

    private static boolean isOnCooldown(ServerPlayer player, int index) {
        // No entry means the player has never been stamped, so no slot can be cooling down.
        long[] cd = cooldowns.get(player.m_20148_());
        if (cd == null) return false;
        long lastUsed = cd[index];
        // A slot never written holds 0: that ability was never used, so it is not on cooldown.
        if (lastUsed == 0) return false;
        // The elapsed time is the level's current m_46467_ minus the stamp. Both use the same tick
        // clock that setCooldown is fed from in useAbility.
        long now = player.m_9236_().m_46467_();
        // Stamps are compared in ticks at 20 per second, so cooldownSec 30 gives 600 ticks. The
        // array has ten slots, so index must be 0–9.
        long cooldownTicks = AbilityType.fromIndex(index).cooldownSec * 20L;
        return (now - lastUsed) < cooldownTicks;
    }

    /**
     * The same arithmetic as isOnCooldown, turned into whole seconds for the message. It does not
     * test for a zero stamp, so it is only called after isOnCooldown has returned true.
     */
    private static long getRemainingCooldown(ServerPlayer player, int index) {
        long[] cd = cooldowns.get(player.m_20148_());
        if (cd == null) return 0;
        long lastUsed = cd[index];
        long now = player.m_9236_().m_46467_();
        long cooldownTicks = AbilityType.fromIndex(index).cooldownSec * 20L;
        // With 600 cooldown ticks and 1 tick elapsed, this gives 599 ticks left.
        long remaining = cooldownTicks - (now - lastUsed);
        // Integer division rounds down, so 599 ticks shows as 29 s and the last 19 ticks show as
        // 0. Math.max keeps a stamp in the past from giving a negative number.
        return Math.max(0, remaining / 20L);
    }

    /**
     * A player's array is created with ten zeroed slots on first use. Later calls write into that
     * same array, so stamps for other slots are kept.
     */
    private static void setCooldown(ServerPlayer player, int index, long time) {
        // index must be 0–9 or the array write throws. A stamp equal to 0 would be read later as
        // never used.
        cooldowns.computeIfAbsent(player.m_20148_(), k -> new long[10])[index] = time;
    }

    /**
     * Returns the live stored array when the player has one, so writes by the caller change the
     * map. A player with no entry gets a fresh zero array that is not stored.
     */
    public static long[] getCooldowns(ServerPlayer player) {
        return cooldowns.getOrDefault(player.m_20148_(), new long[10]);
    }

    // -- Yardımcılar ------------------------------------------------

    private static List<LivingEntity> getNearbyLiving(
            ServerLevel level, Vec3 pos, float range, Player exclude) {
        // The search area is a cube reaching range on each axis from pos, not a sphere. The filter
        // drops the excluded player and any entity whose m_6084_ returns false.
        return level.m_6443_(LivingEntity.class,
                new AABB(
                        pos.m_82492_(range, range, range),
                        pos.m_82520_(range, range, range)),
                e -> e != exclude && e.m_6084_());
    }

    /**
     * Maps a name to one or two particle broadcasts lifted one block above pos. A name with no
     * case matches nothing and draws nothing.
     */
    private static void spawnParticles(ServerLevel level,
                                         Vec3 pos,
                                         String type) {
        switch (type) {
            case "fire" -> level.m_8767_(ParticleTypes.f_123744_,
                    pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_,
                    80, 2, 1, 2, .15);
            case "ice" -> level.m_8767_(ParticleTypes.f_175821_,
                    pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_,
                    100, 3, 1, 3, .1);
            case "void" -> level.m_8767_(ParticleTypes.f_123789_,
                    pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_,
                    120, 3, 2, 3, .2);
            case "soul" -> level.m_8767_(ParticleTypes.f_123746_,
                    pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_,
                    80, 2, 1, 2, .15);
            case "drain" -> level.m_8767_(ParticleTypes.f_123784_,
                    pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_,
                    100, 2, 1, 2, .1);
            case "blink" -> level.m_8767_(ParticleTypes.f_123760_,
                    pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_,
                    150, 1, 2, 1, .3);
            case "time" -> level.m_8767_(ParticleTypes.f_123810_,
                    pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_,
                    80, 3, 2, 3, .05);
            // Only this name draws two layers, a small wide burst and a larger dense cloud, both
            // from the same centre.
            case "armageddon" -> {
                level.m_8767_(ParticleTypes.f_123812_,
                        pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_,
                        10, 5, 1, 5, .1);
                level.m_8767_(ParticleTypes.f_123744_,
                        pos.f_82479_, pos.f_82480_ + 1, pos.f_82481_,
                        200, 8, 2, 8, .3);
            }
        }
    }
}
