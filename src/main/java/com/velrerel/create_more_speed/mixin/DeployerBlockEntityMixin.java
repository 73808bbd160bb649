/*
 * After getTimerSpeed returns, the deployer's timer speed is replaced with one computed from its
 * own rotation speed.
 */
package com.velrerel.create_more_speed.mixin;

import com.velrerel.create_more_speed.CreateMoreSpeed;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DeployerBlockEntity.class)
public class DeployerBlockEntityMixin {

    @Inject(method = "getTimerSpeed", at = @At(value = "RETURN"), cancellable = true)
    private void scaleTimerSpeed(CallbackInfoReturnable<Integer> cir) {
        DeployerBlockEntity self = (DeployerBlockEntity) (Object) this;

        float speed = Math.abs(self.getSpeed());
        // At rest the original value is kept.
        if (speed == 0) return;

        float cappedSpeed = Math.min(speed, CreateMoreSpeed.MAX_RPM);
        // The result is twice the capped speed, with a minimum of 8. For example, 256 RPM gives
        // 512 and 2 RPM gives 8.
        cir.setReturnValue(Math.max(8, Math.round(cappedSpeed * 2)));
    }
}
