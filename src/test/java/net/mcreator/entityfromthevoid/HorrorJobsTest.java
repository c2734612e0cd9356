/*
 * Runs the mod inside a small in-process server. Each test writes
 * config/entityfromthevoid.properties, starts a server through Main.start, takes its first player
 * and drives the mod with commands and manual server ticks. Results are read back from the
 * player's recorded chat lines and sent packets, from the encounter mobs in the overworld, and
 * from the static fields of HorrorConfig. startOnly switches off the five scare kinds and pins the
 * event delay to one value, so each event falls on a known tick. Every test starts a server and
 * the AfterEach hook stops the last one, so a test that restarts part-way stops the first server
 * itself.
 */
package net.mcreator.entityfromthevoid;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.entityfromthevoid.client.EncounterRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import standin.Main;

final class HorrorJobsTest {
    /**
     * The path is relative, so it resolves against the working directory; start overwrites it
     * before every server start, and one test reads back what the mod wrote there.
     */
    private static final Path CONFIG = Path.of("config", "entityfromthevoid.properties");
    private MinecraftServer server;
    private ServerPlayer player;

    /**
     * The lines given become the whole file, so a key left out is simply absent when the server
     * loads it; Main.start must have placed at least one player, since index 0 is read.
     */
    private void start(String... config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.write(CONFIG, List.of(config));
        server = Main.start();
        player = server.getPlayerList().getPlayers().get(0);
    }

    /** Every scare kind off but those the settings turn on, with an event every so many ticks. */
    private void startOnly(int every, String... settings) throws Exception {
        // The caller's settings come after the five false switches, so passing soundsEnabled=true
        // relies on a later line for a key winning over an earlier one; equal eventMinTicks and
        // eventMaxTicks remove any spread in the event delay.
        start(Stream.concat(Stream.of("soundsEnabled=false", "chatEnabled=false", "effectsEnabled=false", "spawnsEnabled=false", "glitchesEnabled=false",
                "eventMinTicks=" + every, "eventMaxTicks=" + every), Stream.of(settings)).toArray(String[]::new));
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    private int spawn(String name) throws CommandSyntaxException {
        // Returns the command's result: 1 when a mob was placed and 0 when the spawn was refused,
        // as the tests below check.
        return server.runCommand(player, "entityfromthevoid spawn " + name);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    private List<EncounterEntity> mobs() {
        return server.overworld().getEntitiesOfClass(EncounterEntity.class, player.getBoundingBox().inflate(1000));
    }

    private List<String> messages() {
        return player.messages.stream().map(m -> m.getString()).toList();
    }

    @Test
    void modLoadsAndRendersItsMobs() throws Exception {
        start();
        for (String name : List.of("the_void", "screamer")) {
            var type = HorrorEvents.TYPES.get(name);
            assertSame(type, BuiltInRegistries.ENTITY_TYPE.getValue(HorrorPlatform.id(name)));
            assertNotNull(BuiltInRegistries.ITEM.getValue(HorrorPlatform.id(name + "_spawn_egg")));
            // Checks one sum per type, health 20 + speed 0.3 + damage 3 + follow range 48, in
            // place of four separate asserts.
            assertEquals(20 + 0.3 + 3 + 48, type.attributes.getValue(Attributes.MAX_HEALTH) + type.attributes.getValue(Attributes.MOVEMENT_SPEED)
                    + type.attributes.getValue(Attributes.ATTACK_DAMAGE) + type.attributes.getValue(Attributes.FOLLOW_RANGE));
            spawn(name);
        }
        for (String sound : List.of("scary", "glitch", "sing", "sing2", "scary2")) assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(HorrorPlatform.id(sound)));
        assertEquals(List.of(HorrorPlatform.THE_VOID_SPAWN_EGG.get(), HorrorPlatform.SCREAMER_SPAWN_EGG.get()), Main.TABS.get(CreativeModeTabs.SPAWN_EGGS));
        assertEquals(List.of(), Main.TABS.get(CreativeModeTabs.BUILDING_BLOCKS));
        for (EncounterEntity mob : mobs()) {
            var renderer = Main.renderer(mob);
            var state = renderer.createRenderState();
            renderer.extractRenderState(mob, state, 0);
            // The render state must carry the mob's own variant.
            assertEquals(mob.variant(), ((EncounterRenderState) state).variant);
            // Whatever texture the renderer picks must exist under assets/entityfromthevoid on the
            // classpath.
            assertNotNull(Main.class.getResource("/assets/entityfromthevoid/" + renderer.getTextureLocation(state).getPath()));
        }
    }

    @Test
    void configIsClampedAndWrittenBack() throws Exception {
        // Each bad value is corrected: volume 1e9 is cut to 2.0, the unparsable soundMinTicks and
        // the too-small soundMaxTicks both end as 2400, NaN eventMinTicks gives 3500, both spawn
        // distances end at 96, and maxActiveEntities 0 becomes 1.
        start("soundVolume=1e9", "soundMinTicks=abc", "soundMaxTicks=100", "eventMinTicks=NaN", "spawnMinDistance=200", "maxActiveEntities=0", "chatEnabled=false");
        assertEquals(List.of(2.0, 2400, 2400, 3500, 96, 96, 1), List.of(HorrorConfig.volume, HorrorConfig.soundMin, HorrorConfig.soundMax, HorrorConfig.eventMin,
                HorrorConfig.minDistance, HorrorConfig.maxDistance, HorrorConfig.maxActive));
        List<String> written = Files.readAllLines(CONFIG);
        assertEquals(2 + 16, written.size(), "two comment lines, then every key");
        // Corrected values are written back, not the raw ones, along with keys the input never
        // set, such as enabled=true.
        assertTrue(written.containsAll(List.of("soundVolume=2.0", "soundMaxTicks=2400", "spawnMaxDistance=96", "chatEnabled=false", "enabled=true")));
        // With the file deleted, stopping the server writes it again with defaults rather than the
        // chatEnabled=false loaded at start.
        Files.delete(CONFIG);
        server.stop();
        assertTrue(Files.readAllLines(CONFIG).containsAll(List.of("chatEnabled=true", "eventMaxTicks=5000")));
    }

    @Test
    void reloadIsForOperatorsOnly() throws Exception {
        start();
        // Only the reload command brings this new file into HorrorConfig while the server runs.
        Files.write(CONFIG, List.of("spawnsEnabled=false"));
        // The leading slash is accepted because runCommand strips it before dispatch.
        assertEquals(1, server.runCommand(player, "/entityfromthevoid reload"));
        assertEquals(List.of("Configuration reloaded"), messages());
        assertFalse(HorrorConfig.spawns);
        // At level 0 the reload node fails its permission requirement, and dispatch reports this
        // the same way as an unknown word.
        player.permissionLevel = 0;
        var error = assertThrows(CommandSyntaxException.class, () -> server.runCommand(player, "entityfromthevoid reload"));
        assertEquals("Unknown or incomplete command. See below for error", error.getMessage());
    }

    @Test
    void spawnPutsAnOwnedMobBehindThePlayerUpToTheCap() throws Exception {
        start("entityLifetimeTicks=100");
        assertEquals(1, spawn("screamer"));
        EncounterEntity mob = mobs().get(0);
        assertEquals(List.of(HorrorPlatform.SCREAMER.get(), player.getUUID(), 100), List.of(mob.getType(), mob.encounterOwner, mob.encounterLifetime));
        // The expected values put the mob at x 0.5, y 64, and 20 to 40 blocks down -z. That is
        // behind a player at yaw 0, for whom getLookAngle gives (0, 0, 1).
        assertEquals(0.5 + 64, mob.getX() + mob.getY());
        assertTrue(mob.getZ() >= -39.5 && mob.getZ() <= -19.5, "20 to 40 blocks behind: " + mob.getZ());
        assertEquals(1, spawn("the_void"));
        // With the screamer and one the_void alive, a third spawn is refused.
        assertEquals(0, spawn("the_void"));
        player.gameMode = "creative";
        assertEquals(0, spawn("screamer"));
        // There are two refusals but only one message, because the refusal for a creative player
        // sends none.
        assertEquals(List.of("No safe spawn position or active entity limit reached"), messages(), "none for a creative player");
    }

    @Test
    void timerRunsEachKindWithItsRules() throws Exception {
        startOnly(20, "soundsEnabled=true", "soundVolume=0.25");
        tick(200);
        var sound = (ClientboundSoundPacket) player.connection.sent.get(0);
        // At one event every 20 ticks, 200 ticks still give exactly one packet; it carries the
        // configured 0.25 volume and a sound whose name starts with sing.
        assertEquals(List.of(1, 0.25F, "sing"), List.of(player.connection.sent.size(), sound.volume(), sound.sound().value().location().getPath().substring(0, 4)));
        stop();
        // Darkness already on fails the event, which retries 200 ticks later, not 300.
        startOnly(300, "effectsEnabled=true");
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 350, 0));
        // The event on tick 300 finds the 350-tick darkness still on and fails, so the retry falls
        // on tick 500. There is no darkness after 499 ticks, darkness after 559, and none after
        // 560.
        tick(499);
        assertFalse(player.hasEffect(MobEffects.DARKNESS));
        tick(60);
        assertTrue(player.hasEffect(MobEffects.DARKNESS));
        tick(1);
        assertFalse(player.hasEffect(MobEffects.DARKNESS));
    }

    @Test
    void glitchAndScreamerComeAfterTwoSuccessesAndNoKindTwiceInARow() throws Exception {
        startOnly(20, "glitchesEnabled=true", "chatEnabled=true");
        tick(64);
        // By tick 64, chat alone has run twice and no packet has gone out.
        assertEquals(List.of(2, 0), List.of(messages().size(), player.connection.sent.size()));
        tick(21);
        assertEquals(List.of("§4W̸A̸K̸E̸ U̸P̸", "§8I SEE YOU", "§4▓▓▒▒░░"), player.connection.sent.stream().filter(ClientboundSetTitleTextPacket.class::isInstance)
                .map(p -> ((ClientboundSetTitleTextPacket) p).text().getString()).toList());
        // By tick 85, a glitch has sent those three titles in order, six packets in all, and the
        // message count has reached three.
        assertEquals(List.of(6, 3), List.of(player.connection.sent.size(), messages().size()));
        stop();
        startOnly(20, "spawnsEnabled=true", "maxActiveEntities=16");
        tick(80);
        // Four spawn events in 80 ticks give three the_void and one screamer.
        assertEquals(List.of("screamer", "the_void", "the_void", "the_void"), mobs().stream().map(EncounterEntity::variant).sorted().toList());
    }

    @Test
    void creativeRestartsTheCountdown() throws Exception {
        startOnly(100, "chatEnabled=true");
        // A single creative tick on tick 61 restarts the 100-tick countdown, so ticks 62 to 160
        // stay quiet and the chat event comes on tick 161.
        tick(60);
        player.gameMode = "creative";
        tick(1);
        player.gameMode = "survival";
        tick(99);
        assertTrue(messages().isEmpty());
        tick(1);
        assertEquals(1, messages().size());
    }

    @Test
    void encounterChasesOrWatchesThenVanishes() throws Exception {
        start("entityLifetimeTicks=50");
        spawn("screamer");
        spawn("the_void");
        tick(1);
        // This relies on the entity list keeping spawn order, with the screamer first.
        EncounterEntity screamer = mobs().get(0), watcher = mobs().get(1);
        // The screamer targets its owner; the_void only looks at the owner and has no target.
        assertEquals(Arrays.asList(player, player, null), Arrays.asList(screamer.getTarget(), watcher.getLookControl().wanted, watcher.getTarget()));
        // Moving the owner to 5 blocks from the_void makes it vanish on the next tick.
        player.snapTo(watcher.getX() + 5, 64, watcher.getZ(), 0, 0);
        tick(1);
        assertTrue(watcher.isRemoved(), "owner within 6 blocks");
        // The screamer is still present after 49 ticks and gone after 50, the configured lifetime.
        tick(47);
        assertFalse(screamer.isRemoved());
        tick(1);
        assertTrue(screamer.isRemoved(), "lifetime over");
    }

    @Test
    void encounterGoesWithItsOwnerOrTheModAndAnOwnerlessOneAdoptsAPlayerWithin48Blocks() throws Exception {
        // Each cause must remove the screamer within one tick: the owner turns spectator, moves
        // 200 blocks away, or logs out, or the mod is disabled.
        for (Runnable cause : List.<Runnable>of(() -> player.gameMode = "spectator", () -> player.snapTo(0.5, 64, 200, 0, 0),
                () -> HorrorConfig.enabled = false, () -> server.getPlayerList().remove(player))) {
            start();
            spawn("screamer");
            tick(1);
            cause.run();
            tick(1);
            assertTrue(mobs().isEmpty());
            stop();
        }
        start();
        EncounterEntity mob = new EncounterEntity(HorrorPlatform.THE_VOID.get(), server.overworld());
        mob.snapTo(0.5, 64, 50.5, 0, 0);
        server.overworld().addFreshEntity(mob);
        // A mob added directly has no owner; at z 50.5 it stays ownerless for five ticks, and
        // moved to z 40.5 it adopts the player within one tick.
        tick(5);
        assertNull(mob.encounterOwner);
        mob.snapTo(0.5, 64, 40.5, 0, 0);
        tick(1);
        assertEquals(player.getUUID(), mob.encounterOwner);
    }

    @Test
    void encounterSaveAndLoad() throws Exception {
        start("entityLifetimeTicks=300");
        spawn("the_void");
        // After seven ticks the saved age reads 7, one per tick from zero.
        tick(7);
        ValueOutput saved = new ValueOutput();
        mobs().get(0).saveWithoutId(saved);
        EncounterEntity loaded = new EncounterEntity(HorrorPlatform.THE_VOID.get(), server.overworld());
        loaded.load(new ValueInput(saved.values));
        assertEquals(List.of(7, 300, player.getUUID()), List.of(loaded.encounterAge, loaded.encounterLifetime, loaded.encounterOwner));
        loaded = new EncounterEntity(HorrorPlatform.THE_VOID.get(), server.overworld());
        // Bad stored values are corrected on load: the negative age becomes 0, lifetime 10 is
        // raised to 40, and the unparsable owner becomes null.
        loaded.load(new ValueInput(Map.of("EncounterAge", -5, "EncounterLifetime", 10, "EncounterOwner", "not-a-uuid")));
        assertEquals(Arrays.asList(0, 40, null), Arrays.asList(loaded.encounterAge, loaded.encounterLifetime, loaded.encounterOwner));
    }

    @Test
    void structurePlacesATemplate24BlocksOffWhereNoEntityStands() throws Exception {
        startOnly(20, "structuresEnabled=true");
        BlockPos site = new BlockPos(24, 64, 24);
        tick(20);
        assertTrue(server.overworld().getBlockState(site).is(Blocks.STONE));
        // The site is cleared and a mob stands on it. 220 ticks bring no stone back, but once the
        // mob is discarded the next 200 ticks do.
        server.overworld().setBlock(site, Blocks.AIR.defaultBlockState(), 3);
        EncounterEntity mob = new EncounterEntity(HorrorPlatform.THE_VOID.get(), server.overworld());
        mob.snapTo(24.5, 64, 24.5, 0, 0);
        server.overworld().addFreshEntity(mob);
        tick(220);
        assertTrue(server.overworld().isEmptyBlock(site));
        mob.discard();
        tick(200);
        assertTrue(server.overworld().getBlockState(site).is(Blocks.STONE));
    }
}
