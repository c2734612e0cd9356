// Stand-in for the game.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public final class WorldBorder {
    public double size = 59_999_968;

    public boolean isWithinBounds(BlockPos pos) { return isWithinBounds(new AABB(pos.x(), 0, pos.z(), pos.x() + 1, 0, pos.z() + 1)); }

    /**
     * The center stays at the origin here.
     */
    public boolean isWithinBounds(AABB box) { return Math.max(Math.max(-box.minX, -box.minZ), Math.max(box.maxX, box.maxZ)) <= size / 2; }
}
