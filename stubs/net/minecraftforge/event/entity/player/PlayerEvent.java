// Stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;

public class PlayerEvent {
    public record Clone(Entity getEntity, Entity getOriginal, boolean isWasDeath) {
    }
    public record PlayerRespawnEvent(Entity getEntity, boolean isEndConquered) {
    }
    public record PlayerLoggedInEvent(Entity getEntity) {
    }
}
