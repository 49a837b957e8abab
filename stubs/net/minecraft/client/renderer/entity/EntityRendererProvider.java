// Stand-in.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    Object create(Context context);
    /**
     * Empty here, unlike Minecraft's, which carries rendering resources.
     */
    class Context {
    }
}
