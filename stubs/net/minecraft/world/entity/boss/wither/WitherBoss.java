// Stand-in.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.*;
import net.minecraft.server.level.ServerLevel;

public class WitherBoss extends Mob {
    public WitherBoss(EntityType<? extends WitherBoss> type, ServerLevel level) { super(type, level); }
    /**
     * Does nothing here; Minecraft starts the wither's invulnerable spawn phase.
     */
    public void m_31506_() { }
}
