// Stand-in: values are read back in the order written.
package net.minecraft.network;

import java.util.*;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();
    public FriendlyByteBuf m_130130_(int value) { values.add(value); return this; }
    public int m_130242_() { return (Integer) values.remove(); }
    public FriendlyByteBuf m_130070_(String text) { values.add(text); return this; }
    public String m_130277_() { return (String) values.remove(); }
    /**
     * Writes three ints here, where Minecraft packs the position into one long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) { return m_130130_(pos.m_123341_()).m_130130_(pos.m_123342_()).m_130130_(pos.m_123343_()); }
    public BlockPos m_130135_() { return new BlockPos(m_130242_(), m_130242_(), m_130242_()); }
}
