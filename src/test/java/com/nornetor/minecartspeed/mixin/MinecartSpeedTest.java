/*
 * Drives one shared ExampleServer that has the mixin applied. The tests check the minecartspeed
 * command's replies, result codes and the caps printed after each tick, including refusals and
 * agreement with a server that lacks the mixin.
 */
package com.nornetor.minecartspeed.mixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;

import org.junit.BeforeClass;
import org.junit.Test;

// The multiplier is static, so each test sets the state it reads.
public class MinecartSpeedTest {
    private static final ExampleServer example = new ExampleServer();

    @BeforeClass
    public static void start() throws Exception {
        // A decimal comma, which the multiplier must not take
        Locale.setDefault(Locale.GERMANY);
        // Only the shared example gets the mixin; forgeOnly in the last test does not.
        example.applyCommandsMixin();
    }

    @Test
    public void sets() throws Exception {
        String set = "Minecart speed multiplier set to 2.50x\n";
        // The caller and the operators each get the reply, and the following tick already applies
        // 2.5: 0.4 × 2.5 = 1.00.
        assertEquals(set + "To operators: " + set + "Result: 250\n"
            + "Rail cap 1.00, air cap 1.00, maximum speed 1.00\n".repeat(2), example.run("minecartspeed 2.5"));
        // At 0.5 the rail cap and the maximum fall to 0.20, while the air cap stays at 0.40.
        assertTrue(example.run("minecartspeed 0.5").endsWith("Rail cap 0.20, air cap 0.40, maximum speed 0.20\n"));
    }

    @Test
    public void resetsAndShows() throws Exception {
        example.run("minecartspeed 3");
        assertTrue(example.run("minecartspeed reset").endsWith("To operators: Minecart speed multiplier reset to 1.00x\n"
            + "Result: 1\n" + "Rail cap 0.40, air cap 0.40, maximum speed 0.40\n".repeat(2)));
        assertTrue(example.run("minecartspeed").startsWith("Current minecart speed multiplier: 1.00x\nResult: 1\n"));
    }

    @Test
    public void refusesValuesOutOfRangeAndNonOperators() throws Exception {
        example.run("minecartspeed 2");
        // Permission level 1 fails the requirement, so the dispatcher throws before either null
        // consumer is used.
        assertThrows(IllegalArgumentException.class,
            () -> example.commands.getDispatcher().execute("minecartspeed 5", new CommandSourceStack(1, null, null)));
        // Still 2x, so the caps stay at 0.80
        assertTrue(example.run("minecartspeed 30").matches("Error: .*\n(Rail cap 0.80, .*\n){2}"));
    }

    @Test
    public void modsOwnCommandAnswersAsTheMixinsDoes() throws Exception {
        // Without CommandsMixin, only MinecartSpeedMod's listener registers the command
        ExampleServer forgeOnly = new ExampleServer();
        // The multiplier is shared, so forgeOnly runs each line after example has already set the
        // same state.
        for (String line : List.of("minecartspeed 2.5", "minecartspeed", "minecartspeed reset")) {
            assertEquals(example.run(line), forgeOnly.run(line));
        }
    }
}
