// Stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;

/**
 * Holds the entity and reads its motion only when printed, unlike Minecraft, which copies the
 * motion when built.
 */
public record ClientboundSetEntityMotionPacket(Entity entity) {
    public String toString() { return "motion of " + entity + ": " + entity.motion; }
}
