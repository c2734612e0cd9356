// Stand-in for the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public final class StructurePlaceSettings {
    /**
     * Flag ignored here.
     */
    public StructurePlaceSettings setIgnoreEntities(boolean ignoreEntities) { return this; }
}
