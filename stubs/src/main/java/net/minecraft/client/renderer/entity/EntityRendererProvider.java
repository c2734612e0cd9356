// Stand-in for the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    final class Context {
        /**
         * Bakes no geometry and only wraps the layer id.
         */
        public ModelPart bakeLayer(Identifier layer) { return new ModelPart(layer); }
    }
}
