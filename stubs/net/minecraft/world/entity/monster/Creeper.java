// Stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.server.level.ServerLevel;

public class Creeper extends Mob {
    public Creeper(EntityType<? extends Creeper> type, ServerLevel level) { super(type, level); }
    public static AttributeSupplier.Builder m_32318_() { return new AttributeSupplier.Builder(); }
}
