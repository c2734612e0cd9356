/*
 * Draws both entity types with the player model and a 0.5 shadow radius. Each frame it copies the
 * entity's variant into its render state. Every variant, including unknown ones, resolves to
 * textures/entities/void.png.
 */
package net.mcreator.entityfromthevoid.client;

import net.mcreator.entityfromthevoid.EncounterEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.Identifier;

public final class EncounterRenderer extends HumanoidMobRenderer<EncounterEntity, EncounterRenderState, HumanoidModel<EncounterRenderState>> {
    public EncounterRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5F);
    }

    @Override public EncounterRenderState createRenderState() { return new EncounterRenderState(); }

    @Override
    public void extractRenderState(EncounterEntity entity, EncounterRenderState state, float partialTick) {
        // super fills the humanoid pose and equipment fields first, and the variant is then added
        // on top.
        super.extractRenderState(entity, state, partialTick);
        state.variant = entity.variant();
    }

    @Override
    public Identifier getTextureLocation(EncounterRenderState state) {
        // All three branches give "void", so, for example, "screamer" maps to
        // entityfromthevoid:textures/entities/void.png.
        String texture = switch (state.variant) {
            case "the_void" -> "void";
            case "screamer" -> "void";
            default -> "void";
        };
        return Identifier.fromNamespaceAndPath("entityfromthevoid", "textures/entities/" + texture + ".png");
    }
}
