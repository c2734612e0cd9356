// Stand-in for the game.
package net.minecraft.core;

public interface Vec3i {
    int getX();

    int getY();

    int getZ();
}
