// Stand-in for the game.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource extends Random {
}
