/*
 * Defines the operator-only minecartspeed command that reads, sets or resets the speed multiplier
 * held by MinecartSpeedMod. With no argument it reports the current value, the reset literal
 * restores the default, and a number between 0.1 and 20 replaces the value.
 */
package com.nornetor.minecartspeed;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public final class MinecartSpeedCommand {
    private MinecartSpeedCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The permission check covers all three branches because they hang off the one root
        // literal.
        dispatcher.register(Commands.literal("minecartspeed")
                .requires(source -> source.hasPermission(2))
                .executes(context -> showCurrentMultiplier(context.getSource()))
                .then(Commands.literal("reset").executes(context -> resetMultiplier(context.getSource())))
                .then(
                        Commands.argument("multiplier", DoubleArgumentType.doubleArg(0.1D, 20.0D))
                                .executes(context -> setMultiplier(context.getSource(), DoubleArgumentType.getDouble(context, "multiplier")))
                )
        );
    }

    private static int showCurrentMultiplier(CommandSourceStack source) {
        // The false flag shows the reading only to the caller, while set and reset pass true so
        // the change is also reported to other operators.
        source.sendSuccess(
                () -> Component.literal("Current minecart speed multiplier: " + MinecartSpeedMod.formatMultiplier(MinecartSpeedMod.getSpeedMultiplier())),
                false
        );
        return 1;
    }

    private static int setMultiplier(CommandSourceStack source, double multiplier) {
        MinecartSpeedMod.setSpeedMultiplier(multiplier);
        source.sendSuccess(
                () -> Component.literal("Minecart speed multiplier set to " + MinecartSpeedMod.formatMultiplier(multiplier)),
                true
        );
        // The command result is the multiplier in hundredths, so 1.5 returns 150 and 0.1 returns
        // 10.
        return (int) Math.round(multiplier * 100.0D);
    }

    private static int resetMultiplier(CommandSourceStack source) {
        MinecartSpeedMod.resetSpeedMultiplier();
        source.sendSuccess(() -> Component.literal("Minecart speed multiplier reset to 1.00x"), true);
        return 1;
    }
}
