/*
 * Registers two monster entity types that share the EncounterEntity class and the same size and
 * tracking settings, a spawn egg for each, and five sound events, all under the entityfromthevoid
 * namespace. The constructor attaches the three deferred registers and two listeners to the mod
 * bus; those listeners give both types attributes and put the eggs in the spawn egg tab. On the
 * game bus, each post-tick passes every online player to HorrorEvents.tick. Server start fills
 * HorrorEvents.TYPES and then calls HorrorEvents.clear, while server stop, player logout and
 * command registration are forwarded to HorrorEvents and HorrorCommands.
 */
package net.mcreator.entityfromthevoid;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * NeoForge wiring: deferred registers for entities, items and sounds, entity
 * types + egg items, attributes, creative tab, and five server-side bus hooks.
 */
@Mod("entityfromthevoid")
public final class HorrorPlatform {
    /**
     * The namespace must match the one used by id(), or registry names and resource keys would
     * disagree. Entries only take effect once each register is attached to the mod bus in the
     * constructor.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "entityfromthevoid");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "entityfromthevoid");
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "entityfromthevoid");

    /**
     * The hitbox is 0.6 wide by 1.8 tall, the same as a player; clients track it within 8 chunks
     * and get position updates every 3 ticks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EncounterEntity>> THE_VOID = ENTITIES.register("the_void", () ->
            EntityType.Builder.<EncounterEntity>of(EncounterEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.8F).clientTrackingRange(8).updateInterval(3)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, id("the_void"))));
    /**
     * THE_VOID.get() runs inside the supplier, so it is read only when items are registered, not
     * when the class loads.
     */
    public static final DeferredHolder<Item, Item> THE_VOID_SPAWN_EGG = ITEMS.register("the_void_spawn_egg", () ->
            new SpawnEggItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id("the_void_spawn_egg"))).spawnEgg(THE_VOID.get())));

    /**
     * The settings are identical to THE_VOID, so the two types differ only by registry name and by
     * what EncounterEntity reports as its variant.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EncounterEntity>> SCREAMER = ENTITIES.register("screamer", () ->
            EntityType.Builder.<EncounterEntity>of(EncounterEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.8F).clientTrackingRange(8).updateInterval(3)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, id("screamer"))));
    /**
     * The egg is tied to SCREAMER.get() inside the supplier, for the same reason as the void egg.
     */
    public static final DeferredHolder<Item, Item> SCREAMER_SPAWN_EGG = ITEMS.register("screamer_spawn_egg", () ->
            new SpawnEggItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id("screamer_spawn_egg"))).spawnEgg(SCREAMER.get())));

    /**
     * For example, id("scary") yields entityfromthevoid:scary, which names both the sound and its
     * resource key.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("entityfromthevoid", path);
    }

    public HorrorPlatform(IEventBus bus) {
        // The sound entries are added before SOUNDS is attached to the bus so they are present
        // when registration runs. A variable-range event has no fixed hearing distance.
        SOUNDS.register("scary", () -> SoundEvent.createVariableRangeEvent(id("scary")));
        SOUNDS.register("glitch", () -> SoundEvent.createVariableRangeEvent(id("glitch")));
        SOUNDS.register("sing", () -> SoundEvent.createVariableRangeEvent(id("sing")));
        SOUNDS.register("sing2", () -> SoundEvent.createVariableRangeEvent(id("sing2")));
        SOUNDS.register("scary2", () -> SoundEvent.createVariableRangeEvent(id("scary2")));
        // The entity register is attached before the items, whose egg suppliers call
        // THE_VOID.get() and SCREAMER.get().
        ENTITIES.register(bus);
        ITEMS.register(bus);
        SOUNDS.register(bus);
        // Each living entity type needs an attribute set. Both types get their own build from
        // EncounterEntity's builder.
        bus.addListener((final EntityAttributeCreationEvent e) -> {
            e.put(THE_VOID.get(), EncounterEntity.createAttributes().build());
            e.put(SCREAMER.get(), EncounterEntity.createAttributes().build());
        });
        bus.addListener((final BuildCreativeModeTabContentsEvent e) -> {
            // This event fires once per creative tab, so the check keeps the eggs out of every tab
            // but spawn eggs.
            if (e.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
                e.accept(THE_VOID_SPAWN_EGG.get());
                e.accept(SCREAMER_SPAWN_EGG.get());
            }
        });

        // Gameplay and server events come through the game bus, not the mod bus passed to the
        // constructor.
        IEventBus events = NeoForge.EVENT_BUS;
        // The Post phase runs after the server's own tick work, so HorrorEvents.tick sees every
        // online player about 20 times a second.
        events.addListener((final ServerTickEvent.Post e) -> {
            for (ServerPlayer player : e.getServer().getPlayerList().getPlayers()) {
                HorrorEvents.tick(player);
            }
        });
        events.addListener((final ServerStartingEvent e) -> {
            // TYPES is filled before clear() is called, on each server start.
            populate();
            HorrorEvents.clear();
        });
        events.addListener((final ServerStoppedEvent e) -> HorrorEvents.clear());
        // Only the player's UUID is handed on, so HorrorEvents can drop per-player data without
        // holding the entity.
        events.addListener((final PlayerEvent.PlayerLoggedOutEvent e) -> HorrorEvents.logout(e.getEntity().getUUID()));
        events.addListener((final RegisterCommandsEvent e) -> HorrorCommands.register(e.getDispatcher()));
    }

    /**
     * The keys are the same registry paths that THE_VOID and SCREAMER were registered under.
     */
    private static void populate() {
        HorrorEvents.TYPES.put("the_void", THE_VOID.get());
        HorrorEvents.TYPES.put("screamer", SCREAMER.get());
    }
}
