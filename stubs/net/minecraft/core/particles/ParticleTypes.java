// Stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Particle types are plain id strings in this stub, unlike Minecraft, where they are particle
     * type objects.
     */
    public static final String f_123812_ = "explosion_emitter", f_123760_ = "portal";
}
