// Stand-in.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerLevel;

/**
 * Carries only the phase here, not Forge's side and type.
 */
public class TickEvent {
    public enum Phase { START, END }
    public final Phase phase;
    public TickEvent(Phase phase) { this.phase = phase; }
    public static class PlayerTickEvent extends TickEvent {
        public final Entity player;
        public PlayerTickEvent(Phase phase, Entity player) { super(phase); this.player = player; }
    }
    public static class LevelTickEvent extends TickEvent {
        public final ServerLevel level;
        public LevelTickEvent(Phase phase, ServerLevel level) { super(phase); this.level = level; }
    }
}
