package garvolor;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;

// A creeper in looks that does no harm
public class Friend extends Creeper {
    public Friend(EntityType<? extends Friend> type, ServerLevel level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        // None of the creeper's goals, so it never targets, swells or explodes
    }
}
