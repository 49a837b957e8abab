// Stand-in.
package net.minecraft.world.level.block;

public class Blocks {
    /**
     * Blocks carry only three flags here, and default states have no properties, so a sapling
     * starts without the stage a Minecraft sapling has.
     */
    public static final Block f_50016_ = open("air"), f_49990_ = open("water"), f_49991_ = open("lava"), f_49992_ = full("sand"),
        f_49993_ = full("red_sand"), f_49994_ = full("gravel"), f_50062_ = full("sandstone"), f_50069_ = full("stone"),
        f_50080_ = full("obsidian"), f_50125_ = open("snow"), f_50126_ = full("ice"), f_50127_ = full("snow_block"), f_50129_ = full("clay"),
        f_50134_ = full("netherrack"), f_50135_ = full("soul_sand"), f_50141_ = full("glowstone"), f_50180_ = full("brown_mushroom_block"),
        f_50181_ = full("red_mushroom_block"), f_50191_ = new VineBlock(), f_50195_ = soil("mycelium"), f_50196_ = open("lily_pad"),
        f_50259_ = full("end_stone"), f_50331_ = full("nether_quartz_ore"), f_50352_ = full("terracotta"), f_50440_ = soil("grass_block"),
        f_50493_ = soil("dirt"), f_50546_ = soil("coarse_dirt"), f_50599_ = soil("podzol"), f_50652_ = full("cobblestone"),
        f_50746_ = new SaplingBlock("oak"), f_50747_ = new SaplingBlock("spruce"), f_50748_ = new SaplingBlock("birch"),
        f_50749_ = new SaplingBlock("jungle"), f_50750_ = new SaplingBlock("acacia"), f_50751_ = new SaplingBlock("dark_oak"),
        f_49999_ = full("oak_log"), f_50050_ = new Block("oak_leaves", true, false, false),
        f_50087_ = new Block("chest", true, false, false);
    private static Block full(String name) { return new Block(name, true, true, false); }
    private static Block soil(String name) { return new Block(name, true, true, true); }
    private static Block open(String name) { return new Block(name, false, false, false); }
}
