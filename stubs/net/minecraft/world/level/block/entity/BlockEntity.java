// Stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class BlockEntity {
    public ServerLevel level;
    private final BlockPos pos;
    /**
     * Only a position here; Minecraft also requires a type and block state.
     */
    public BlockEntity(BlockPos pos) { this.pos = pos; }
    public BlockPos m_58899_() { return pos; }
}
