package com.nornetor.minecartspeed;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public final class MinecartSpeedCommand {
    private MinecartSpeedCommand() {
    }

    /**
     * Registered on the dispatcher by the command constructor injection.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Operators only (permission level 2); the bare command reports, "reset" restores 1.00x,
        // and a number from 0.1 to 20 sets the multiplier.
        dispatcher.register(class_2170.method_9247("minecartspeed")
                .requires(source -> source.method_9259(2))
                .executes(context -> showCurrentMultiplier(context.getSource()))
                .then(class_2170.method_9247("reset").executes(context -> resetMultiplier(context.getSource())))
                .then(
                        class_2170.method_9244("multiplier", DoubleArgumentType.doubleArg(0.1D, 20.0D))
                                .executes(context -> setMultiplier(context.getSource(), DoubleArgumentType.getDouble(context, "multiplier")))
                )
        );
    }

    private static int showCurrentMultiplier(class_2168 source) {
        source.method_9226(
                () -> class_2561.method_43470("Current minecart speed multiplier: " + MinecartSpeedMod.formatMultiplier(MinecartSpeedMod.getSpeedMultiplier())),
                false
        );
        return 1;
    }

    private static int setMultiplier(class_2168 source, double multiplier) {
        MinecartSpeedMod.setSpeedMultiplier(multiplier);
        // Passing true broadcasts the change to other operators; the plain query at the next
        // method passes false.
        source.method_9226(
                () -> class_2561.method_43470("Minecart speed multiplier set to " + MinecartSpeedMod.formatMultiplier(multiplier)),
                true
        );
        // The command result is the multiplier in hundredths, e.g. 1.5 returns 150 and 0.1 returns
        // 10.
        return (int) Math.round(multiplier * 100.0D);
    }

    private static int resetMultiplier(class_2168 source) {
        MinecartSpeedMod.resetSpeedMultiplier();
        source.method_9226(() -> class_2561.method_43470("Minecart speed multiplier reset to 1.00x"), true);
        return 1;
    }
}
