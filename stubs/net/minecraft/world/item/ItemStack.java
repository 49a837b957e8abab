// Stand-in.
package net.minecraft.world.item;

public record ItemStack(String item, int count) {
    public static final ItemStack f_41583_ = new ItemStack("air", 0);
    /**
     * Looks only at the count here, while Minecraft also treats an air item as empty.
     */
    public boolean m_41619_() { return count <= 0; }
}
