/*
 * Keeps each player's warp bookkeeping. Per-event counters and a comma-separated queue of event
 * ids live in a "WarpTheory" compound inside the player's persistent data, while warp amounts come
 * from PlayerKnowledge. queueOne appends a random allowed event and dequeue takes the oldest one
 * off, so queued events run first in, first out. Other keys, such as a pending fall return, share
 * the same tag.
 */
package garvolor;

import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import tc4revival.research.PlayerKnowledge;

public class WarpState {
    // A count for each running event, the queue and a pending fall return, in the persistent data
    public static CompoundTag tag(ServerPlayer p) {
        CompoundTag data = p.getPersistentData();

        // Created on first use, so callers always get a tag held in the persistent data, and
        // changes to it stay with the player.
        if (!data.m_128441_("WarpTheory")) {
            data.m_128365_("WarpTheory", new CompoundTag());
        }

        return data.m_128469_("WarpTheory");
    }

    public static void add(ServerPlayer p, String id, int n) {
        CompoundTag t = tag(p);
        // A missing counter reads as 0, so the first add of 1 stores 1.
        t.m_128405_(id, t.m_128451_(id) + n);
    }

    public static void decrement(ServerPlayer p, String id, int n) {
        CompoundTag t = tag(p);
        int left = t.m_128451_(id) - n;

        // A count that reaches zero or below is removed, not kept: 3 minus 5 removes the key,
        // which keeps an idle player's tag empty.
        if (left > 0) {
            t.m_128405_(id, left);
        } else {
            t.m_128473_(id);
        }
    }

    public static PlayerKnowledge knowledge(ServerPlayer p) {
        return PlayerKnowledge.get(p);
    }

    public static int total(ServerPlayer p) {
        // Sums every warp kind that PlayerKnowledge defines.
        return Arrays.stream(PlayerKnowledge.WarpKind.values()).mapToInt(kind -> knowledge(p).warp(kind)).sum();
    }

    public static void remove(ServerPlayer p, int n) {
        knowledge(p).addWarp(PlayerKnowledge.WarpKind.TEMPORARY, -n);
    }

    // Queues one event, at random among those the warp allows; null when none does
    public static WarpRules.Event queueOne(ServerPlayer p, int warp) {
        // Warp 4 allows nothing and gives null; warp 5 allows only the two fake events.
        List<WarpRules.Event> allowed = WarpRules.EVENTS.stream().filter(e -> e.warp() <= warp).toList();

        if (allowed.isEmpty()) {
            return null;
        }

        // Picks with the player's own random source.
        WarpRules.Event e = allowed.get(p.m_217043_().m_188503_(allowed.size()));
        CompoundTag t = tag(p);
        String queue = t.m_128461_("queue");
        // An empty queue becomes "rain"; "rain" becomes "rain,nausea".
        t.m_128359_("queue", queue.isEmpty() ? e.id() : queue + "," + e.id());
        return e;
    }

    public static String dequeue(ServerPlayer p) {
        CompoundTag t = tag(p);
        // A limit of 2 keeps the rest intact: "nausea,nausea" leaves "nausea" queued. A single id
        // removes the key, and a missing queue reads as empty, gives null and removes the key.
        String[] queue = t.m_128461_("queue").split(",", 2);

        if (queue.length == 1) {
            t.m_128473_("queue");
        } else {
            t.m_128359_("queue", queue[1]);
        }

        return queue[0].isEmpty() ? null : queue[0];
    }
}
