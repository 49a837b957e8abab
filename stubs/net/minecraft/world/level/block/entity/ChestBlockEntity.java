// Stand-in.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity implements Container {
    private final ItemStack[] items = new ItemStack[27];
    public ChestBlockEntity(BlockPos pos) { super(pos); Arrays.fill(items, ItemStack.f_41583_); }
    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    /**
     * Needs level set, or it throws, while Minecraft's version skips a null level.
     */
    public void m_6596_() { level.log.add("chest at " + m_58899_() + " holds " + Arrays.stream(items).filter(s -> !s.m_41619_()).toList()); }
}
