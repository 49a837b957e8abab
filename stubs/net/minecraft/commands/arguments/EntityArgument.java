// Stand-in.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
    public static EntityArgument m_91470_() { return new EntityArgument(); }
    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        List<ServerPlayer> found = source.players().m_11314_().stream()
            .filter(p -> selector.equals("@a") || selector.equals(p.name) || selector.equals("@s") && p == source.player()).toList();
        if (found.isEmpty()) throw new IllegalArgumentException("No player was found");
        return found;
    }
}
