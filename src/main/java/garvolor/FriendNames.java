/*
 * Builds a display name from three random picks, a first part, a last part and a title. For
 * example "Mor" + "vor" + " " + "the Kind" gives "Morvor the Kind", one of 6 × 6 × 4 = 144 names.
 */
package garvolor;

import java.util.List;

import net.minecraft.util.RandomSource;

public class FriendNames {
    private static final List<String> FIRST = List.of("Mor", "Ka", "Bel", "Tho", "Zel", "Gri");
    private static final List<String> LAST = List.of("bin", "nox", "rath", "mir", "dun", "vor");
    private static final List<String> TITLE = List.of("the Kind", "the Quiet", "the Old", "the Watcher");

    public static String compose(RandomSource r) {
        return pick(FIRST, r) + pick(LAST, r) + " " + pick(TITLE, r);
    }

    private static String pick(List<String> parts, RandomSource r) {
        // The list size is the bound passed to m_188503_, so every part can be picked.
        return parts.get(r.m_188503_(parts.size()));
    }
}
