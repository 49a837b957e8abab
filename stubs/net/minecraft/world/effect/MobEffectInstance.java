// Stand-in: milk cures an effect unless the items are changed.
package net.minecraft.world.effect;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public record MobEffectInstance(MobEffect effect, int m_19557_, int amplifier, List<ItemStack> getCurativeItems) {
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, new ArrayList<>(List.of(new ItemStack("milk_bucket", 1)))); }
    public void setCurativeItems(List<ItemStack> items) {
        getCurativeItems.clear();
        getCurativeItems.addAll(items);
    }
    public String toString() { return effect.id() + " for " + m_19557_ + " ticks, amplifier " + amplifier + ", cured by " + getCurativeItems; }
}
