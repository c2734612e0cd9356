// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Block {
    public final boolean solid;
    public final FluidState fluid;
    private final BlockState defaultState = new BlockState(this);

    public Block(boolean solid, boolean liquid) {
        this.solid = solid;
        this.fluid = new FluidState(!liquid);
    }

    public BlockState defaultBlockState() { return defaultState; }
}
