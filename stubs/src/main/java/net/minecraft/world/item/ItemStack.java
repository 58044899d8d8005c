// Stand-in for the game's ItemStack: an item in an inventory slot.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_); // EMPTY

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_150930_(Item other) { // is
        return item == other;
    }

    public boolean m_41619_() { // isEmpty
        return item == Items.f_41852_;
    }
}
