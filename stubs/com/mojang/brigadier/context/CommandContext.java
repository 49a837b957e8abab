// Stand-in.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S getSource, Map<String, String> args) {
    /**
     * Arguments stay raw strings, so this only casts.
     */
    public <V> V getArgument(String name, Class<V> type) { return type.cast(args.get(name)); }
}
