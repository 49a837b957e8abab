// Stand-in.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public record Component(String key, String text) {
    public static Component m_237115_(String key) { return new Component(key, null); }
    public static Component m_237113_(String text) { return new Component(null, text); }
    /**
     * The formats are ignored here, while Minecraft applies them as a style.
     */
    public Component m_130944_(ChatFormatting... formats) { return this; }
    public String getString() { return text != null ? text : Language.getOrDefault(key); }
}
