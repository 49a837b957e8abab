// Stand-in.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();
    ItemStack m_8020_(int slot);
    default boolean m_7013_(int slot, ItemStack stack) { return true; }
    void m_6836_(int slot, ItemStack stack);
    void m_6596_();
}
