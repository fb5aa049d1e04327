/*
 * Builds the mod, a command set and a server of two levels holding one minecart each, then drives
 * them as Forge and Mixin would. applyCommandsMixin hands the live dispatcher to a CommandsMixin
 * instance and calls its handler. run executes one command line, ticks the server, then reports
 * each cart's caps and its maximum speed after AbstractMinecartMixin's handler. Fields initialize
 * in order, so the mod exists before the Commands constructor posts RegisterCommandsEvent.
 */
package com.nornetor.minecartspeed.mixin;

import com.nornetor.minecartspeed.MinecartSpeedMod;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.vehicle.AbstractMinecart;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Example host: plays Forge and Mixin for the mod and runs each line of standard input as a command.
public final class ExampleServer {
    // Forge constructs the mod; building the command set posts RegisterCommandsEvent
    private final MinecartSpeedMod mod = new MinecartSpeedMod();
    /**
     * Package-private so tests can call its dispatcher with a source of their own.
     */
    final Commands commands = new Commands(null, null);
    /**
     * One cart per level, so each run prints its cap line twice.
     */
    private final MinecraftServer server = new MinecraftServer(List.of(
        new ServerLevel(List.of(new AbstractMinecart())), new ServerLevel(List.of(new AbstractMinecart()))));

    // As Mixin does when the Commands constructor returns; nothing reads its arguments
    void applyCommandsMixin() throws ReflectiveOperationException {
        CommandsMixin mixin = new CommandsMixin() { };
        // Sets the mixin's private dispatcher field to the live dispatcher, as if the mixin sat
        // inside this Commands.
        var dispatcher = CommandsMixin.class.getDeclaredField("dispatcher");
        dispatcher.setAccessible(true);
        dispatcher.set(mixin, commands.getDispatcher());
        // The callback is not cancellable, and the two nulls fill the constructor's two
        // parameters.
        handler(CommandsMixin.class).invoke(mixin, null, null, new CallbackInfo("", false));
    }

    // Each mixin's one method is its handler
    private static Method handler(Class<?> mixin) {
        // Needs exactly one declared method, since getDeclaredMethods returns them in no fixed
        // order.
        Method method = mixin.getDeclaredMethods()[0];
        method.setAccessible(true);
        return method;
    }

    // Runs a console command, then a server tick
    String run(String line) throws ReflectiveOperationException {
        StringBuilder out = new StringBuilder();
        try {
            // Permission level 4 with two consumers: the first takes replies, the second takes
            // broadcasts with an operator prefix.
            int result = commands.getDispatcher().execute(line, new CommandSourceStack(4,
                text -> out.append(text.getString() + "\n"), text -> out.append("To operators: " + text.getString() + "\n")));
            out.append("Result: " + result + "\n");
        } catch (IllegalArgumentException e) {
            out.append("Error: " + e.getMessage() + "\n");
        }
        // Caps are read only after the tick, whose listeners can change them.
        server.tickServer();
        Method multiplyMaxSpeed = handler(AbstractMinecartMixin.class);
        for (ServerLevel level : server.getAllLevels()) {
            for (AbstractMinecart minecart : level.getEntitiesOfClass(AbstractMinecart.class, null)) {
                // The callback starts from the cart's own maximum; with 2.5 set, the test expects
                // the handler to leave 1.00.
                var maxSpeed = new CallbackInfoReturnable<Double>("", true, minecart.getMaxSpeed(level));
                multiplyMaxSpeed.invoke(new AbstractMinecartMixin() { }, level, maxSpeed);
                // Locale.ROOT keeps a decimal point under the test's German default.
                out.append(String.format(Locale.ROOT, "Rail cap %.2f, air cap %.2f, maximum speed %.2f\n",
                    minecart.getCurrentCartSpeedCapOnRail(), minecart.getMaxSpeedAirLateral(), maxSpeed.getReturnValue()));
            }
        }
        return out.toString();
    }

    public static void main(String[] args) throws Exception {
        ExampleServer example = new ExampleServer();
        example.applyCommandsMixin();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.print(example.run(in.nextLine()));
        }
    }
}
