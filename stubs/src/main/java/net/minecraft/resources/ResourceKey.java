// Stand-in for the game.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) { return new ResourceKey<>(registry.identifier, location); }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier location) { return new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "root"), location); }

    /**
     * Prints only the location, unlike the game's bracketed registry and location form.
     */
    @Override public String toString() { return identifier.toString(); }
}
