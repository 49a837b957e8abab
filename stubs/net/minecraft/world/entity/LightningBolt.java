// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<?> type, ServerLevel level) { super(type, level); }
}
