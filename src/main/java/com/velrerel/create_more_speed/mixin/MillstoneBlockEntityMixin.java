/*
 * Raises every int constant 512 in the millstone's getProcessingSpeed to MAX_RPM / 16, which is
 * 4096 with the default cap. Math.max keeps 512 when the cap is below 8192.
 */
package com.velrerel.create_more_speed.mixin;

import com.velrerel.create_more_speed.CreateMoreSpeed;
import com.simibubi.create.content.kinetics.millstone.MillstoneBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(MillstoneBlockEntity.class)
public class MillstoneBlockEntityMixin {

    @ModifyConstant(method = "getProcessingSpeed", constant = @Constant(intValue = 512))
    private int increaseProcessingSpeedLimit(int original) {
        return Math.max(original, CreateMoreSpeed.MAX_RPM / 16);
    }
}
