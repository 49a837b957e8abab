// Stand-in.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final String name;
    public final boolean solid, cube, soil;
    public Block(String name, boolean solid, boolean cube, boolean soil) { this.name = name; this.solid = solid; this.cube = cube; this.soil = soil; }
    public BlockState m_49966_() { return new BlockState(this, Map.of()); }
    /**
     * Returns the state's hash code here, not Minecraft's registry id for the state.
     */
    public static int m_49956_(BlockState state) { return state.hashCode(); }
    public String toString() { return name; }
}
