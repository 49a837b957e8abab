// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface BonemealableBlock {
    /**
     * Only the grow step exists here; Minecraft also asks whether bonemeal applies.
     */
    void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state);
}
