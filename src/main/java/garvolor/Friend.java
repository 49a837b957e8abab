/*
 * A creeper subclass that overrides goal setup with an empty method, so it keeps the creeper's
 * body and attributes but never acts on goals.
 */
package garvolor;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

// A creeper in looks that does no harm
public class Friend extends Creeper {
    public Friend(EntityType<? extends Friend> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        // None of the creeper's goals, so it never targets, swells or explodes
    }
}
