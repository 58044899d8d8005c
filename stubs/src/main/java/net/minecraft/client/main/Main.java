// Stand-in for the game's start: loads the mods, starts the client with its integrated server, reads verbs from stdin.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

public class Main {
    public final Minecraft minecraft = new Minecraft();
    public final IntegratedServer server = minecraft.m_91092_();
    public final List<FMLModContainer> mods;
    private boolean stopped;

    public Main(String username) {
        mods = FMLModContainer.loadMods(Dist.CLIENT);
        minecraft.startSingleplayer(username);
    }

    public static void main(String[] args) throws IOException {
        int name = Arrays.asList(args).indexOf("--username");
        Main game = new Main(name >= 0 && name + 1 < args.length ? args[name + 1] : "Player");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!game.stopped && (line = in.readLine()) != null) {
            if (!line.isBlank()) game.run(line.trim());
        }
        if (!game.stopped) game.run("stop");
    }

    /** One game tick: the server's, then the client's. */
    public void tick() {
        // Runs the server tick and then the client tick on the calling thread, one after the
        // other, whereas in the game the integrated server ticks on its own thread.
        server.m_5705_(() -> true);
        minecraft.m_91398_();
    }

    /** Runs one console verb. */
    public void run(String line) {
        String[] w = line.split("\\s+");
        try {
            if (line.startsWith("/")) {
                server.m_129892_().m_230957_(player(minecraft.f_91074_.m_7755_().getString()).m_20203_(), line);
                return;
            }
            switch (w[0]) {
                case "as" -> server.m_129892_().m_230957_(player(w[1]).m_20203_(), line.split("\\s+", 3)[2]);
                case "join" -> join(w);
                case "leave" -> server.m_6846_().m_11286_(player(w[1]));
                case "tick" -> repeat(w.length > 1 ? Integer.parseInt(w[1]) : 1, 0);
                case "wait" -> repeat((int) (Double.parseDouble(w[1]) * 20), 50);
                case "key" -> minecraft.pressKey(Integer.parseInt(w[1]) == 0 ? 48 : 48 + Integer.parseInt(w[1]));
                case "tp" -> player(w[1]).f_8906_.m_9774_(num(w, 2), num(w, 3), num(w, 4),
                        w.length > 6 ? (float) num(w, 5) : player(w[1]).m_146908_(),
                        w.length > 6 ? (float) num(w, 6) : player(w[1]).m_146909_());
                case "sprint" -> player(w[1]).m_6858_(w[2].equals("on"));
                case "hurt" -> player(w[1]).m_6469_(source(w, 3), (float) num(w, 2));
                case "kill" -> player(w[1]).m_6469_(source(w, 2), Float.MAX_VALUE);
                case "heal" -> player(w[1]).m_5634_((float) num(w, 2));
                case "fall" -> player(w[1]).m_142535_((float) num(w, 2), 1.0f,
                        player(w[1]).m_269291_().m_268989_());
                case "hunger" -> player(w[1]).m_36324_().m_38705_(Integer.parseInt(w[2]));
                case "respawn" -> server.m_6846_().m_11236_(player(w[1]), false);
                case "give" -> player(w[1]).m_150109_().m_36054_(new ItemStack(Items.f_42522_));
                case "look" -> look(player(w[1]));
                case "world" -> world(server.m_129783_());
                case "hud" -> System.out.println(minecraft.renderEffectIcons() ? "effect icons drawn" : "no effect icons");
                case "stop" -> {
                    server.stop();
                    stopped = true;
                }
                default -> System.out.println("Unknown verb: " + w[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println(e instanceof NoSuchPlayer ? e.getMessage() : "Bad input: " + line);
        }
    }

    public ServerPlayer player(String name) {
        ServerPlayer player = server.m_6846_().m_11255_(name);
        if (player == null) throw new NoSuchPlayer(name);
        return player;
    }

    private static final class NoSuchPlayer extends IllegalArgumentException {
        NoSuchPlayer(String name) {
            super("No player named " + name);
        }
    }

    private void join(String[] w) {
        if (server.m_6846_().m_11255_(w[1]) != null) throw new IllegalArgumentException();
        double x = w.length > 4 ? num(w, 2) : 0.5, y = w.length > 4 ? num(w, 3) : 64, z = w.length > 4 ? num(w, 4) : 0.5;
        server.m_6846_().placeNewPlayer(server.m_6846_().getPlayerForLogin(w[1], x, y, z));
    }

    private void repeat(int ticks, long millis) {
        for (int i = 0; i < ticks; i++) {
            tick();
            if (millis > 0) {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private static double num(String[] w, int i) {
        return Double.parseDouble(w[i]);
    }

    /** Damage by the player named after "by", else generic damage. */
    private DamageSource source(String[] w, int by) {
        Player attacker = w.length > by + 1 && w[by].equals("by") ? player(w[by + 1]) : null;
        return attacker != null ? attacker.m_269291_().m_269075_(attacker) : server.m_129783_().m_269111_().m_269264_();
    }

    private void look(ServerPlayer p) {
        StringBuilder out = new StringBuilder(p.m_7755_().getString());
        out.append(String.format(java.util.Locale.ROOT, ": health %.1f/%.1f, at %s, velocity %s, fire %d%n",
                p.m_21223_(), p.m_21233_(), p.m_20182_(), p.m_20184_(), p.m_20094_()));
        for (MobEffectInstance effect : p.m_21220_()) {
            out.append("  effect ").append(effect.m_19544_().m_19481_()).append(' ').append(effect.m_19564_())
                    .append(" (").append(effect.m_19557_()).append(" ticks left)\n");
        }
        Inventory inventory = p.m_150109_();
        int compasses = 0;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (inventory.m_8020_(i).m_150930_(Items.f_42522_)) compasses++;
        }
        out.append(String.format(java.util.Locale.ROOT, "  movement speed %.3f, food %d, saturation %.1f, compasses %d%n",
                p.m_21051_(Attributes.f_22279_).m_22135_(), p.m_36324_().m_38702_(), p.m_36324_().m_38722_(), compasses));
        out.append("  capabilities ").append(p.serializeCaps()).append('\n');
        for (ServerBossEvent bar : p.f_8906_.bossBars) {
            if (bar.m_8323_()) out.append(String.format(java.util.Locale.ROOT, "  boss bar: %s (%.2f)%n",
                    bar.m_18861_().getString(), bar.m_142717_()));
        }
        System.out.print(out);
    }

    private static void world(ServerLevel level) {
        Map<String, Long> entities = new TreeMap<>(level.m_8583_().stream()
                .filter(e -> !(e instanceof Player) && !e.m_213877_()).collect(Collectors.groupingBy(e -> e.getClass().getSimpleName(), Collectors.counting())));
        Map<String, Long> blocks = new TreeMap<>(level.blocksSet.values().stream()
                .collect(Collectors.groupingBy(s -> s.m_60734_().m_7705_(), Collectors.counting())));
        System.out.println("entities " + entities + ", blocks set " + blocks + ", particles sent "
                + level.particlesSent + ", sounds " + level.soundsPlayed);
        level.explosions.forEach(e -> System.out.println("  " + e));
    }
}
