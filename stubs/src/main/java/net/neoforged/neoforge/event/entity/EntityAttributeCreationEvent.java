// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.neoforged.bus.api.Event;

public final class EntityAttributeCreationEvent extends Event {
    /**
     * Overwrites silently; NeoForge throws on a duplicate.
     */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier map) {
        type.attributes = map;
    }
}
