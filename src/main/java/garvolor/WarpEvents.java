/*
 * Runs warp-driven random events for server players: a periodic roll in the tick handler queues
 * events from the player's warp total, start begins them, and runActive spends them each tick. The
 * per-player compound from WarpState.tag is the shared state: event ids map to remaining counts,
 * and fallReturn and fallUntil hold a pending fall return. start records a count or acts at once,
 * while runActive performs one step per tick and spends one count when a step takes effect.
 * Client-side visuals and flags travel through WarpNetwork messages, and an operator command can
 * force or clear events.
 */
package garvolor;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import tc4revival.config.TCConfig;
import tc4revival.content.TCEffects;
import tc4revival.research.PlayerKnowledge;

public class WarpEvents {
    /**
     * Builds a translatable line with the key "chat.warptheory." plus key, so "rain" gives
     * "chat.warptheory.rain", styled dark purple and italic; start sends it once an event has
     * begun.
     */
    public static void message(ServerPlayer p, String key) {
        p.m_213846_(Component.m_237115_("chat.warptheory." + key).m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
    }

    @SubscribeEvent
    public static void clone(PlayerEvent.Clone e) {
        // A death clone drops the WarpTheory compound from the new player's persistent data, so
        // queued and active events end with death; any other clone carries the original's compound
        // across.
        if (e.isWasDeath()) {
            e.getEntity().getPersistentData().m_128473_("WarpTheory");
        } else if (e.getOriginal().getPersistentData().m_128441_("WarpTheory")) {
            e.getEntity().getPersistentData().m_128365_("WarpTheory", e.getOriginal().getPersistentData().m_128469_("WarpTheory").m_6426_());
        }
    }

    @SubscribeEvent
    public static void respawn(PlayerEvent.PlayerRespawnEvent e) {
        // On every respawn except leaving the End after conquering it, the client is sent "clear"
        // with the zero position and value 0.
        if (!e.isEndConquered() && e.getEntity() instanceof ServerPlayer p) {
            WarpNetwork.send(p, "clear", BlockPos.f_121853_, 0);
        }
    }

    @SubscribeEvent
    public static void login(PlayerEvent.PlayerLoggedInEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) {
            // Sends the ears value stored in the tag at login, so the client receives the count
            // held on the server.
            WarpNetwork.send(p, "ears", BlockPos.f_121853_, WarpState.tag(p).m_128451_("ears"));
        }
    }

    @SubscribeEvent
    public static void definitions(OnDatapackSyncEvent e) {
        // When the event names no player, every player in the list is sent the flag; otherwise
        // only the named player is. The value is 1 when WarpConfig.EASY is on, else 0.
        for (ServerPlayer p : e.getPlayer() == null ? e.getPlayerList().m_11314_() : List.of(e.getPlayer())) {
            WarpNetwork.send(p, "easy_recipes", BlockPos.f_121853_, WarpConfig.EASY.get() ? 1 : 0);
        }
    }

    @SubscribeEvent
    public static void commands(RegisterCommandsEvent e) {
        // Registers "warptheory event <players> <event>" to force an event on each target and
        // "warptheory clear <players>" to wipe their event state; both need the source to pass
        // m_6761_(2).
        e.getDispatcher().register(Commands.m_82127_("warptheory")
            .requires(s -> s.m_6761_(2))
            .then(Commands.m_82127_("event")
                .then(Commands.m_82129_("players", EntityArgument.m_91470_())
                    .then(Commands.m_82129_("event", StringArgumentType.word()).suggests((c, b) -> {
                        // Suggestions list the ids of WarpRules.EVENTS.
                        WarpRules.EVENTS.forEach(x -> b.suggest(x.id()));
                        return b.buildFuture();
                    }).executes(c -> {
                        String id = StringArgumentType.getString(c, "event");

                        // An id that WarpRules cannot find fails the command with 0 before any
                        // player is touched.
                        if (WarpRules.find(id) == null) {
                            return 0;
                        }

                        // The result counts only the players for whom start returned true, so
                        // blocked or failed events lower it.
                        int n = 0;

                        for (ServerPlayer p : EntityArgument.m_91477_(c, "players")) {
                            if (start(p, id)) {
                                n++;
                            }
                        }

                        return n;
                    }))))
            .then(Commands.m_82127_("clear")
                .then(Commands.m_82129_("players", EntityArgument.m_91470_()).executes(c -> {
                    for (ServerPlayer p : EntityArgument.m_91477_(c, "players")) {
                        // Keep a pending fall return so the player is still brought back
                        WarpState.tag(p).m_128431_().removeIf(k -> !k.equals("fallReturn") && !k.equals("fallUntil"));
                        WarpNetwork.send(p, "clear", BlockPos.f_121853_, 0);
                    }
                    // Returns 1 whatever the number of targets.
                    return 1;
                }))));
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        // Acts once per tick, in the END phase, for living server players only.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer p && p.m_6084_()) {
            // While the player is a spectator, only a pending fall return is processed; no events
            // are queued, started or run.
            if (p.m_5833_()) {
                returnFromFall(p);
                return;
            }

            // Checked only when the tick counter is a positive multiple of 2000, and only while
            // warp is enabled in both configs, the ward effect is absent and the player is not in
            // creative.
            if (p.f_19797_ > 0 && p.f_19797_ % 2000 == 0 && WarpConfig.ENABLED.get() && !p.m_150110_().f_35937_ && !TCConfig.SERVER.disableWarp.get() && !p.m_21023_(TCEffects.WARP_WARD.get())) {
                int warp = WarpState.total(p);

                // The draw lies in 0..99 and passes when it is at most sqrt(warp): warp 25 gives
                // 5, so 6 of 100 draws pass, and warp 10000 or more always passes.
                if (warp > 0 && p.m_217043_().m_188503_(100) <= Math.sqrt(warp)) {
                    // queueOne may return null, and then no warp is taken.
                    WarpRules.Event e = WarpState.queueOne(p, warp);
                    if (e != null) {
                        // Removes the smaller of the event cost and the player's temporary warp,
                        // so cost 5 with 3 temporary warp passes 3 to WarpState.remove.
                        WarpState.remove(p, Math.min(e.cost(), WarpState.knowledge(p).warp(PlayerKnowledge.WarpKind.TEMPORARY)));
                    }
                }
            }

            // Every 20 ticks, on a coin flip, at most one queued id is taken and started; nothing
            // here re-queues an id whose start returned false.
            if (p.f_19797_ % 20 == 0 && p.m_217043_().m_188499_()) {
                String id = WarpState.dequeue(p);
                if (id != null) start(p, id);
            }

            // Active events run after the roll and the dequeue, so an event started this tick can
            // take its first step in the same tick.
            runActive(p);
        }
    }

    /**
     * Begins one event by id and reports whether it began. Most ids only add a count under their
     * own key, which runActive spends later, while rain, the four potion ids and fall act at once.
     */
    public static boolean start(ServerPlayer p, String id) {
        RandomSource r = p.m_217043_();
        ServerLevel level = p.m_284548_();
        CompoundTag t = WarpState.tag(p);

        // Decay and swamp exclude each other, and fall is refused while a return is pending,
        // because beginFall would overwrite the stored return point.
        if ((id.equals("decay") && t.m_128441_("swamp")) || (id.equals("swamp") && t.m_128441_("decay")) || (id.equals("fall") && t.m_128441_("fallReturn"))) {
            return false;
        }

        switch (id) {
            case "rain" -> {
                if (!startRain(level)) {
                    return false;
                }
            }
            case "fakeexplosion", "fakecreeper" -> {
                // Fake sounds start silently, without a chat message
                WarpState.add(p, id, 1);
                return true;
            }
            // A single count: runActive retries the spawn every tick until one entity is added.
            case "wither", "friend" -> WarpState.add(p, id, 1);
            // 5 to 14 counts, because m_188503_(10) yields 0..9.
            case "lightning", "livestock", "wind" -> WarpState.add(p, id, 5 + r.m_188503_(10));
            // 15 to 44 counts; chests spends one only when a chest sound plays, so shuffling goes
            // on between sounds.
            case "chests" -> WarpState.add(p, id, 15 + r.m_188503_(30));
            // 10 to 29 successful teleports.
            case "blink" -> WarpState.add(p, id, 10 + r.m_188503_(20));
            // 15 to 44 bat spawns.
            case "bats" -> WarpState.add(p, id, 15 + r.m_188503_(30));
            case "poison", "nausea", "jump", "blind" -> {
                MobEffect effectType = switch (id) {
                    case "poison" -> MobEffects.f_19614_;
                    case "nausea" -> MobEffects.f_19604_;
                    case "jump" -> MobEffects.f_19603_;
                    default -> MobEffects.f_19610_;
                };
                MobEffectInstance old = p.m_21124_(effectType);
                // The duration is 400 ticks plus the old instance's m_19557_ value, so a repeat
                // lengthens the effect; jump gets amplifier 20 and the others 0.
                MobEffectInstance next = new MobEffectInstance(effectType, 400 + (old == null ? 0 : old.m_19557_()), id.equals("jump") ? 20 : 0);
                // No curative items, so milk does not remove the effect
                next.setCurativeItems(new ArrayList<>());
                p.m_7292_(next);
            }
            // Fall stores no count; it ends only through returnFromFall once fallUntil is reached.
            case "fall" -> beginFall(p);
            // 6000 to 17999 counts, one spent every tick.
            case "acceleration" -> WarpState.add(p, id, 6000 + r.m_188503_(12000));
            // 512 to 767 successful block changes.
            case "decay" -> WarpState.add(p, id, 512 + r.m_188503_(256));
            // 256 to 511 steps that swampAt reports as done.
            case "swamp" -> WarpState.add(p, id, 256 + r.m_188503_(256));
            // 64 to 191 blood marks.
            case "blood" -> WarpState.add(p, id, 64 + r.m_188503_(128));
            case "ears" -> {
                WarpState.add(p, id, 10 + r.m_188503_(30));
                // Sends the ears value read back from the tag after the add.
                WarpNetwork.send(p, "ears", BlockPos.f_121853_, t.m_128451_("ears"));
            }
            // 10 to 24 counts, one spent per chat message in chat.
            case "tongue" -> WarpState.add(p, id, 10 + r.m_188503_(15));

            // An unknown id fails and sends no message.
            default -> {
                return false;
            }
        }


        // Reached by every successful id except the fake sounds, which return earlier.
        message(p, id);

        return true;
    }

    /**
     * Advances each active event by one step. A step that took effect spends one count, and keys
     * with no case, such as fallReturn, fallUntil, ears and tongue, are passed over.
     */
    public static void runActive(ServerPlayer p) {
        if (!p.m_6084_()) {
            return;
        }

        // Runs before the spectator exit, so a due fall return still happens for spectators.
        returnFromFall(p);

        if (p.m_5833_()) {
            return;
        }

        CompoundTag t = WarpState.tag(p);
        ServerLevel level = p.m_284548_();
        RandomSource r = p.m_217043_();

        // Loops over a copy of the keys, so the loop is not disturbed when a decrement changes the
        // tag.
        for (String id : List.copyOf(t.m_128431_())) {
            boolean done = false;
            switch (id) {
                case "acceleration" -> {
                    // Adds 2 to the m_46468_ value on every tick and spends a count each time, so
                    // the count equals the remaining ticks.
                    level.m_8615_(level.m_46468_() + 2);
                    done = true;
                }
                case "fakeexplosion", "fakecreeper" -> {
                    // Plays only on game-time multiples of 20; with a count of 1, a single sound
                    // ends the event.
                    if (level.m_46467_() % 20 == 0) {
                        Vec3 pos = fakeSoundPosition(p, id);
                        level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, id.equals("fakeexplosion") ? SoundEvents.f_11913_ : SoundEvents.f_11837_, SoundSource.HOSTILE, 1.0F, 1.0F);
                        done = true;
                    }
                }
                // A spawn event spends a count only when an entity was actually added.
                case "friend", "livestock", "bats", "wither" -> done = spawn(p, id);
                case "lightning" -> {
                    // x and z offsets of -2..2, each the difference of two draws in 0..2, so 0 is
                    // the most likely offset.
                    BlockPos pos = p.m_20183_().m_7918_(r.m_188503_(3) - r.m_188503_(3), 0, r.m_188503_(3) - r.m_188503_(3));
                    // A 1 in 100 chance per tick, and only where m_45527_ holds; otherwise the
                    // count waits.
                    if (r.m_188503_(100) == 0 && level.m_45527_(pos)) {
                        lightning(level, pos);
                        done = true;
                    }
                }
                case "blink" -> {
                    if (level.m_46467_() % 20 == 0) {
                        // blink returns false when none of its eight tries fits, and the count is
                        // then kept.
                        done = blink(p);
                    }
                }
                // Both spend a count only when their helper returns true.
                case "decay" -> done = decay(p);
                case "swamp" -> done = swamp(p);
                case "wind" -> {
                    if (level.m_46467_() % 20 == 0 && r.m_188499_()) {
                        // x and z get pushes in -1..1 from differences of two doubles in 0..1, and
                        // y only 0..1, so the push never points down.
                        p.m_5997_(r.m_188500_() - r.m_188500_(), r.m_188500_(), r.m_188500_() - r.m_188500_());
                        // Sends the changed motion to that player's client.
                        p.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(p));
                        done = true;
                    }
                }
                case "chests" -> {
                    if (level.m_46467_() % 10 == 0) {
                        // chests returns true only on the calls that play a chest sound.
                        done = chests(p);
                    }
                }
                case "blood" -> {
                    // Up to six tries per tick, stopping early once the blood key is gone; each
                    // placed mark spends its own count here rather than through done.
                    for (int i = 0; i < 6 && t.m_128441_(id); i++) {
                        BlockPos pos = random(p, 8);
                        // The spot must be m_46805_, the block above must pass m_46859_, and the
                        // block itself must be non-air and pass m_280555_.
                        if (level.m_46805_(pos) && level.m_46859_(pos.m_7494_()) && !level.m_8055_(pos).m_60795_() && level.m_8055_(pos).m_280555_()) {
                            WarpNetwork.send(p, "blood", pos.m_7494_(), 0);
                            WarpState.decrement(p, id, 1);

                            if (!t.m_128441_(id)) {
                                // When the last mark is spent, the client is told to remove all
                                // blood marks.
                                WarpNetwork.send(p, "clear_blood", BlockPos.f_121853_, 0);
                            }
                        }
                    }
                }
            }

            if (done) {
                WarpState.decrement(p, id, 1);

                if (id.equals("blood") && !t.m_128441_(id)) {
                    WarpNetwork.send(p, "clear_blood", BlockPos.f_121853_, 0);
                }
            }
        }
    }

    private static void returnFromFall(ServerPlayer p) {
        CompoundTag t = WarpState.tag(p);

        // Nothing happens until game time reaches fallUntil, which beginFall sets 80 ticks ahead.
        if (t.m_128441_("fallReturn") && p.m_9236_().m_46467_() >= t.m_128454_("fallUntil")) {
            CompoundTag pos = t.m_128469_("fallReturn");
            // Moves the player to the saved coordinates and zeros f_19789_, then removes both keys
            // so the return runs only once.
            p.m_6021_(pos.m_128459_("x"), pos.m_128459_("y"), pos.m_128459_("z"));
            p.f_19789_ = 0;
            t.m_128473_("fallReturn");
            t.m_128473_("fallUntil");
            blinkParticles(p);
        }
    }

    private static BlockPos random(ServerPlayer p, int range) {
        RandomSource r = p.m_217043_();
        // Each axis is the difference of two draws in 0..range-1, so range 8 gives offsets of
        // -7..7 that cluster around 0.
        return p.m_20183_().m_7918_(r.m_188503_(range) - r.m_188503_(range), r.m_188503_(range) - r.m_188503_(range), r.m_188503_(range) - r.m_188503_(range));
    }

    public static Vec3 fakeSoundPosition(ServerPlayer p, String id) {
        if (id.equals("fakeexplosion")) {
            RandomSource r = p.m_217043_();
            // Uses the truncated coordinates plus -8..7 on each axis.
            return new Vec3((int) p.m_20185_() + r.m_188503_(16) - 8, (int) p.m_20186_() + r.m_188503_(16) - 8, (int) p.m_20189_() + r.m_188503_(16) - 8);
        }

        // Creeper hiss is placed close to the player, derived from the yaw
        double yaw = p.m_6080_();
        // The offset follows the yaw: yaw 0 gives distance 2 and a spot 2 blocks toward -z, while
        // yaw 90 gives distance 0, right at the player.
        double distance = 2.0D * Math.sin(Math.toRadians(90.0D - yaw));
        return new Vec3(p.m_20185_() - distance * Math.sin(Math.toRadians(yaw)), p.m_20186_(), p.m_20189_() - distance * Math.cos(Math.toRadians(yaw)));
    }

    private static boolean spawn(ServerPlayer p, String id) {
        ServerLevel level = p.m_284548_();
        RandomSource r = p.m_217043_();

        for (int i = 0; i < 6; i++) {
            // Range 8 for livestock and bats, 4 for friend and wither.
            BlockPos pos = random(p, !id.equals("friend") && !id.equals("wither") ? 8 : 4);

            // The spot must pass m_46805_ and m_46859_; all events except bats also need m_46859_
            // one block up.
            if (!level.m_46805_(pos) || !level.m_46859_(pos) || !id.equals("bats") && !level.m_46859_(pos.m_7494_())) {
                continue;
            }

            if (id.equals("livestock")) {
                // Livestock drops from 25 blocks up, so the column above must be free
                boolean clear = true;

                // Checks offsets 0 through 25, 26 blocks in all, including the spawn point itself.
                for (int y = 0; y <= 25; y++) {
                    if (!level.m_46859_(pos.m_6630_(y))) {
                        clear = false;
                        break;
                    }
                }

                if (!clear) {
                    continue;
                }

                pos = pos.m_6630_(25);
            }

            var entity = switch (id) {
                case "bats" -> EntityType.f_20549_.m_20615_(level);
                case "friend" -> Content.FRIEND.get().m_20615_(level);
                case "wither" -> EntityType.f_20496_.m_20615_(level);
                default -> livestockType(r).m_20615_(level);
            };

            if (entity != null) {
                // Places the entity at a random point inside the chosen block, with a random yaw
                // and zero pitch.
                entity.m_7678_(pos.m_123341_() + r.m_188500_(), pos.m_123342_() + r.m_188500_(), pos.m_123343_() + r.m_188500_(), r.m_188501_() * 360.0F, 0.0F);

                if (id.equals("wither")) {
                    // A wither is only placed on a solid block and where it collides with nothing.
                    // Otherwise the next of the six attempts is tried.
                    if (!level.m_8055_(pos.m_7495_()).m_280555_() || !level.m_45786_(entity)) {
                        continue;
                    }

                    ((WitherBoss) entity).m_31506_();
                    lightning(level, pos);
                    level.m_5594_(null, pos, SoundEvents.f_11913_, SoundSource.HOSTILE, 4.0F, (1.0F + (r.m_188501_() - r.m_188501_()) * 0.2F) * 0.7F);
                    level.m_8767_(ParticleTypes.f_123812_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
                }

                if (id.equals("friend")) {
                    // The friend's name comes from FriendNames.compose.
                    entity.m_6593_(Component.m_237113_(FriendNames.compose(r)));
                    ((Mob) entity).m_21530_();
                }

                // If the add fails, the loop moves on to the next of the six tries.
                if (level.m_7967_(entity)) {
                    if (entity instanceof Mob m) {
                        m.m_8032_();
                    }

                    return true;
                }
            }
        }

        return false;
    }

    private static void lightning(ServerLevel level, BlockPos pos) {
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);

        if (bolt != null) {
            bolt.m_20219_(Vec3.m_82539_(pos));
            level.m_7967_(bolt);
        }
    }

    private static boolean blink(ServerPlayer p) {
        ServerLevel l = p.m_284548_();
        RandomSource r = p.m_217043_();

        // Up to eight spots within -15..15 on each axis; the first loaded spot with two passing
        // blocks above a solid one wins.
        for (int i = 0; i < 8; i++) {
            BlockPos pos = random(p, 16);
            if (l.m_46805_(pos) && l.m_46859_(pos) && l.m_46859_(pos.m_7494_()) && l.m_8055_(pos.m_7495_()).m_280555_()) {
                // Keeps the random x and z fraction but the block's exact y, with yaw in -360..360
                // and pitch in -90..90.
                p.m_8999_(l, pos.m_123341_() + r.m_188500_(), pos.m_123342_(), pos.m_123343_() + r.m_188500_(), (r.m_188501_() - r.m_188501_()) * 360.0F, (r.m_188501_() - r.m_188501_()) * 90.0F);
                blinkParticles(p);
                return true;
            }
        }

        return false;
    }

    private static void blinkParticles(ServerPlayer p) {
        // Shared by blink and returnFromFall.
        WarpNetwork.blink(p);
        p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    private static void beginFall(ServerPlayer p) {
        ServerLevel l = p.m_284548_();
        CompoundTag t = WarpState.tag(p);
        CompoundTag back = new CompoundTag();
        back.m_128347_("x", p.m_20185_());
        back.m_128347_("y", p.m_20186_());
        back.m_128347_("z", p.m_20189_());
        t.m_128365_("fallReturn", back);
        // After 80 ticks returnFromFall moves the player back, and the same time is passed to
        // VanishingBlock.hide.
        long until = l.m_46467_() + 80L;
        t.m_128356_("fallUntil", until);
        BlockPos origin = p.m_20183_();

        // Hide every block in the columns around the player until the return time
        for (int x = origin.m_123341_() - 5; x < origin.m_123341_() + 5; x++) {
            for (int z = origin.m_123343_() - 5; z < origin.m_123343_() + 5; z++) {
                for (int y = l.m_141937_(); y < l.m_151558_(); y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (l.m_46805_(pos)) {
                        VanishingBlock.hide(l, pos, until);
                    }
                }
            }
        }

        l.m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    public static EntityType<?> livestockType(RandomSource random) {
        // Each of the three types has an equal chance.
        return List.of(EntityType.f_20557_, EntityType.f_20510_, EntityType.f_20520_).get(random.m_188503_(3));
    }

    public static boolean startRain(ServerLevel level) {
        ServerLevelData weather = (ServerLevelData) level.m_6106_();
        // If it is already raining the event fails, and start returns false without a message.
        if (weather.m_6534_()) {
            return false;
        }
        // Sets both weather flags to true.
        weather.m_5565_(true);
        weather.m_5557_(true);
        return true;
    }

    public static List<ChestBlockEntity> nearbyChests(ServerLevel level, BlockPos center) {
        List<ChestBlockEntity> found = new ArrayList<>();

        // Scans the cube within 8 on each axis and keeps spots with squared distance at most 64:
        // the corner (8,8,8) has 192 and is skipped, while (8,0,0) has 64 and is kept.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-8, -8, -8), center.m_7918_(8, 8, 8))) {
            if (pos.m_123331_(center) <= 64.0 && level.m_46805_(pos) && level.m_7702_(pos) instanceof ChestBlockEntity chest) {
                found.add(chest);
            }
        }

        return found;
    }

    public static boolean shuffleChestContents(RandomSource random, Container first, Container second) {
        // A container with no slots cannot be drawn from, so the call fails.
        if (first.m_6643_() == 0 || second.m_6643_() == 0) {
            return false;
        }

        int a = random.m_188503_(first.m_6643_());
        int b = random.m_188503_(second.m_6643_());
        ItemStack firstStack = first.m_8020_(a);
        ItemStack secondStack = second.m_8020_(b);
        // Each stack must be accepted by the slot it moves into; otherwise neither container
        // changes.
        if (!first.m_7013_(a, secondStack) || !second.m_7013_(b, firstStack)) {
            return false;
        }

        first.m_6836_(a, secondStack);
        second.m_6836_(b, firstStack);
        first.m_6596_();
        second.m_6596_();

        // Reports false when both stacks report m_41619_, which makes shuffleChests retry.
        return !firstStack.m_41619_() || !secondStack.m_41619_();
    }

    public static void shuffleChests(RandomSource random, Container first, Container second) {
        // Retries once when the first swap reported false.
        if (!shuffleChestContents(random, first, second)) {
            shuffleChestContents(random, first, second);
        }
    }

    private static boolean chests(ServerPlayer p) {
        ServerLevel level = p.m_284548_();
        List<ChestBlockEntity> chests = nearbyChests(level, p.m_20183_());

        if (chests.isEmpty()) {
            return false;
        }

        RandomSource random = p.m_217043_();
        // Both picks may land on the same chest, so a swap can stay inside one chest.
        ChestBlockEntity first = chests.get(random.m_188503_(chests.size()));
        ChestBlockEntity second = chests.get(random.m_188503_(chests.size()));
        // Only 1 in 10 calls plays an open or close sound, and only those calls spend the event's
        // count.
        boolean sounded = random.m_188503_(10) == 0;

        if (sounded) {
            boolean opening = random.m_188499_();
            BlockPos pos = (opening ? first : second).m_58899_();
            level.m_6263_(null, pos.m_123341_(), pos.m_123342_() + 0.5D, pos.m_123343_(), opening ? SoundEvents.f_11749_ : SoundEvents.f_11747_, SoundSource.BLOCKS, 0.5F, 0.9F + random.m_188501_() * 0.1F);
        }

        // The shuffle happens whether or not a sound played.
        shuffleChests(random, first, second);

        return sounded;
    }

    private static boolean exposed(ServerLevel level, BlockPos pos) {
        for (Direction d : Direction.values()) {
            // Exposed means at least one of the six neighbours is not solid.
            if (!level.m_8055_(pos.m_121945_(d)).m_280555_()) {
                return true;
            }
        }

        return false;
    }

    public static BlockState decayState(BlockState old) {
        // An explicit mapping wins; otherwise blocks in tag f_13035_ or any IPlantable become
        // f_50016_, and everything else gives null, meaning no change.
        BlockState mapped = decayMappingState(old);

        if (mapped != null) {
            return mapped;
        }

        return !old.m_204336_(BlockTags.f_13035_) && !(old.m_60734_() instanceof IPlantable) ? null : Blocks.f_50016_.m_49966_();
    }

    public static BlockState decayMappingState(BlockState old) {
        Block block = old.m_60734_();
        Block to = null;

        // Walks a fixed chain in which the first matching block or tag decides the target; the
        // result is the target's default state, so old's properties are not carried over.
        if (!old.m_204336_(BlockTags.f_13106_) && block != Blocks.f_50180_ && block != Blocks.f_50181_) {
            if (block != Blocks.f_50440_ && block != Blocks.f_50599_) {
                if (block == Blocks.f_50493_ || block == Blocks.f_50546_ || block == Blocks.f_50062_ || block == Blocks.f_49994_ || block == Blocks.f_50129_ || block == Blocks.f_50135_) {
                    to = Blocks.f_49992_;
                } else if (block == Blocks.f_50069_ || block == Blocks.f_49991_ || block == Blocks.f_50134_ || block == Blocks.f_50259_ || block == Blocks.f_50080_ || block == Blocks.f_50141_) {
                    to = Blocks.f_50652_;
                } else if (block == Blocks.f_50652_) {
                    to = Blocks.f_49994_;
                } else if (block == Blocks.f_49992_ || block == Blocks.f_49993_ || block == Blocks.f_49990_ || block == Blocks.f_50125_) {
                    to = Blocks.f_50016_;
                } else if (block == Blocks.f_50126_ || block == Blocks.f_50127_) {
                    to = Blocks.f_49990_;
                } else if (block == Blocks.f_50195_) {
                    to = Blocks.f_50440_;
                } else if (old.m_204336_(BlockTags.f_198156_)) {
                    // Within tag f_198156_, f_50352_ becomes f_50129_ and every other member
                    // becomes f_50352_.
                    to = block == Blocks.f_50352_ ? Blocks.f_50129_ : Blocks.f_50352_;
                } else if (block == Blocks.f_50331_) {
                    to = Blocks.f_50134_;
                } else if (old.m_204336_(BlockTags.f_144262_) || old.m_204336_(BlockTags.f_144259_) || old.m_204336_(BlockTags.f_144263_) || old.m_204336_(BlockTags.f_13043_) || old.m_204336_(BlockTags.f_144258_) || old.m_204336_(BlockTags.f_144261_) || old.m_204336_(BlockTags.f_144260_)) {
                    to = Blocks.f_50069_;
                }
            } else {
                to = Blocks.f_50493_;
            }
        } else {
            to = Blocks.f_50493_;
        }

        return to == null ? null : to.m_49966_();
    }

    private static boolean decay(ServerPlayer p) {
        ServerLevel l = p.m_284548_();
        BlockPos pos = random(p, 8);

        // Unloaded spots, spots with six solid neighbours and blocks with a block entity return
        // false, so no count is spent.
        if (!l.m_46805_(pos) || !exposed(l, pos) || l.m_7702_(pos) != null) {
            return false;
        }

        BlockState old = l.m_8055_(pos);
        BlockState replacement = decayState(old);

        if (replacement == null) {
            return false;
        }

        // Flag 3 updates neighbours and sends the change to clients; the result decides whether a
        // count is spent.
        boolean result = l.m_7731_(pos, replacement, 3);
        if (result && replacement.m_60795_()) {
            // Plays the break effect (level event 2001) for the old state only when the
            // replacement is air.
            l.m_46796_(2001, pos, Block.m_49956_(old));
        }

        return result;
    }

    private static boolean swamp(ServerPlayer p) {
        return swampAt(p.m_284548_(), random(p, 8), p.m_217043_());
    }

    /**
     * Tries the rules in order and applies the first that fits, returning whether runActive should
     * spend a count; the shared checks match those in decay.
     */
    public static boolean swampAt(ServerLevel l, BlockPos pos, RandomSource r) {
        if (!l.m_46805_(pos) || !exposed(l, pos) || l.m_7702_(pos) != null) {
            return false;
        }

        BlockState old = l.m_8055_(pos);
        BlockPos up = pos.m_7494_();

        // Places f_50196_ on water when the block above passes m_46859_.
        if (old.m_60713_(Blocks.f_49990_) && l.m_46859_(up)) {
            return l.m_7731_(up, Blocks.f_50196_.m_49966_(), 3);
        }

        if (old.m_60734_() instanceof SaplingBlock sapling) {
            // Passes the sapling to m_222000_ with its stage property set to 1, and counts as
            // success whatever follows.
            sapling.m_222000_(l, pos, old.m_61124_(SaplingBlock.f_55973_, 1), r);
            return true;
        }

        if (old.m_204336_(BlockTags.f_13035_) || old.m_204336_(BlockTags.f_13106_)) {
            return growSwampVine(l, pos, r);
        }

        // Half the time, when old can sustain f_50746_, one outcome is chosen: a plant above 1/2
        // of the time, m_214148_ growth 1/4, and f_50440_ to f_50599_ 1/4; true is returned even
        // if the chosen outcome does nothing.
        if (r.m_188499_() && old.canSustainPlant(l, pos, Direction.UP, (IPlantable) Blocks.f_50746_)) {
            if (r.m_188499_()) {
                BlockState above = l.m_8055_(up);

                // Only air or a plantable that is not a sapling gets replaced.
                if (above.m_60795_() || above.m_60734_() instanceof IPlantable && !(above.m_60734_() instanceof SaplingBlock)) {
                    Block plant = List.of(Blocks.f_50746_, Blocks.f_50747_, Blocks.f_50748_, Blocks.f_50749_, Blocks.f_50750_, Blocks.f_50751_).get(r.m_188503_(6));
                    l.m_7731_(up, plant.m_49966_(), 3);
                }
            } else if (r.m_188499_()) {
                if (l.m_46859_(up) && old.m_60734_() instanceof BonemealableBlock grow) {
                    grow.m_214148_(l, r, pos, old);
                }
            } else if (l.m_46859_(up) && old.m_60713_(Blocks.f_50440_)) {
                l.m_7731_(pos, Blocks.f_50599_.m_49966_(), 3);
            }

            return true;
        }

        if (r.m_188499_() && canTurnToSwampWater(l, pos)) {
            // Copies the block above when it is in tag f_13106_; otherwise places water.
            return l.m_7731_(pos, l.m_8055_(up).m_204336_(BlockTags.f_13106_) ? l.m_8055_(up) : Blocks.f_49990_.m_49966_(), 3);
        }

        // The last rule covers only mapped blocks that pass m_280296_, are not in tag f_13106_,
        // and are neither f_50493_ nor f_50440_.
        if (decayMappingState(old) == null || !old.m_280296_() || old.m_204336_(BlockTags.f_13106_) || old.m_60713_(Blocks.f_50493_) || old.m_60713_(Blocks.f_50440_)) {
            return false;
        }

        // Becomes f_50493_ under a block that passes m_280296_; otherwise f_50440_ or f_50599_ at
        // even odds.
        return l.m_7731_(pos, l.m_8055_(up).m_280296_() ? Blocks.f_50493_.m_49966_() : (r.m_188499_() ? Blocks.f_50440_ : Blocks.f_50599_).m_49966_(), 3);
    }

    public static boolean growSwampVine(ServerLevel level, BlockPos origin, RandomSource random) {
        // target is mutable and keeps every step it takes, so later attempts start from wherever
        // the last accepted side left it.
        BlockPos.MutableBlockPos target = origin.m_122032_();

        for (int attempt = 0; attempt < 6; attempt++) {
            // Horizontal directions only (indices 2..5)
            Direction side = Direction.m_122376_(2 + random.m_188503_(4));
            BlockPos support = target.m_121945_(side.m_122424_());
            BlockState state = level.m_8055_(support);

            // A failed support check spends the attempt without moving target.
            if (!state.m_60804_(level, support) || !state.m_280555_()) {
                continue;
            }

            target.m_122173_(side);
            if (level.m_46859_(target)) {
                // Sets the vine's face property for the side opposite the step, so the vine faces
                // back toward the block it came from.
                BlockState vine = Blocks.f_50191_.m_49966_().m_61124_(VineBlock.m_57883_(side.m_122424_()), true);
                level.m_7731_(target, vine, 3);
                return true;
            }
        }

        return false;
    }

    public static boolean canTurnToSwampWater(ServerLevel level, BlockPos pos) {
        BlockState old = level.m_8055_(pos);
        BlockState cover = level.m_8055_(pos.m_7494_());

        // The spot must be air or have a decay mapping, and the block above must be air, in tag
        // f_13106_, or plantable.
        if ((old.m_60795_() || decayMappingState(old) != null) && (cover.m_60795_() || cover.m_204336_(BlockTags.f_13106_) || cover.m_60734_() instanceof IPlantable)) {
            for (Direction direction : Direction.values()) {
                if (direction == Direction.UP) {
                    continue;
                }

                BlockState state = level.m_8055_(pos.m_121945_(direction));
                // Every side except up must be a full solid block or water. Otherwise the spot
                // could not hold water.
                if (!state.m_60804_(level, pos.m_121945_(direction)) && !state.m_60713_(Blocks.f_49990_)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    // Shuffles words and letters and obfuscates some characters with formatting codes
    public static String garble(String message, RandomSource random) {
        ArrayList<String> words = new ArrayList<>();

        // Splits on runs of whitespace and joins with single spaces, so repeated spaces and line
        // breaks collapse.
        for (String word : message.split("\\s+")) {
            StringBuilder chars = new StringBuilder();

            for (int offset = 0; offset < word.length(); ) {
                // Steps by code point, so characters made of two chars stay whole.
                int code = word.codePointAt(offset);
                offset += Character.charCount(code);

                String c = new String(Character.toChars(code));

                if (random.m_188503_(5) == 0) {
                    // About one character in five is wrapped in §k and §r, and the §r ends that
                    // formatting for what follows.
                    c = "§k" + c + "§r";
                }

                // Each character goes to the end or the front at even odds, so "ab" can come out
                // as "ab" or "ba".
                if (random.m_188499_()) {
                    chars.append(c);
                } else {
                    chars.insert(0, c);
                }
            }

            // Words are placed the same way, at the end or the front.
            if (random.m_188499_()) {
                words.add(chars.toString());
            } else {
                words.add(0, chars.toString());
            }
        }

        return String.join(" ", words);
    }

    @SubscribeEvent
    public static void chat(ServerChatEvent e) {
        ServerPlayer p = e.getPlayer();

        // Only while a tongue count remains, and each garbled message spends one count.
        if (WarpState.tag(p).m_128451_("tongue") > 0) {
            e.setMessage(Component.m_237113_(garble(e.getRawText(), p.m_217043_())));
            WarpState.decrement(p, "tongue", 1);
        }
    }
}
