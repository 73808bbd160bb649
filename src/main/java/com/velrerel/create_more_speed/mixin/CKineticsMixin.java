/*
 * Replaces the first int literal 256 in the CKinetics constructor with MAX_RPM, which is 65536 by
 * default, so whatever that literal set up starts at the mod's cap.
 */
package com.velrerel.create_more_speed.mixin;

import com.velrerel.create_more_speed.CreateMoreSpeed;
import com.simibubi.create.infrastructure.config.CKinetics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = CKinetics.class, remap = false)
public class CKineticsMixin {

    @ModifyConstant(method = "<init>", constant = @Constant(intValue = 256, ordinal = 0))
    private int changeMaxRPMDefault(int original) {
        return CreateMoreSpeed.MAX_RPM;
    }
}
