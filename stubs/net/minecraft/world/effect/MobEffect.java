// Stand-in.
package net.minecraft.world.effect;

public record MobEffect(String id) {
}
