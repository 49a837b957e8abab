// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends Entity {
    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("No attributes for " + type);
        m_8099_();
    }
    protected void m_8099_() { }
    /**
     * Does nothing here, while Minecraft marks the mob so it never despawns.
     */
    public void m_21530_() { }
    public void m_8032_() { level.log.add("sound entity." + type + ".ambient at " + m_20183_()); }
}
