// Stand-in.
package net.minecraft;

/**
 * Only two of Minecraft's formatting codes.
 */
public enum ChatFormatting { DARK_PURPLE, ITALIC }
