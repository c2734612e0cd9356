// Stand-in for the game.
package net.minecraft.world.level.block;

import java.util.*;

public final class Blocks {
    private static final Map<String, Block> BY_NAME = new HashMap<>();
    public static final Block AIR = register("air", false, false);
    public static final Block STONE = register("stone", true, false);
    public static final Block WATER = register("water", false, true);
    public static final Block MAGMA_BLOCK = register("magma_block", true, false);
    public static final Block CAMPFIRE = register("campfire", false, false);

    private static Block register(String name, boolean solid, boolean liquid) {
        Block block = new Block(solid, liquid);
        BY_NAME.put("minecraft:" + name, block);
        return block;
    }

    public static Block byName(String name) { return BY_NAME.getOrDefault(name, AIR); }
}
