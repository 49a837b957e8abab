// Stand-in.
package net.minecraft.core;

import java.util.*;

public class BlockPos {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
    protected int x, y, z;
    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_7494_() { return m_6630_(1); }
    public BlockPos m_7495_() { return m_6630_(-1); }
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    public BlockPos m_121945_(Direction d) { return m_7918_(d.dx, d.dy, d.dz); }
    public double m_123331_(BlockPos o) { return Math.pow(x - o.x, 2) + Math.pow(y - o.y, 2) + Math.pow(z - o.z, 2); }
    public MutableBlockPos m_122032_() { return new MutableBlockPos(x, y, z); }
    /**
     * Builds a list of new positions here; Minecraft's version reuses one mutable position across
     * the iteration.
     */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        List<BlockPos> all = new ArrayList<>();
        for (int x = a.x; x <= b.x; x++) {
            for (int y = a.y; y <= b.y; y++) {
                for (int z = a.z; z <= b.z; z++) all.add(new BlockPos(x, y, z));
            }
        }
        return all;
    }
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    public int hashCode() { return (x * 31 + y) * 31 + z; }
    public String toString() { return x + " " + y + " " + z; }
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos m_122173_(Direction d) { x += d.dx; y += d.dy; z += d.dz; return this; }
    }
}
