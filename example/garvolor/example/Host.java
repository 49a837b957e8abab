/*
 * Runs the mod without a game. The static block constructs WarpTheory and posts the mod-bus events
 * once per JVM. Each Host builds a small level with two players, and handle turns one typed line
 * into a command, ticks, chat, a death or a config change, posted as Forge events. Everything the
 * level logs after the previous call comes back ahead of the line's answer, so printed has to move
 * in step with level.log. main feeds standard input through handle until input ends.
 */
package garvolor.example;

import com.mojang.brigadier.CommandDispatcher;

import garvolor.*;

import java.io.*;
import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import tc4revival.research.PlayerKnowledge;

// The example host: does what Forge and a dedicated server do, and reads typed lines
public class Host {
    /**
     * Static so tests can check which renderers Content.Client registered when the static block
     * posted this event.
     */
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    private static final IEventBus BUS = MinecraftForge.EVENT_BUS;

    static {
        // Loads the mod as Forge would: constructs it, then posts the mod bus's events
        new WarpTheory();
        // Posted after the constructor, which is where the mod subscribes its handlers to the mod
        // bus; posted earlier, nothing would answer.
        FMLJavaModLoadingContext.get().getModEventBus().post(new EntityAttributeCreationEvent());
        FMLJavaModLoadingContext.get().getModEventBus().post(RENDERERS);
        // Loads the mod's language entries; the tests read chat texts back by key with
        // Language.getOrDefault.
        Language.load(WarpTheory.ID);
    }

    public final ServerLevel level;
    public final PlayerList players = new PlayerList();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    /**
     * How many level.log lines handle has already returned; the next call returns only the lines
     * after this index.
     */
    private int printed;

    // Flat ground with a pond, a tree, a sapling, two chests, and the players Steve and Alex
    public Host(long seed) {
        level = new ServerLevel(seed);

        // Covers x and z from -20 to 20 and y from 60 to 63, which is 41 × 41 × 4 = 6724
        // positions.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-20, 60, -20), new BlockPos(20, 63, 20))) {
            // The pond is the two top layers (y 62 and 63) where x is 7 to 9 and z is -7 to -5, so
            // 18 blocks. The two lowest layers, y 62 and the top layer each get their own block.
            boolean pond = pos.m_123342_() > 61 && Math.abs(pos.m_123341_() - 8) < 2 && Math.abs(pos.m_123343_() + 6) < 2;
            level.blocks.put(pos, (pond ? Blocks.f_49990_ : pos.m_123342_() < 62 ? Blocks.f_50069_ : pos.m_123342_() < 63 ? Blocks.f_50493_ : Blocks.f_50440_).m_49966_());
        }

        SaplingBlock sapling = (SaplingBlock) Blocks.f_50746_;
        sapling.m_222000_(level, new BlockPos(-7, 64, 6), sapling.m_49966_().m_61124_(SaplingBlock.f_55973_, 1), null);
        level.blocks.put(new BlockPos(-5, 64, 6), sapling.m_49966_());

        for (int i = 0; i < 2; i++) {
            ChestBlockEntity chest = new ChestBlockEntity(new BlockPos(3 + i, 64, 3));
            chest.level = level;
            // The first chest gets 5 apples and 3 bread, the second 12 torches (5 + 7 × 1) and 3
            // iron ingots.
            chest.m_6836_(0, new ItemStack(i == 0 ? "apple" : "torch", 5 + 7 * i));
            chest.m_6836_(1, new ItemStack(i == 0 ? "bread" : "iron_ingot", 3));
            level.blocks.put(chest.m_58899_(), Blocks.f_50087_.m_49966_());
            // Having a block entity is what makes VanishingBlock.hide leave these chests standing.
            level.blockEntities.put(chest.m_58899_(), chest);
        }

        // Drops the log lines that building the world produced, so they are never returned as
        // caused by a line.
        level.log.clear();
        // Commands are registered before the players log in below.
        BUS.post(new RegisterCommandsEvent(commands));

        for (String name : List.of("Steve", "Alex")) {
            ServerPlayer p = new ServerPlayer(level, name);
            // Steve (5 letters) stands at x 0.5 and Alex (4 letters) at x -0.5.
            p.m_7678_(name.length() - 4.5, 64, 0.5, 0, 0);
            players.m_11314_().add(p);
            // Logging in through handle posts the login and datapack sync events, and advances
            // printed past what they logged.
            handle("login " + name);
        }
    }

    /**
     * Gives null for an unknown name; handle turns the NullPointerException that follows into a
     * "Failed" answer.
     */
    public ServerPlayer player(String name) {
        return players.m_11314_().stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
    }

    // Runs a typed line; returns what it caused, then its answer
    public String handle(String line) {
        // Splits into at most three words, so the third keeps its spaces: "chat Steve hi there"
        // gives chat, Steve and "hi there".
        String[] w = line.trim().split(" +", 3);
        String answer = "";

        try {
            // With a slash the first word names the player: "Steve /warptheory …" gives Steve, but
            // "/warptheory …" gives null. Without one the second word is used, or the first if it
            // stands alone. "tick 80" looks up "80" and gets null, which tick never reads.
            ServerPlayer p = player(w[line.contains("/") ? 0 : Math.min(1, w.length - 1)]);

            switch (line.contains("/") ? "/" : w[0]) {
                // Everything after the first slash is the command. A null player runs it with
                // permission 4, a named one with 0, which the tests expect to fail for the event
                // command.
                case "/" -> answer = "-> " + commands.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(players, p, p == null ? 4 : 0));
                case "tick" -> {
                    for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                        level.gameTime++;
                        level.dayTime++;

                        // Iterates over a copy so that a handler replacing a player in the list
                        // cannot break the loop.
                        for (ServerPlayer q : List.copyOf(players.m_11314_())) {
                            q.f_19797_++;
                            BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, q));
                        }

                        // The level ticks after every player has ticked, and VanishingBlock
                        // restores blocks in this event.
                        BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
                    }
                }
                case "chat" -> {
                    ServerChatEvent e = new ServerChatEvent(p, w[2]);
                    // Posted before logging so handlers can rewrite the message; the log shows
                    // what the event holds afterwards.
                    BUS.post(e);
                    level.log.add("<" + p + "> " + e.getMessage().getString());
                }
                // Any integer is accepted, so a negative count takes temporary warp away.
                case "warp" -> PlayerKnowledge.get(p).addWarp(PlayerKnowledge.WarpKind.TEMPORARY, Integer.parseInt(w[2]));
                case "die", "end" -> {
                    // A new entity of the same player, at the spawn
                    ServerPlayer next = new ServerPlayer(level, p.name);
                    // The new entity keeps the UUID, and it takes the old entity's place at the
                    // same index in the list.
                    next.uuid = p.uuid;
                    next.m_7678_(0.5, 64, 0.5, 0, 0);
                    p.alive = false;
                    players.m_11314_().set(players.m_11314_().indexOf(p), next);
                    // The Clone flag is true only for "die", and the respawn flag only for "end",
                    // so the handlers can tell a death from leaving the End.
                    BUS.post(new PlayerEvent.Clone(next, p, w[0].equals("die")));
                    BUS.post(new PlayerEvent.PlayerRespawnEvent(next, w[0].equals("end")));
                }
                case "login" -> {
                    BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
                    BUS.post(new OnDatapackSyncEvent(players, p));
                }
                // A sync with no player stands for a reload that reaches every player.
                case "reload" -> BUS.post(new OnDatapackSyncEvent(players, null));
                // Any name but "enabled" sets the easy recipes flag.
                case "set" -> (w[1].equals("enabled") ? WarpConfig.ENABLED : WarpConfig.EASY).set(Boolean.parseBoolean(w[2]));
                case "show" -> answer = String.format("%s at %.1f %.1f %.1f, effects %s, warp %d, tag %s, day time %d", p, p.x, p.y, p.z,
                    p.effects.values(), WarpState.total(p), p.getPersistentData().m_128469_("WarpTheory"), level.dayTime);
                case "" -> { }
                default -> answer = "Unknown line";
            }
        } catch (RuntimeException e) {
            answer = "Failed: " + e.getMessage();
        }

        // Copies the new lines, because subList is a view of a list that keeps growing.
        List<String> caused = new ArrayList<>(level.log.subList(printed, level.log.size()));
        printed = level.log.size();
        caused.add(answer);
        return String.join("\n", caused);
    }

    // Prints what each line caused, but only ten block changes
    public static void main(String[] args) throws IOException {
        Host host = new Host(args.length > 0 ? Long.parseLong(args[0]) : 1);
        // Rewinds so the first, empty line also prints what the constructor's logins caused.
        host.printed = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

        // Starts with an empty line, so the logins are printed before the first read.
        for (String line = ""; line != null; line = in.readLine()) {
            List<String> out = host.handle(line).lines().toList();
            // Prints every other line first, then at most ten block lines, so the order can differ
            // from the log.
            out.stream().filter(l -> !l.startsWith("block ")).forEach(System.out::println);
            out.stream().filter(l -> l.startsWith("block ")).limit(10).forEach(System.out::println);
        }
    }
}
