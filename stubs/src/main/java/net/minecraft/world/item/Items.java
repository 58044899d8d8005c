// Stand-in for the game's Items: the items that the mod looks for.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(); // AIR
    public static final Item f_42522_ = new Item(); // COMPASS
}
