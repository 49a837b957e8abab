// Stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Creeper extends Mob {
    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }
    /**
     * Returns an empty builder here; Minecraft's adds movement speed.
     */
    public static AttributeSupplier.Builder m_32318_() { return new AttributeSupplier.Builder(); }
}
