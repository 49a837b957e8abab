// Stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    /**
     * An empty marker here; Brigadier's version reads one unquoted word.
     */
    public static StringArgumentType word() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
}
