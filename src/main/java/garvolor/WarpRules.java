/*
 * Lists the warp events, each with the least total warp at which it may be chosen and the
 * temporary warp it costs, and finds one by id.
 */
package garvolor;

import java.util.List;

public class WarpRules {
    // An event needs at least its warp, and its cost comes off temporary warp
    public record Event(String id, int warp, int cost) {
    }

    /**
     * Order matters: tests index this list by position and expect command suggestions in it. The
     * lowest threshold is 5, held by the two fake events, so warp below 5 allows nothing.
     */
    public static final List<Event> EVENTS = List.of(
        new Event("rain", 10, 2), new Event("fakeexplosion", 5, 1), new Event("fakecreeper", 5, 1), new Event("poison", 30, 4),
        new Event("nausea", 15, 2), new Event("jump", 15, 2), new Event("blind", 15, 2), new Event("lightning", 50, 6),
        new Event("wither", 80, 15), new Event("friend", 40, 5), new Event("livestock", 35, 4), new Event("bats", 20, 3),
        new Event("wind", 25, 3), new Event("chests", 25, 3), new Event("blink", 40, 5), new Event("fall", 60, 8),
        new Event("acceleration", 45, 5), new Event("decay", 70, 10), new Event("swamp", 70, 10), new Event("blood", 30, 4),
        new Event("ears", 20, 3), new Event("tongue", 20, 3));

    public static Event find(String id) {
        // Gives null for an unknown id.
        return EVENTS.stream().filter(e -> e.id().equals(id)).findFirst().orElse(null);
    }
}
