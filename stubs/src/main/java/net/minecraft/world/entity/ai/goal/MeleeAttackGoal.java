// Stand-in for the game.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public final class MeleeAttackGoal extends Goal {
    /**
     * Arguments are ignored here.
     */
    public MeleeAttackGoal(Mob mob, double speed, boolean followWithoutSight) { }
}
