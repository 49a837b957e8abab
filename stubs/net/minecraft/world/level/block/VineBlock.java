// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public class VineBlock extends Block {
    public VineBlock() { super("vine", false, false, false); }
    /**
     * Returns the face's lowercase name here, not a block property.
     */
    public static String m_57883_(Direction face) { return face.name().toLowerCase(); }
}
