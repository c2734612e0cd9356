// Stand-in for the game.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class ServerPlayer extends Player {
    public final Connection connection = new Connection();
    public final List<Component> messages = new ArrayList<>();
    private final String name;
    public String gameMode = "survival";
    public int permissionLevel;

    public ServerPlayer(ServerLevel level, String name) {
        super(level);
        this.name = name;
    }

    @Override public ServerLevel level() { return (ServerLevel) super.level(); }

    public String getScoreboardName() { return name; }

    public boolean isCreative() { return gameMode.equals("creative"); }

    public boolean isSpectator() { return gameMode.equals("spectator"); }

    /**
     * Records the message in a list; the game sends a system chat packet instead.
     */
    public void sendSystemMessage(Component message) {
        messages.add(message);
        level().getServer().log(name + " reads: " + message.getString());
    }

    public final class Connection {
        public final List<Object> sent = new ArrayList<>();

        public void send(Object packet) {
            sent.add(packet);
            level().getServer().log(name + " gets " + packet);
        }
    }
}
