// Stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.IPlantable;

public record BlockState(Block block, Map<String, Object> values) {
    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(Set<Block> tag) { return tag.contains(block); }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public boolean m_280555_() { return block.solid; }
    public boolean m_280296_() { return block.solid; }
    public boolean m_60804_(ServerLevel level, BlockPos pos) { return block.cube; }
    /**
     * Accepts any property name here, while Minecraft throws for a property the block lacks.
     */
    public BlockState m_61124_(String property, Object value) {
        Map<String, Object> changed = new TreeMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
    /**
     * The plant and facing are ignored here.
     */
    public boolean canSustainPlant(ServerLevel level, BlockPos pos, Direction facing, IPlantable plant) { return block.soil; }
    public String toString() { return values.isEmpty() ? block.name : block.name + values; }
}
