/*
 * Raises every int constant 250 in getCountDownSpeed to MAX_RPM, which is 65536 by default, so
 * that limit follows the mod's cap. Math.max keeps 250 if the cap is set lower.
 */
package com.velrerel.create_more_speed.mixin;

import com.velrerel.create_more_speed.CreateMoreSpeed;
import com.simibubi.create.content.kinetics.crafter.MechanicalCrafterBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(MechanicalCrafterBlockEntity.class)
public class MechanicalCrafterBlockEntityMixin {

    @ModifyConstant(method = "getCountDownSpeed", constant = @Constant(intValue = 250))
    private int increaseCountDownSpeedLimit(int original) {
        return Math.max(original, CreateMoreSpeed.MAX_RPM);
    }
}
