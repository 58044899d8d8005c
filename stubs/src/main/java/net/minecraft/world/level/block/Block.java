// Stand-in for the game's Block: one kind of block, known by its description id.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String descriptionId;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name) {
        this.descriptionId = "block.minecraft." + name;
    }

    public BlockState m_49966_() { // defaultBlockState
        return defaultState;
    }

    public String m_7705_() { // getDescriptionId
        return descriptionId;
    }
}
