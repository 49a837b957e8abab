/*
 * Tests the mod end to end through Host. Each test types lines and matches a regular expression
 * against what each line caused. It also checks blocks, player tags and WarpNetwork's static
 * client fields. Each test gets a new Host with seed 1, and the loops build their own with other
 * seeds. WarpNetwork's fields and the configs are static, so they carry over between Hosts.
 */
package garvolor;

import static org.junit.jupiter.api.Assertions.*;

import garvolor.example.Host;

import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.Test;
import tc4revival.config.TCConfig;
import tc4revival.content.TCEffects;

class WarpTheoryTest {
    static {
        // Runs before the field below starts Host's static block, so WarpTheory sees a client dist
        // and registers the renderer handler.
        FMLEnvironment.dist = Dist.CLIENT;
    }

    Host h = new Host(1);

    // Typed lines, each followed by a pattern for what it caused
    void expect(String... steps) {
        for (int i = 0; i < steps.length; i += 2) {
            // Patterns are searched anywhere with DOTALL so "." spans lines; an empty pattern
            // accepts any output.
            String out = h.handle(steps[i]);
            assertTrue(Pattern.compile(steps[i + 1], Pattern.DOTALL).matcher(out).find(), steps[i] + " caused:\n" + out);
        }
    }

    @Test
    void startRegistersTheFriendAndTheEventCommand() {
        assertNotNull(Content.FRIEND.get().attributes);
        assertTrue(Host.RENDERERS.renderers.containsKey(Content.FRIEND.get()));
        // Completions for the event word list every event id in WarpRules order.
        assertEquals(WarpRules.EVENTS.stream().map(WarpRules.Event::id).toList(),
            h.commands.getCompletionSuggestions("warptheory event Steve", new CommandSourceStack(h.players, null, 4)).join());
        // An unknown id gives 0. The console may target @a, but Steve running the same command
        // himself fails.
        expect("/warptheory event Steve nope", "-> 0", "/warptheory event @a rain", "-> 1", "Steve /warptheory event @s rain", "Failed");
    }

    @Test
    void clearKeepsAPendingFallAndExclusiveEventsRefuse() {
        // A snapshot of every block, compared after the hidden blocks come back.
        Map<BlockPos, ?> ground = new HashMap<>(h.level.blocks);
        String e = "/warptheory event ";
        // Moves Steve next to the chests at (3, 64, 3) and (4, 64, 3).
        h.player("Steve").m_7678_(3.5, 64, 3.5, 0, 0);
        // Decay and swamp refuse each other on the same player but not across players, and a
        // second fall is refused. Clearing both players sends two clears yet keeps the pending
        // fall return due at time 80.
        expect(e + "Steve decay", "-> 1", e + "Steve swamp", "-> 0", e + "Alex swamp", "-> 1",
            e + "Alex decay", "-> 0", e + "Steve ears", "ears, pos=0 0 0, value=[1-9]", e + "Steve fall",
            "-> 1", e + "Steve fall", "-> 0", "/warptheory clear @a", "clear.*clear", "show Steve", "tag \\{fallReturn=.*, fallUntil=80},");
        // The chest keeps its block because it has a block entity.
        assertEquals(Blocks.f_50087_, h.level.m_8055_(new BlockPos(3, 64, 3)).m_60734_());
        // The decay removed more than 300 blocks.
        assertTrue(h.level.blocks.size() < ground.size() - 300);
        // Eighty ticks later the fall return fires, and every block is back exactly as it was.
        expect("tick 80", "Steve teleports to 3.5 64.0 3.5");
        assertEquals(ground, h.level.blocks);
    }

    @Test
    void warpCheckTakesTheCostUnlessSwitchedOff() {
        // Run 0 is the baseline. Run 1 switches the mod off, run 2 sets TCConfig's disableWarp,
        // run 3 sets f_35937_ and run 4 gives the warp ward effect. Only the baseline takes a cost
        // and queues an event.
        for (int i = 0; i < 5; i++) {
            h = new Host(2);
            ServerPlayer p = h.player("Steve");
            // Set to 1999 so that the single tick brings f_19797_ to 2000.
            p.f_19797_ = 1999;
            p.m_150110_().f_35937_ = i == 3;
            if (i == 4) {
                p.m_7292_(new MobEffectInstance(TCEffects.WARP_WARD.get(), 100, 0));
            }
            // TCConfig is static, so each run has to set it again.
            TCConfig.SERVER.disableWarp.set(i == 2);
            // Checks the threshold edge: warp 4 queues nothing and warp 5 only a fake event.
            assertNull(WarpState.queueOne(p, 4));
            assertTrue(WarpState.queueOne(p, 5).id().startsWith("fake"));
            expect("set enabled " + (i != 1), "", "warp Steve 10000", "", "tick 1", "", "show Steve", i > 0 ? "warp 10000," : "warp 9\\d{3}, tag \\{.*queue=");
        }
    }

    @Test
    void queueStartsItsEventAndEffectsStackPastMilk() {
        // Two queued nauseas should stack into one 800-tick effect with no cures, and leave the
        // queue empty.
        WarpState.tag(h.player("Steve")).m_128359_("queue", "nausea,nausea");
        expect("tick 400", "world tilts.*nausea for 800 ticks, amplifier 0, cured by \\[]", "show Steve", "tag \\{}");
    }

    @Test
    void everyEventRunsWithItsText() {
        // One pattern per event, in WarpRules order. Acceleration's is empty because it is checked
        // through dayTime.
        List<String> seen = List.of("raining: true", "(?s)^(?!.*explode.*explode).*explode", "creeper.primed", "gets poison", "gets nausea", "gets jump", "gets blind",
            "adds lightning", "adds wither", "adds \\w+ the.*\n.*friend.ambient", "adds (cow|pig|sheep)", "adds bat", "motion of Steve", "chest at", "particles portal",
            "grass_block -> air", "", "-> (dirt|sand|air)", "block", "(?s)blood, pos=\\S+ 64 .*clear_blood", "ears, pos=0 0 0, value=[1-9]", "<Steve> (?!hello)((§k)?[ehlo](§r)?){5}$");

        for (int i = 0; i < 22; i++) {
            h = new Host(3);
            String id = WarpRules.EVENTS.get(i).id(), text = Language.getOrDefault("chat.warptheory." + id);
            expect("/warptheory event Steve " + id, "-> 1", "tick 600", "", "chat Steve hello", "");
            assertTrue(Pattern.compile(seen.get(i)).matcher(String.join("\n", h.level.log)).find(), id);
            // Only acceleration pushes day time past 1200 within the 600 ticks.
            assertEquals(id.equals("acceleration"), h.level.dayTime > 1200);
            // Every event but the two fakes shows the player its chat text, and that text is
            // translated rather than a bare key.
            assertEquals(!id.startsWith("fake"), h.level.log.contains("Steve reads: " + text) && !text.startsWith("chat."), id);
        }
        // Following decayState from stone gives cobblestone, gravel, sand and air, then null.
        assertEquals("stone cobblestone gravel sand air", Stream.iterate(Blocks.f_50069_.m_49966_(), Objects::nonNull, WarpEvents::decayState)
            .map(Object::toString).collect(Collectors.joining(" ")));
    }

    @Test
    void chatIsGarbledWhileTongueLasts() {
        WarpState.add(h.player("Steve"), "tongue", 1);
        // A tongue count of 1 garbles exactly one message; the next comes through unchanged.
        expect("chat Steve hello", "<Steve> (?!hello)", "chat Steve hello", "<Steve> hello");
    }

    @Test
    void deathDropsTheStateButTheEndKeepsIt() {
        WarpState.add(h.player("Steve"), "ears", 5);
        WarpNetwork.send(h.player("Steve"), "blood", BlockPos.f_121853_, 0);
        // Logging in resends the ears count. Returning from the End logs nothing and keeps the
        // tag.
        expect("login Steve", "ears.*value=5", "end Steve", "^$", "show Steve", "ears=5");
        // Ears 5 plus the one blood position makes 6.
        assertEquals(6, WarpNetwork.ears + WarpNetwork.blood.size());
        // A death sends clear and empties both the tag and the client fields.
        expect("die Steve", "type=clear", "show Steve", "tag \\{}");
        assertEquals(0, WarpNetwork.ears + WarpNetwork.blood.size());
    }

    @Test
    void datapackSyncSendsTheEasyRecipesFlag() {
        // A reload sends the flag to both players.
        expect("set easy true", "", "reload", "Steve .*easy_recipes.*value=1.*Alex .*easy_recipes.*value=1");
        assertTrue(WarpNetwork.easyRecipes);
        // Logging in sends exactly two messages to Alex: ears, then the easy recipes flag.
        expect("set easy false", "", "login Alex", "^Alex .*ears.*\nAlex .*easy_recipes, pos=0 0 0, value=0]\n$");
        assertFalse(WarpNetwork.easyRecipes);
    }
}
