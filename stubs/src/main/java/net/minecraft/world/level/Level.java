// Stand-in for the game's level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

/**
 * Terrain here is fixed: stone from the minimum height up to y 63 and air above, unless setBlock
 * stored a state, and chunks count as loaded only within 256 blocks of the origin on x and z.
 */
public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("minecraft", "overworld"));
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final WorldBorder border = new WorldBorder();
    private final RandomSource random = new RandomSource();
    private long gameTime;

    protected Level(MinecraftServer server, ResourceKey<Level> dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    public boolean isClientSide() { return false; }

    public MinecraftServer getServer() { return server; }

    public ResourceKey<Level> dimension() { return dimension; }

    public long getGameTime() { return gameTime; }

    public RandomSource getRandom() { return random; }

    public WorldBorder getWorldBorder() { return border; }

    public int getMinY() { return -64; }

    public int getMaxY() { return 319; }

    public boolean hasChunkAt(BlockPos pos) { return Math.abs(pos.x()) <= 256 && Math.abs(pos.z()) <= 256; }

    public BlockState getBlockState(BlockPos pos) {
        BlockState set = blocks.get(pos);
        return set != null ? set : (pos.y() >= getMinY() && pos.y() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    /**
     * Flags are ignored here.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return blocks.put(pos, state) != state; }

    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    /**
     * Always null here; no block entities are kept.
     */
    public Object getBlockEntity(BlockPos pos) { return null; }

    /**
     * The heightmap type is ignored; any non-air block counts.
     */
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        int y = getMaxY();
        while (y >= getMinY() && isEmptyBlock(new BlockPos(pos.x(), y, pos.z()))) y--;
        return new BlockPos(pos.x(), y + 1, pos.z());
    }

    public boolean noCollision(Entity entity, AABB box) {
        for (BlockPos pos : cells(box)) if (getBlockState(pos).blocksMotion()) return false;
        return true;
    }

    public boolean containsAnyLiquid(AABB box) {
        for (BlockPos pos : cells(box)) if (!getFluidState(pos).isEmpty()) return true;
        return false;
    }

    private static Iterable<BlockPos> cells(AABB box) {
        return BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX - 1E-7, box.maxY - 1E-7, box.maxZ - 1E-7));
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        server.log("added " + entity.getType().key + " at " + entity.position());
        return true;
    }

    public List<Entity> getAllEntities() { return entities; }

    public List<Entity> getEntities(Entity except, AABB box) { return getEntitiesOfClass(Entity.class, box).stream().filter(e -> e != except).toList(); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities)
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box)) found.add(type.cast(entity));
        return found;
    }

    /**
     * A negative distance is not treated as unlimited here, and spectators are not skipped, unlike
     * the game.
     */
    public Player getNearestPlayer(Entity from, double distance) {
        Player nearest = null;
        for (Player player : getEntitiesOfClass(Player.class, from.getBoundingBox().inflate(distance)))
            if (player.isAlive() && from.distanceToSqr(player) <= distance * distance
                    && (nearest == null || from.distanceToSqr(player) < from.distanceToSqr(nearest))) nearest = player;
        return nearest;
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) if (!entity.isRemoved()) entity.tick();
        entities.removeIf(entity -> {
            if (entity.isRemoved()) server.log("removed " + entity.getType().key + " at " + entity.position());
            return entity.isRemoved();
        });
        gameTime++;
    }
}
