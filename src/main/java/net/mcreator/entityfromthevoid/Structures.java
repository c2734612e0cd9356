/*
 * Loads a randomly chosen template, then runs a chain of guards before placing it with its minimum
 * corner on the surface column. The template must exist, with a volume from 1 to 4096 blocks. The
 * surface must be within 24 blocks of the player's height, with the whole box below the build
 * limit and inside the world border. Every block in the box must be loaded, air, dry and without a
 * block entity, and the box must hold no entities.
 */
package net.mcreator.entityfromthevoid;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;

/**
 * Places one of six variant structures on the surface 24 blocks (X and Z) from
 * the player, only if the area is loaded, empty and free of entities. Returns
 * false when no safe site is found.
 */
public final class Structures {
    public static boolean place(ServerPlayer player) {
        ServerLevel level = player.level();
        String[] variants = {"sing", "sing1", "sing2", "sing3", "sing4", "sing5"};
        // Each of the six names is equally likely; the name is the template path in the mod
        // namespace.
        String id = variants[player.getRandom().nextInt(variants.length)];
        StructureTemplate template = level.getStructureTemplateManager()
                .get(Identifier.fromNamespaceAndPath("entityfromthevoid", id)).orElse(null);
        if (template == null) return false;
        Vec3i size = template.getSize();
        long volume = (long) size.getX() * size.getY() * size.getZ();
        // The volume is computed as a long so the product cannot overflow. An empty template gives
        // 0 and is rejected; for example, 16x16x16 = 4096 is the largest allowed.
        if (volume <= 0L || volume > 4096L) return false;

        BlockPos origin = player.blockPosition().offset(24, 0, 24);
        if (!level.hasChunkAt(origin)) return false;
        // This column is the top block that blocks motion, ignoring leaves, so the build sits on
        // the ground and not on a tree canopy.
        BlockPos base = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, origin);
        if (Math.abs(base.getY() - player.getY()) > 24.0D) return false;
        // The size is inclusive, so subtract 1; a 5x4x5 template at (100,64,100) spans to
        // (104,67,104).
        BlockPos corner = base.offset(size.getX() - 1, size.getY() - 1, size.getZ() - 1);
        if (corner.getY() >= level.getMaxY() || !level.getWorldBorder().isWithinBounds(base) || !level.getWorldBorder().isWithinBounds(corner))
            return false;
        for (BlockPos pos : BlockPos.betweenClosed(base, corner)) {
            if (!level.hasChunkAt(pos) || !level.isEmptyBlock(pos) || !level.getFluidState(pos).isEmpty() || level.getBlockEntity(pos) != null)
                return false;
        }
        // The box is extended by 1 on each max side because AABB coordinates bound whole blocks.
        if (!level.getEntities(null, new AABB(base.getX(), base.getY(), base.getZ(), corner.getX() + 1, corner.getY() + 1, corner.getZ() + 1)).isEmpty())
            return false;
        // base serves as both position and pivot. Flag 3 updates neighbours and sends the changes
        // to clients, and the result reports whether placement succeeded.
        return template.placeInWorld(level, base, base, new StructurePlaceSettings().setIgnoreEntities(true), level.getRandom(), 3);
    }
}
