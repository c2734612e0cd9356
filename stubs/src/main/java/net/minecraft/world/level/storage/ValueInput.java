// Stand-in for the game.
package net.minecraft.world.level.storage;

import java.util.Map;

public record ValueInput(Map<String, Object> values) {
    public int getIntOr(String key, int fallback) { return values.get(key) instanceof Integer value ? value : fallback; }

    public String getStringOr(String key, String fallback) { return values.get(key) instanceof String value ? value : fallback; }
}
