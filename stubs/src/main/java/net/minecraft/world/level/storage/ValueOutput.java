// Stand-in for the game.
package net.minecraft.world.level.storage;

import java.util.*;

public final class ValueOutput {
    public final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) { values.put(key, value); }

    public void putString(String key, String value) { values.put(key, value); }
}
