/*
 * Hooks the return of the minecart's getMaxSpeed and multiplies the computed value by the
 * multiplier, which is read afresh on each call, so a command change applies the next time the
 * limit is asked for.
 */
package com.nornetor.minecartspeed.mixin;

import com.nornetor.minecartspeed.MinecartSpeedMod;

import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Scales the minecart's maximum speed by the configured multiplier.
@Mixin(AbstractMinecart.class)
abstract class AbstractMinecartMixin {
    /**
     * cancellable must be true or setReturnValue cannot replace the result.
     */
    @Inject(method = "getMaxSpeed", at = @At("RETURN"), cancellable = true)
    private void minecartspeed$multiplyMaxSpeed(ServerLevel level, CallbackInfoReturnable<Double> cir) {
        // A returned 0.4 with multiplier 2.0 becomes 0.8.
        cir.setReturnValue(cir.getReturnValue() * MinecartSpeedMod.getSpeedMultiplier());
    }
}
