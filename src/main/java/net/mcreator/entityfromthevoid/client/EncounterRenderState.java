/*
 * Carries the entity's variant from extraction to texture lookup.
 */
package net.mcreator.entityfromthevoid.client;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public final class EncounterRenderState extends HumanoidRenderState {
    public String variant = "the_void";
}
