// Stand-in.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", true);
    public void register(ArgumentBuilder<S> command) { root.then(command); }
    /**
     * Unknown or incomplete input throws IllegalArgumentException in this stub, unlike Brigadier,
     * which throws CommandSyntaxException.
     */
    public int execute(String input, S source) {
        Map<String, String> args = new HashMap<>();
        ArgumentBuilder<S> node = walk(input, source, args);
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.applyAsInt(new CommandContext<>(source, args));
    }
    public CompletableFuture<List<String>> getCompletionSuggestions(String input, S source) {
        Map<String, String> args = new HashMap<>();
        SuggestionsBuilder builder = new SuggestionsBuilder();
        for (ArgumentBuilder<S> child : walk(input, source, args).children) {
            if (child.literal) builder.suggest(child.name);
            else if (child.suggestions != null) child.suggestions.apply(new CommandContext<>(source, args), builder);
        }
        return builder.buildFuture();
    }
    private ArgumentBuilder<S> walk(String input, S source, Map<String, String> args) {
        ArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            // Any argument node takes any word, and the first match wins, with no type parsing.
            node = node.children.stream().filter(c -> (!c.literal || c.name.equals(word)) && c.requirement.test(source)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown command at " + word));
            args.put(node.name, word);
        }
        return node;
    }
}
