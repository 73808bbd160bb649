/*
 * Scales the first float constant 20 in the crushing controller's tick by MAX_RPM / 512, so the
 * limit it sets grows with the mod's cap.
 */
package com.velrerel.create_more_speed.mixin;

import com.velrerel.create_more_speed.CreateMoreSpeed;
import com.simibubi.create.content.kinetics.crusher.CrushingWheelControllerBlockEntity;

import org.spongepowered.asm.mixin.Debug;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Debug(export = true)
@Mixin(CrushingWheelControllerBlockEntity.class)
public class CrushingWheelControllerMixin {

    @ModifyConstant(method = "tick", constant = @Constant(floatValue = 20, ordinal = 0))
    private float increaseMaximumProcessingSpeed(float original) {
        // With the default cap, 65536 / 512 = 128, so 20 becomes 2560. Math.max keeps 20 if the
        // cap is below 512.
        return Math.max(original, CreateMoreSpeed.MAX_RPM / 512F * original);
    }
}
