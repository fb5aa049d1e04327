package com.nornetor.minecartspeed.mixin;

import com.nornetor.minecartspeed.MinecartSpeedCommand;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2170.class)
abstract class CommandsMixin {
    /**
     * The dispatcher this command set builds; registering here adds the command to it.
     */
    @Shadow @Final private CommandDispatcher<class_2168> field_9832;

    /**
     * Injecting at constructor return means the dispatcher field is already assigned and vanilla
     * commands are in place before this command is added.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void minecartspeed$registerCommand(class_2170.class_5364 selection, class_7157 buildContext, CallbackInfo ci) {
        MinecartSpeedCommand.register(field_9832);
    }
}
