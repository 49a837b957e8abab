// Stand-in.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.*;
import java.util.function.*;

/**
 * One class with a literal flag here; Brigadier splits literal and argument builders into
 * subclasses.
 */
public class ArgumentBuilder<S> {
    public final String name;
    public final boolean literal;
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public Predicate<S> requirement = s -> true;
    public ToIntFunction<CommandContext<S>> command;
    public BiFunction<CommandContext<S>, SuggestionsBuilder, ?> suggestions;
    public ArgumentBuilder(String name, boolean literal) { this.name = name; this.literal = literal; }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public ArgumentBuilder<S> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, ?> p) { suggestions = p; return this; }
    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
}
