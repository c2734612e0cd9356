/*
 * Runs per-player scare events from a per-player tick call. Each eligible player has a Session in
 * a map keyed by UUID that holds a countdown, the last event kind, an escalation stage, the
 * remaining glitch frames and a sound cooldown. When the countdown runs out, one enabled kind
 * other than the previous one is picked at random and run; success raises the stage, and failure
 * brings the next try within 200 ticks. Spawning looks for a loaded, solid, clear, dry spot,
 * starting directly behind the player, and creates an EncounterEntity from TYPES that is owned by
 * that player.
 */
package net.mcreator.entityfromthevoid;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public final class HorrorEvents {
    /**
     * Keyed by variant name, as used in run and in the commands; a name with no entry makes spawn
     * return false.
     */
    public static final Map<String, EntityType<EncounterEntity>> TYPES = new LinkedHashMap<>();
    private static final Map<UUID, Session> sessions = new HashMap<>();

    /**
     * left counts ticks to the next event, last is the previous kind (-1 for none), stage runs
     * from 0 to 10, glitch counts remaining title frames, soundDue is the game time before which
     * sound events fail, and dimension is where the session started.
     */
    private static final class Session {
        int left;
        int last = -1;
        int stage;
        int glitch;
        long soundDue;
        String dimension;

        Session(int left, String dimension) {
            this.left = left;
            this.dimension = dimension;
        }
    }

    /**
     * Drops every session and reloads the config, so each player starts over with a fresh
     * countdown and stage 0.
     */
    public static void clear() {
        sessions.clear();
        HorrorConfig.load();
    }

    public static void logout(UUID id) {
        sessions.remove(id);
    }

    public static boolean eligible(ServerPlayer player) {
        return player.isAlive() && !player.isCreative() && !player.isSpectator();
    }

    private static int delay(ServerPlayer player) {
        // Uniform over [eventMin, eventMax] inclusive, 3500 to 5000 ticks by default; the config
        // clamp keeps the nextInt bound positive.
        return HorrorConfig.eventMin + player.getRandom().nextInt(HorrorConfig.eventMax - HorrorConfig.eventMin + 1);
    }

    public static void tick(ServerPlayer player) {
        // A disabled or ineligible player loses their session, so stage and last kind reset.
        if (!HorrorConfig.enabled || !eligible(player)) {
            logout(player.getUUID());
            return;
        }
        ServerLevel level = player.level();
        String dimension = level.dimension().identifier().toString();
        var session = sessions.get(player.getUUID());
        // A dimension change replaces the session, which also resets stage and last kind.
        if (session == null || !session.dimension.equals(dimension)) {
            session = new Session(delay(player), dimension);
            sessions.put(player.getUUID(), session);
        }
        if (session.glitch > 0) {
            // The glitch counts down from 30 and shows a title at frames 25, 15 and 5: three
            // flashes 10 ticks apart, each held 5 ticks with no fade.
            int frame = --session.glitch;
            if (frame == 25 || frame == 15 || frame == 5) {
                player.connection.send(new ClientboundSetTitlesAnimationPacket(0, 5, 0));
                player.connection.send(new ClientboundSetTitleTextPacket(Component.literal(frame == 25 ? "§4W̸A̸K̸E̸ U̸P̸" : frame == 15 ? "§8I SEE YOU" : "§4▓▓▒▒░░")));
            }
        }
        // A session starting at 3500 fires on its 3500th tick.
        if (--session.left > 0) return;
        // The next delay is set before running, so a failed run can shorten it below.
        session.left = delay(player);
        int[] choices = new int[7];
        int n = 0;
        // Kinds are 0 sound, 1 chat, 2 darkness, 3 and 4 spawn, 5 glitch and 6 structure
        // placement. Spawning adds two entries and so is twice as likely, and at most 7 entries
        // fit the array.
        if (HorrorConfig.sounds && HorrorConfig.volume > 0.0) choices[n++] = 0;
        if (HorrorConfig.chat) choices[n++] = 1;
        if (HorrorConfig.effects) choices[n++] = 2;
        if (HorrorConfig.spawns) {
            choices[n++] = 3;
            choices[n++] = 4;
        }
        // Glitches are offered only after two successful events.
        if (HorrorConfig.glitches && session.stage >= 2) choices[n++] = 5;
        if (HorrorConfig.structures) choices[n++] = 6;
        if (n == 0) return;
        // Removes the previous kind when there is an alternative; since the entries are distinct,
        // at most one is dropped. For example {0,1,2,3,4} with last 1 becomes {0,2,3,4}.
        if (n > 1) {
            int count = 0;
            for (int i = 0; i < n; i++) if (choices[i] != session.last) choices[count++] = choices[i];
            n = count;
        }
        int chosen = choices[player.getRandom().nextInt(n)];
        boolean success = run(player, chosen, session);
        if (success) {
            session.last = chosen;
            session.stage = Math.min(10, session.stage + 1);
        } else {
            // Stage and last kind stay the same, and the next attempt comes within 200 ticks.
            session.left = Math.min(session.left, 200);
        }
    }

    private static boolean run(ServerPlayer player, int kind, Session session) {
        ServerLevel level = player.level();
        switch (kind) {
            case 0 -> {
                // During the cooldown this kind fails, which makes tick retry sooner.
                if (level.getGameTime() < session.soundDue) return false;
                SoundEvent sound = SoundEvents.AMBIENT_CAVE.value();
                // Picks the mod's "sing" or "sing2" sound when the lookup returns one, and
                // otherwise keeps cave ambience.
                SoundEvent custom = BuiltInRegistries.SOUND_EVENT.getValue(Identifier.fromNamespaceAndPath("entityfromthevoid", player.getRandom().nextBoolean() ? "sing" : "sing2"));
                if (custom != null) sound = custom;
                // The packet goes only to this player, at their position, with pitch from 0.85 to
                // 1.05.
                player.connection.send(new ClientboundSoundPacket(Holder.direct(sound), SoundSource.HOSTILE, player.getX(), player.getY(), player.getZ(), (float) HorrorConfig.volume, 0.85F + player.getRandom().nextFloat() * 0.2F, player.getRandom().nextLong()));
                // The cooldown is soundMin to soundMax ticks, inclusive.
                session.soundDue = level.getGameTime() + HorrorConfig.soundMin + player.getRandom().nextInt(HorrorConfig.soundMax - HorrorConfig.soundMin + 1);
                return true;
            }
            case 1 -> {
                String[] text = {"<Void> You are not alone", "<Void> Look behind you", "<Void> The silence is watching"};
                player.sendSystemMessage(Component.literal(text[player.getRandom().nextInt(text.length)]));
                return true;
            }
            case 2 -> {
                // An existing darkness effect counts as failure, and addEffect reports whether the
                // effect applied; 60 ticks is 3 seconds.
                if (player.hasEffect(MobEffects.DARKNESS)) return false;
                return player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 60, 0));
            }
            case 3, 4 -> {
                String[] types = {"the_void", "screamer"};
                // Kind 3, or any stage below 2, gives "the_void"; otherwise a type is drawn from
                // the rest of the array, which with two entries is always "screamer".
                String name = kind == 3 || session.stage < 2 ? types[0] : types[1 + player.getRandom().nextInt(types.length - 1)];
                return spawn(player, name);
            }
            case 5 -> {
                // tick uses up these 30 frames.
                session.glitch = 30;
                return true;
            }
            case 6 -> {
                return Structures.place(player);
            }
        }
        return false;
    }

    public static boolean spawn(ServerPlayer player, String name) {
        ServerLevel level = player.level();
        var type = TYPES.get(name);
        if (type == null) return false;
        // The count covers encounters within 128 blocks of the player whoever owns them, so nearby
        // players share the limit.
        if (level.getEntitiesOfClass(EncounterEntity.class, player.getBoundingBox().inflate(128D)).size() >= HorrorConfig.maxActive) return false;
        // The look vector's angle in the x-z plane plus pi points behind the player; the first try
        // is exactly behind, and the next 15 use random directions.
        double behind = Math.atan2(player.getLookAngle().z, player.getLookAngle().x) + Math.PI;
        for (int i = 0; i < 16; i++) {
            double angle = behind + (i == 0 ? 0.0 : (player.getRandom().nextDouble() - 0.5) * Math.PI * 2.0);
            int distance = HorrorConfig.minDistance + player.getRandom().nextInt(HorrorConfig.maxDistance - HorrorConfig.minDistance + 1);
            BlockPos column = BlockPos.containing(player.getX() + Math.cos(angle) * distance, player.getY(), player.getZ() + Math.sin(angle) * distance);
            if (!level.hasChunkAt(column)) continue;
            // Takes the position above the highest block that blocks motion in this column,
            // ignoring leaves.
            BlockPos pos = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, column);
            // Rejects spots more than 24 blocks above or below the player.
            if (Math.abs(pos.getY() - player.getY()) > 24) continue;
            if (!level.getWorldBorder().isWithinBounds(pos)) continue;
            if (!level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP)) continue;
            // Needs 2 blocks of room under the build limit.
            if (pos.getY() < level.getMinY() || pos.getY() + 2 >= level.getMaxY()) continue;
            if (level.getBlockState(pos.below()).is(Blocks.MAGMA_BLOCK) || level.getBlockState(pos.below()).is(Blocks.CAMPFIRE)) continue;
            if (!level.getFluidState(pos).isEmpty()) continue;
            // A box 0.7 wide and 1.8 tall, centred in the block, used to test for collision and
            // liquid.
            AABB box = new AABB(pos.getX() + 0.15, pos.getY(), pos.getZ() + 0.15, pos.getX() + 0.85, pos.getY() + 1.8, pos.getZ() + 0.85);
            if (!level.hasChunkAt(BlockPos.containing(box.minX, box.minY, box.minZ)) || !level.hasChunkAt(BlockPos.containing(box.maxX, box.maxY, box.maxZ))) continue;
            if (!level.getWorldBorder().isWithinBounds(box) || !level.noCollision(null, box) || level.containsAnyLiquid(box)) continue;
            EncounterEntity entity = type.create(level, EntitySpawnReason.EVENT);
            // If creation fails, the whole attempt ends instead of trying the next candidate.
            if (entity == null) return false;
            entity.encounterOwner = player.getUUID();
            entity.encounterDimension = level.dimension().identifier().toString();
            entity.encounterLifetime = HorrorConfig.lifetime;
            // The mob's yaw is the player's yaw plus 180, so a mob placed directly behind the
            // player faces them.
            entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, player.getYRot() + 180f, 0f);
            return level.addFreshEntity(entity);
        }
        // All 16 candidates were rejected.
        return false;
    }
}
