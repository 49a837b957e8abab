/*
 * Removes blocks for a while and puts them back. hide replaces a block with air and records its
 * old state in one static list shared by all levels. On the END phase of each level tick, restore
 * writes back every entry of that level whose time has come and drops it. The list is only in
 * memory, so entries last as long as the process.
 */
package garvolor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

// Blocks taken away for a while, each put back as it was once the level's time reaches its own
public class VanishingBlock {
    /**
     * until is compared with the level's m_46467_ time, not counted in ticks from hiding.
     */
    private record Hidden(ServerLevel level, BlockPos pos, BlockState state, long until) {
    }

    private static final List<Hidden> HIDDEN = new ArrayList<>();

    public static void hide(ServerLevel level, BlockPos pos, long until) {
        BlockState state = level.m_8055_(pos);

        // A block with a block entity stays, so its contents are not lost
        if (!state.m_60795_() && level.m_7702_(pos) == null && level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3)) {
            HIDDEN.add(new Hidden(level, pos, state, until));
        }
    }

    @SubscribeEvent
    public static void restore(TickEvent.LevelTickEvent e) {
        if (e.phase != TickEvent.Phase.END) {
            return;
        }

        // The iterator's remove deletes restored entries while looping, without skipping the next
        // one.
        for (Iterator<Hidden> i = HIDDEN.iterator(); i.hasNext(); ) {
            Hidden h = i.next();

            // Levels are compared by identity. With until 80, the block returns on the first tick
            // that ends with the time at 80 or more.
            if (h.level() == e.level && e.level.m_46467_() >= h.until()) {
                e.level.m_7731_(h.pos(), h.state(), 3);
                i.remove();
            }
        }
    }
}
