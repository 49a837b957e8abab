// Stand-in.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class EntityAttributeCreationEvent {
    /**
     * Overwrites a repeat silently, where Forge throws on a duplicate type.
     */
    public void put(EntityType<?> type, AttributeSupplier attributes) { type.attributes = attributes; }
}
