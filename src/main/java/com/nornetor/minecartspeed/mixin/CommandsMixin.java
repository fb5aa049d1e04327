/*
 * Registers the minecart speed command whenever the game builds its command tree, by hooking the
 * end of the Commands constructor and handing its dispatcher to MinecartSpeedCommand.register.
 */
package com.nornetor.minecartspeed.mixin;

import com.nornetor.minecartspeed.MinecartSpeedCommand;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.CommandBuildContext;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Commands.class)
abstract class CommandsMixin {
    /**
     * Shadowing exposes the target's private dispatcher field to this mixin.
     */
    @Shadow @Final private CommandDispatcher<CommandSourceStack> dispatcher;

    /**
     * Injecting at RETURN runs after the constructor has assigned the dispatcher, whatever
     * selection was passed.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void minecartspeed$registerCommand(Commands.CommandSelection selection, CommandBuildContext buildContext, CallbackInfo ci) {
        MinecartSpeedCommand.register(dispatcher);
    }
}
