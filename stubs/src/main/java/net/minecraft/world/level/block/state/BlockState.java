// Stand-in for the game's BlockState: the state of one block in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() { // getBlock
        return block;
    }

    public boolean m_60795_() { // isAir
        return block == Blocks.f_50016_;
    }
}
