// Stand-in.
package tc4revival.research;

import java.util.*;
import net.minecraft.world.entity.Entity;

public class PlayerKnowledge {
    private static final Map<UUID, PlayerKnowledge> ALL = new HashMap<>();
    private final Map<WarpKind, Integer> warp = new EnumMap<>(WarpKind.class);
    public enum WarpKind { PERMANENT, STICKY, TEMPORARY }
    public static PlayerKnowledge get(Entity player) { return ALL.computeIfAbsent(player.m_20148_(), id -> new PlayerKnowledge()); }
    public int warp(WarpKind kind) { return warp.getOrDefault(kind, 0); }
    public void addWarp(WarpKind kind, int amount) { warp.put(kind, Math.max(0, warp(kind) + amount)); }
}
