// Stand-in for the game's Item: one kind of item, known by its description id.
package net.minecraft.world.item;

public class Item {
}
