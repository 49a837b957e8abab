// Stand-in.
package net.minecraftforge.common;

/**
 * Empty here; Forge's interface declares getPlant and getPlantType.
 */
public interface IPlantable {
}
