// Stand-in for the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;

import net.kyori.adventure.nbt.*;
import net.minecraft.core.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class StructureTemplate {
    private final Identifier id;
    private final Vec3i size;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    StructureTemplate(Identifier id, CompoundBinaryTag tag) {
        this.id = id;
        this.size = pos(tag.getList("size"));
        ListBinaryTag palette = tag.getList("palette");
        for (BinaryTag entry : tag.getList("blocks")) {
            CompoundBinaryTag block = (CompoundBinaryTag) entry;
            // Only block names are read; properties, block entity data and entities are dropped.
            blocks.put(pos(block.getList("pos")), Blocks.byName(palette.getCompound(block.getInt("state")).getString("Name")).defaultBlockState());
        }
    }

    private static BlockPos pos(ListBinaryTag xyz) { return new BlockPos(xyz.getInt(0), xyz.getInt(1), xyz.getInt(2)); }

    public Vec3i getSize() { return size; }

    /**
     * Pivot, settings and random are ignored, so nothing is rotated or mirrored.
     */
    public boolean placeInWorld(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        blocks.forEach((offset, state) -> level.setBlock(pos.offset(offset.x(), offset.y(), offset.z()), state, flags));
        if (!blocks.isEmpty()) level.getServer().log("placed template " + id + " at " + pos);
        return !blocks.isEmpty();
    }
}
