/*
 * Registers a gamemaster-only command tree with one subcommand that rereads the config file and
 * two that spawn a named encounter near the calling player through the same HorrorEvents.spawn
 * path that random events use.
 */
package net.mcreator.entityfromthevoid;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class HorrorCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The permission check sits on the root, so every subcommand inherits it.
        var root = Commands.literal("entityfromthevoid").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS));

        root.then(Commands.literal("reload").executes(c -> {
            HorrorConfig.load();
            c.getSource().sendSuccess(() -> Component.literal("Configuration reloaded"), false);
            return 1;
        }));
        var spawn = Commands.literal("spawn");
        // Each loop pass gets its own name variable, so every lambda spawns its own variant.
        for (String name : new String[]{"the_void", "screamer"}) {
            spawn.then(Commands.literal(name).executes(c -> {
                ServerPlayer player = c.getSource().getPlayerOrException();
                // When the player is ineligible or spawning is disabled, the command returns 0
                // with no message; a failure message is sent only when spawn itself fails.
                // getPlayerOrException rejects sources that are not players.
                if (!HorrorEvents.eligible(player) || !HorrorConfig.enabled || !HorrorConfig.spawns) return 0;
                boolean ok = HorrorEvents.spawn(player, name);
                if (!ok) c.getSource().sendFailure(Component.literal("No safe spawn position or active entity limit reached"));
                return ok ? 1 : 0;
            }));
        }
        dispatcher.register(root.then(spawn));
    }
}
