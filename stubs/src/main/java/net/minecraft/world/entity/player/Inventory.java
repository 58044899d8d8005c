// Stand-in for the game's Inventory: a player's 41 item slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] slots = new ItemStack[41];

    public Inventory() {
        Arrays.fill(slots, ItemStack.f_41583_);
    }

    public int m_6643_() { // getContainerSize
        return slots.length;
    }

    public ItemStack m_8020_(int slot) { // getItem
        return slots[slot];
    }

    public void m_6836_(int slot, ItemStack stack) { // setItem
        slots[slot] = stack;
    }

    /** Puts the stack in the first empty slot of the main 36; false when they are all taken. */
    public boolean m_36054_(ItemStack stack) { // add
        for (int i = 0; i < 36; i++) {
            if (slots[i].m_41619_()) {
                slots[i] = stack;
                return true;
            }
        }
        return false;
    }
}
