/*
 * A hostile mob bound to one player, which counts down a lifetime and removes itself once that
 * lifetime runs out or once that player logs off, stops being eligible, changes dimension or moves
 * more than 160 blocks away. Each server tick it ages, binds an owner if it has none, and then
 * acts according to the registry path of its entity type: some paths chase the owner to melee
 * them, "pig_run" flees, and the rest stare and vanish when the owner comes close. Age, lifetime
 * and owner are saved with the entity, so a reload keeps the countdown.
 */
package net.mcreator.entityfromthevoid;

import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class EncounterEntity extends Monster {
    /**
     * Stays null until tick binds the nearest eligible player within 48 blocks, or until
     * HorrorEvents.spawn sets it directly.
     */
    public UUID encounterOwner;
    public String encounterDimension = "";
    public int encounterAge;
    public int encounterLifetime = 600;

    public EncounterEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.xpReward = 0;
        // Persistence stops normal despawning, so the lifetime and distance checks in tick are
        // what remove this mob.
        this.setPersistenceRequired();
    }

    public String variant() {
        // The registry path, for example "screamer", is the string that tick branches on, so it
        // has to match the registered type names.
        return BuiltInRegistries.ENTITY_TYPE.getKey(getType()).getPath();
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.1D, false));
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 48.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D).add(Attributes.ATTACK_DAMAGE, 3.0D)
                .add(Attributes.FOLLOW_RANGE, 48.0D);
    }

    @Override
    public void tick() {
        super.tick();
        // Client copies never age or choose targets.
        if (level().isClientSide()) return;
        // Pre-increment means that with a lifetime of 600 the mob is discarded on its 600th server
        // tick.
        if (++encounterAge >= encounterLifetime) {
            discard();
            return;
        }
        if (encounterOwner == null) {
            var nearest = level().getNearestPlayer(this, 48.0D);
            // While no eligible player is near, the mob stays unowned but keeps ageing toward its
            // lifetime.
            if (!(nearest instanceof ServerPlayer candidate) || !HorrorEvents.eligible(candidate)) return;
            encounterOwner = candidate.getUUID();
        }
        var player = level().getServer().getPlayerList().getPlayer(encounterOwner);
        // Turning HorrorConfig.enabled off removes every encounter on its next tick.
        if (player == null || !HorrorEvents.eligible(player) || !HorrorConfig.enabled
                || !player.level().dimension().equals(level().dimension())) {
            discard();
            return;
        }
        // 25600 is 160 squared.
        if (distanceToSqr(player) > 25600.0D) {
            discard();
            return;
        }
        String name = variant();
        // Chasing variants keep the owner as their melee target and skip the stare and vanish
        // logic below.
        boolean chase = name.equals("screamer") || name.equals("pigman_run") || name.equals("m_imic");
        if (chase) {
            setTarget(player);
            return;
        }
        setTarget(null);
        getLookControl().setLookAt(player, 30.0F, 30.0F);
        // Every 10 ticks the flee point is recomputed as the spot 8 blocks further along the line
        // from the player through the mob, walked to at speed 1.35.
        if (name.equals("pig_run") && tickCount % 10 == 0) {
            var away = position().subtract(player.position()).normalize().scale(8.0D).add(position());
            getNavigation().moveTo(away.x, away.y, away.z, 1.35D);
        } else if (!name.equals("pig_run") && distanceToSqr(player) < 36.0D) {
            discard();
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("EncounterAge", encounterAge);
        tag.putInt("EncounterLifetime", encounterLifetime);
        if (encounterOwner != null) {
            tag.putString("EncounterOwner", encounterOwner.toString());
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput tag) {
        super.readAdditionalSaveData(tag);
        // Clamped so that age is never negative and lifetime is never below 40, which matches the
        // lower bound in HorrorConfig.
        encounterAge = Math.max(0, tag.getIntOr("EncounterAge", 0));
        encounterLifetime = Math.max(40, tag.getIntOr("EncounterLifetime", 600));
        try {
            // A missing or malformed value makes fromString throw, so the owner keeps its current
            // value and tick can bind a player later.
            encounterOwner = UUID.fromString(tag.getStringOr("EncounterOwner", ""));
        } catch (IllegalArgumentException ignored) {
        }
    }
}
