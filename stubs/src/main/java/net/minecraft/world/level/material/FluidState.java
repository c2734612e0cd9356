// Stand-in for the game.
package net.minecraft.world.level.material;

public record FluidState(boolean isEmpty) {
}
