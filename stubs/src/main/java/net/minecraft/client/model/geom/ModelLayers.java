// Stand-in for the game.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public final class ModelLayers {
    /**
     * A plain identifier here, where the game uses a model layer location.
     */
    public static final Identifier PLAYER = Identifier.fromNamespaceAndPath("minecraft", "player");
}
