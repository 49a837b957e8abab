// Stand-in.
package net.minecraft.client.renderer.entity;

public class CreeperRenderer {
    /**
     * Renders nothing and ignores the context.
     */
    public CreeperRenderer(EntityRendererProvider.Context context) { }
}
