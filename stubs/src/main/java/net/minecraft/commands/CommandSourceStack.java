// Stand-in for the game.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player) {
    public boolean hasPermission(int level) { return player.permissionLevel >= level; }

    /**
     * Ignores broadcast, so only the player gets the message.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { player.sendSystemMessage(message.get()); }

    public void sendFailure(Component message) { player.sendSystemMessage(message); }

    public ServerPlayer getPlayerOrException() { return player; }
}
