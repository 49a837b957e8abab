// Stand-in.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final List<String> suggestions = new ArrayList<>();
    public void suggest(String text) { suggestions.add(text); }
    /**
     * Yields a plain list, not Brigadier's Suggestions object.
     */
    public CompletableFuture<List<String>> buildFuture() { return CompletableFuture.completedFuture(suggestions); }
}
