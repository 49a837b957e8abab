// Stand-in.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public RandomSource(long seed) { super(seed); }
    public int m_188503_(int bound) { return nextInt(bound); }
    public boolean m_188499_() { return nextBoolean(); }
    public double m_188500_() { return nextDouble(); }
    public float m_188501_() { return nextFloat(); }
}
