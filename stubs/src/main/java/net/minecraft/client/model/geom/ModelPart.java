// Stand-in for the game.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public record ModelPart(Identifier layer) {
}
