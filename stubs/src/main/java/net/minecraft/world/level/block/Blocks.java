// Stand-in for the game's Blocks: the blocks of the flat world and the ones that the mod places.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air"); // AIR
    public static final Block f_50069_ = new Block("stone"); // STONE
    public static final Block f_50083_ = new Block("fire"); // FIRE
}
