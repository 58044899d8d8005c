// Stand-in for the game's BossEvent: a boss bar's title, colour, overlay, progress and flags.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private final UUID id;
    protected Component f_18840_; // name
    protected float f_146638_ = 1.0f; // progress
    protected BossBarColor f_18841_; // color
    protected BossBarOverlay f_18842_; // overlay
    protected boolean f_18843_; // darkenScreen

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.f_18840_ = name;
        this.f_18841_ = color;
        this.f_18842_ = overlay;
    }

    public Component m_18861_() { return f_18840_; } // getName
    public float m_142717_() { return f_146638_; } // getProgress
    public void m_142711_(float progress) { f_146638_ = progress; } // setProgress

    public BossEvent m_7003_(boolean darkenScreen) { // setDarkenScreen
        f_18843_ = darkenScreen;
        return this;
    }

    public enum BossBarColor {
        PURPLE
    }

    public enum BossBarOverlay {
        NOTCHED_20
    }
}
