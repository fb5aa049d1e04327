/*
 * Scales the rail speed cap of every minecart by one server-wide multiplier that operators set by
 * command. The constructor hooks a command-registration listener and a post-tick listener. After
 * each server tick, every level is scanned and each minecart's caps are rewritten from the shared
 * static multiplier, so a command change takes effect on the next tick. The multiplier is held
 * only in a static field.
 */
package com.nornetor.minecartspeed;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(MinecartSpeedMod.MOD_ID)
public final class MinecartSpeedMod {
    public static final String MOD_ID = "minecartspeed";

    private static final double DEFAULT_SPEED_MULTIPLIER = 1.0D;
    /**
     * Base rail cap that the multiplier scales.
     */
    private static final float DEFAULT_RAIL_SPEED = 0.4F;
    // Covers the whole world border horizontally and the full build height range
    private static final AABB WORLD_SCAN_BOX = new AABB(-3.0E7D, -2048.0D, -3.0E7D, 3.0E7D, 2048.0D, 3.0E7D);

    /**
     * Shared by the command handlers, the public setters and the tick handler. The public setter
     * skips the command's 0.1 to 20 range check.
     */
    private static double speedMultiplier = DEFAULT_SPEED_MULTIPLIER;

    public MinecartSpeedMod() {
        RegisterCommandsEvent.BUS.addListener(this::onRegisterCommands);
        TickEvent.ServerTickEvent.Post.BUS.addListener(this::onServerTick);
    }

    public static double getSpeedMultiplier() {
        return speedMultiplier;
    }

    public static void setSpeedMultiplier(double multiplier) {
        speedMultiplier = multiplier;
    }

    public static void resetSpeedMultiplier() {
        speedMultiplier = DEFAULT_SPEED_MULTIPLIER;
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        // Needs permission level 2. The bare command reports the value, "reset" restores 1.0, and
        // a number outside 0.1 to 20 is rejected by Brigadier before setMultiplier runs.
        event.getDispatcher().register(Commands.literal("minecartspeed")
            .requires(source -> source.hasPermission(2))
            .executes(context -> showCurrentMultiplier(context.getSource()))
            .then(Commands.literal("reset")
                .executes(context -> resetMultiplier(context.getSource())))
            .then(Commands.argument("multiplier", DoubleArgumentType.doubleArg(0.1D, 20.0D))
                .executes(context -> setMultiplier(
                    context.getSource(),
                    DoubleArgumentType.getDouble(context, "multiplier")
                ))));
    }

    private void onServerTick(TickEvent.ServerTickEvent.Post event) {
        for (ServerLevel level : event.server().getAllLevels()) {
            // The box spans the whole border and build height, so every minecart in the level is
            // returned.
            for (AbstractMinecart minecart : level.getEntitiesOfClass(AbstractMinecart.class, WORLD_SCAN_BOX)) {
                applySpeed(minecart);
            }
        }
    }

    private static void applySpeed(AbstractMinecart minecart) {
        // For example, a multiplier of 2.5 gives 0.4 × 2.5 = 1.0.
        float targetSpeed = (float) (DEFAULT_RAIL_SPEED * speedMultiplier);
        minecart.setCurrentCartSpeedCapOnRail(targetSpeed);
        // The air cap never drops below the base. A multiplier of 0.5 gives a rail cap of 0.2 but
        // keeps the air cap at 0.4.
        minecart.setMaxSpeedAirLateral(Math.max(DEFAULT_RAIL_SPEED, targetSpeed));
    }

    private static int showCurrentMultiplier(CommandSourceStack source) {
        source.sendSuccess(
            () -> Component.literal("Current minecart speed multiplier: " + formatMultiplier(speedMultiplier)),
            false
        );
        return 1;
    }

    private static int setMultiplier(CommandSourceStack source, double multiplier) {
        speedMultiplier = multiplier;
        source.sendSuccess(
            () -> Component.literal("Minecart speed multiplier set to " + formatMultiplier(multiplier)),
            true
        );
        // The command result is the multiplier times 100, rounded, so 1.25 returns 125.
        return (int) Math.round(multiplier * 100.0D);
    }

    private static int resetMultiplier(CommandSourceStack source) {
        speedMultiplier = DEFAULT_SPEED_MULTIPLIER;
        source.sendSuccess(
            () -> Component.literal("Minecart speed multiplier reset to " + formatMultiplier(DEFAULT_SPEED_MULTIPLIER)),
            true
        );
        return 1;
    }

    static String formatMultiplier(double multiplier) {
        // Locale.ROOT keeps a dot as the decimal separator, so 1.0 formats as "1.00x".
        return String.format(Locale.ROOT, "%.2fx", multiplier);
    }
}
