// Stand-in for the game.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    private final LookControl lookControl = new LookControl();
    private final PathNavigation navigation = new PathNavigation();
    protected int xpReward;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() { }

    /**
     * Empty here; the game stops the mob from despawning.
     */
    public void setPersistenceRequired() { }

    public void setTarget(LivingEntity target) { this.target = target; }

    public LivingEntity getTarget() { return target; }

    public LookControl getLookControl() { return lookControl; }

    public PathNavigation getNavigation() { return navigation; }

    public static final class LookControl {
        public Entity wanted;

        public void setLookAt(Entity entity, float yMax, float xMax) { wanted = entity; }
    }

    public static final class PathNavigation {
        public Vec3 destination;

        /**
         * Records the point and always succeeds; the game plans a path that can fail.
         */
        public boolean moveTo(double x, double y, double z, double speed) {
            destination = new Vec3(x, y, z);
            return true;
        }
    }
}
