// Stand-in for the game.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public final class Registry<T> {
    public final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> values = new HashMap<>();
    private final Map<T, Identifier> ids = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /**
     * Duplicates overwrite silently here; the game's registries reject them.
     */
    public void register(Identifier id, T value) {
        values.put(id, value);
        ids.put(value, id);
    }

    public Identifier getKey(T value) { return ids.get(value); }

    public T getValue(Identifier id) { return values.get(id); }
}
