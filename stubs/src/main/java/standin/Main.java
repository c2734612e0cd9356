// Stand-in for the NeoForge loader and the game's server start: boots the mod, then reads console lines.
package standin;

import java.io.*;
import java.util.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.entityfromthevoid.*;
import net.mcreator.entityfromthevoid.client.LoaderClient;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Main {
    /** What each creative tab received. */
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> TABS = new HashMap<>();
    private static EntityRenderersEvent.RegisterRenderers renderers;

    /** The loader's part, once per process. */
    public static synchronized void load() throws IOException {
        if (renderers != null) return;
        String modId = HorrorPlatform.class.getAnnotation(Mod.class).value();
        try (InputStream in = Main.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            if (!new String(in.readAllBytes()).contains("modId=\"" + modId + "\"")) throw new IllegalStateException("No metadata names " + modId);
        }
        IEventBus modBus = BusBuilder.builder().build();
        new HorrorPlatform(modBus);
        modBus.register(LoaderClient.class);
        // Only these three registries get a RegisterEvent here, while NeoForge fires one for every
        // registry.
        for (Registry<?> registry : List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM))
            modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeCreationEvent());
        // Only these two creative tabs are filled here, while NeoForge fires the contents event
        // for each tab.
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.SPAWN_EGGS))
            TABS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).entries);
        // Renderers are registered here in the same process as the server, while NeoForge fires
        // this event only on the physical client.
        renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    /** A started server with one player, Player: an operator in survival at (0.5, 64, 0.5) facing +z. */
    public static MinecraftServer start() throws IOException {
        load();
        MinecraftServer server = new MinecraftServer();
        server.start();
        ServerPlayer player = new ServerPlayer(server.overworld(), "Player");
        player.permissionLevel = 4;
        player.snapTo(0.5, 64, 0.5, 0, 0);
        server.getPlayerList().placeNewPlayer(player);
        return server;
    }

    @SuppressWarnings("unchecked")
    public static EntityRenderer<Entity, EntityRenderState> renderer(Entity entity) {
        var provider = (EntityRendererProvider<Entity>) renderers.renderers.get(entity.getType());
        return (EntityRenderer<Entity, EntityRenderState>) provider.create(new EntityRendererProvider.Context());
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        MinecraftServer.out = System.out::println;
        MinecraftServer server = start();
        ServerPlayer player = server.getPlayerList().getPlayers().get(0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split(" +");
            try {
                switch (words[0]) {
                    case "" -> { }
                    case "tick" -> {
                        for (int i = Integer.parseInt(words[1]); i > 0; i--) server.tick();
                    }
                    case "tp" -> player.snapTo(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), player.getYRot(), 0);
                    case "gamemode" -> player.gameMode = words[1];
                    case "op", "deop" -> player.permissionLevel = words[0].equals("op") ? 4 : 0;
                    case "entities" -> server.overworld().getAllEntities().forEach(entity -> {
                        if (entity instanceof Mob mob) System.out.println(describe(server, mob));
                    });
                    default -> server.runCommand(player, line.trim());
                }
            } catch (CommandSyntaxException | RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        server.stop();
    }

    private static String describe(MinecraftServer server, Mob mob) {
        String line = mob.getType().key + " at " + mob.position();
        if (mob instanceof EncounterEntity e)
            line += " age " + e.encounterAge + "/" + e.encounterLifetime + " owner " + name(server.getPlayerList().getPlayer(e.encounterOwner));
        line += " target " + name(mob.getTarget()) + " look " + name(mob.getLookControl().wanted) + " navigation " + mob.getNavigation().destination;
        var renderer = renderer(mob);
        EntityRenderState state = renderer.createRenderState();
        renderer.extractRenderState(mob, state, 0);
        Identifier texture = renderer.getTextureLocation(state);
        return line + " texture " + texture + (Main.class.getResource("/assets/" + texture.namespace() + "/" + texture.getPath()) != null ? " (exists)" : " (missing)");
    }

    private static String name(Entity entity) { return entity instanceof ServerPlayer player ? player.getScoreboardName() : String.valueOf(entity); }
}
