// Stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.builder.ArgumentBuilder;

public class Commands {
    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) { return new ArgumentBuilder<>(name, true); }
    /**
     * The argument type is ignored, unlike Minecraft, which parses with it.
     */
    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, Object type) { return new ArgumentBuilder<>(name, false); }
}
