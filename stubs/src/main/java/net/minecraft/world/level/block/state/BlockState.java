// Stand-in for the game.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block) {
    public boolean is(Block other) { return block == other; }

    public boolean isAir() { return block == Blocks.AIR; }

    public boolean blocksMotion() { return block.solid; }

    /**
     * Ignores its arguments; solid means sturdy on every face.
     */
    public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) { return block.solid; }

    public FluidState getFluidState() { return block.fluid; }
}
