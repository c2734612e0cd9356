// Stand-in for the game.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public final class GoalSelector {
    public final Map<Goal, Integer> goals = new HashMap<>();

    /**
     * Records goals only; never runs them.
     */
    public void addGoal(int priority, Goal goal) { goals.put(goal, priority); }
}
