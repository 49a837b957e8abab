// Stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Sound events are plain id strings in this stub, not sound event objects.
     */
    public static final String f_11913_ = "entity.generic.explode", f_11837_ = "entity.creeper.primed", f_11852_ = "entity.enderman.teleport",
        f_11749_ = "block.chest.open", f_11747_ = "block.chest.close";
}
