// Stand-in for the game's Screen: a menu open on the client.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_; // title

    protected Screen(Component title) {
        this.f_96539_ = title;
    }
}
