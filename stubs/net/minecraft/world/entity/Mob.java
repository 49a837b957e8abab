// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;

public class Mob extends Entity {
    public boolean persistent;
    public Mob(EntityType<? extends Mob> type, ServerLevel level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("No attributes for " + type);
        m_8099_();
    }
    protected void m_8099_() { }
    public void m_21530_() { persistent = true; }
    public void m_8032_() { level.log.add("sound entity." + type + ".ambient at " + m_20183_()); }
}
