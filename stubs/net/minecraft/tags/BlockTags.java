// Stand-in.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.world.level.block.*;

public class BlockTags {
    /**
     * Fixed sets, most of them empty, where Minecraft fills tags from data packs.
     */
    public static final Set<Block> f_13106_ = Set.of(Blocks.f_49999_), f_13035_ = Set.of(Blocks.f_50050_), f_198156_ = Set.of(Blocks.f_50352_),
        f_13043_ = Set.of(), f_144258_ = Set.of(), f_144259_ = Set.of(), f_144260_ = Set.of(), f_144261_ = Set.of(), f_144262_ = Set.of(),
        f_144263_ = Set.of();
}
