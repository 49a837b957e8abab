// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

public class SaplingBlock extends Block implements IPlantable, BonemealableBlock {
    public static final String f_55973_ = "stage";
    public SaplingBlock(String wood) { super(wood + "_sapling", false, false, false); }
    public void m_222000_(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (!Integer.valueOf(1).equals(state.values().get(f_55973_))) {
            level.m_7731_(pos, state.m_61124_(f_55973_, 1), 4);
            return;
        }
        // Places a fixed four-log trunk and leaf box, ignoring the random and the wood, where
        // Minecraft grows that wood's tree.
        for (BlockPos leaves : BlockPos.m_121940_(pos.m_7918_(-1, 2, -1), pos.m_7918_(1, 4, 1))) {
            if (level.m_46859_(leaves)) level.m_7731_(leaves, Blocks.f_50050_.m_49966_(), 3);
        }
        for (int y = 0; y < 4; y++) level.m_7731_(pos.m_6630_(y), Blocks.f_49999_.m_49966_(), 3);
    }
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { m_222000_(level, pos, state, random); }
}
