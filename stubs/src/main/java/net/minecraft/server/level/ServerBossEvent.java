// Stand-in for the game's ServerBossEvent: a boss bar with the players whose clients show it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    public void m_6543_(ServerPlayer player) { // addPlayer
        if (players.add(player)) player.f_8906_.bossBars.add(this);
    }

    public void m_6539_(ServerPlayer player) { // removePlayer
        if (players.remove(player)) player.f_8906_.bossBars.remove(this);
    }

    public void m_7706_() { // removeAllPlayers
        new ArrayList<>(players).forEach(this::m_6539_);
    }

    public Collection<ServerPlayer> m_8324_() { return players; } // getPlayers
    public boolean m_8323_() { return visible; } // isVisible
    /**
     * Only flips the flag; the game's setVisible also sends each player a packet adding or
     * removing the bar.
     */
    public void m_8321_(boolean visible) { this.visible = visible; } // setVisible
}
