// Stand-in: the texts of a mod's en_us.json, a "key": "text" pair a line.
package net.minecraft.locale;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;

public class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();
    public static String getOrDefault(String key) { return TEXTS.getOrDefault(key, key); }
    public static void load(String mod) {
        Scanner in = new Scanner(Language.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json"), StandardCharsets.UTF_8);
        // JSON escapes are not decoded here, unlike Minecraft, which parses the file as JSON.
        for (Matcher m = Pattern.compile("\"(.+)\": \"(.*)\"").matcher(in.useDelimiter("\\A").next()); m.find(); ) TEXTS.put(m.group(1), m.group(2));
    }
}
