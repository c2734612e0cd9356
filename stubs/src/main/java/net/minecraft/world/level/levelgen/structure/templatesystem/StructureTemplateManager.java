// Stand-in for the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.*;
import java.util.Optional;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.minecraft.resources.Identifier;

public final class StructureTemplateManager {
    /**
     * Reads the classpath on every call with no cache, unlike the game.
     */
    public Optional<StructureTemplate> get(Identifier id) {
        try (InputStream in = getClass().getResourceAsStream("/data/" + id.namespace() + "/structure/" + id.path() + ".nbt")) {
            return in == null ? Optional.empty() : Optional.of(new StructureTemplate(id, BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
