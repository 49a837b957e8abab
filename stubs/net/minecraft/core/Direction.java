// Stand-in.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    public final int dx, dy, dz;
    Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
    public static Direction m_122376_(int i) { return values()[Math.abs(i % 6)]; }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
}
