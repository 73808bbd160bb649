/*
 * Changes how fast blocks are broken by moving contraptions so that it follows rotation speed.
 * After getBlockBreakingSpeed returns, the result is replaced by a value derived from that speed,
 * and every 16F constant in the method is raised to MAX_RPM / 16.
 */
package com.velrerel.create_more_speed.mixin;

import com.velrerel.create_more_speed.CreateMoreSpeed;
import com.simibubi.create.content.contraptions.ControlledContraptionEntity;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.contraptions.mounted.MountedContraption;
import com.simibubi.create.content.kinetics.base.BlockBreakingMovementBehaviour;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.trains.entity.CarriageContraption;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BlockBreakingMovementBehaviour.class, remap = false)
public class BlockBreakingMovementBehaviourMixin {

    @Inject(method = "getBlockBreakingSpeed", at = @At(value = "RETURN"), cancellable = true)
    private void useSourceRotationSpeed(MovementContext context, CallbackInfoReturnable<Float> cir) {
        // Minimum speed for each contraption type: 1/128 by default, 1 for mounted contraptions
        // and 2 for train carriages.
        float lowerLimit = 1 / 128F;
        if (context.contraption instanceof MountedContraption) lowerLimit = 1;
        if (context.contraption instanceof CarriageContraption) lowerLimit = 2;

        // The stored "Speed" value is used unless the contraption is controlled and its controller
        // position holds a kinetic block entity, whose live speed then takes over.
        float rotationSpeed = context.blockEntityData.getFloat("Speed");
        if (context.contraption.entity instanceof ControlledContraptionEntity controlledContraption) {
            ControlledContraptionEntityAccessor accessor = (ControlledContraptionEntityAccessor) controlledContraption;
            if (context.world.getBlockEntity(accessor.createMoreSpeed$getControllerPos()) instanceof KineticBlockEntity controller) {
                rotationSpeed = controller.getSpeed();
            }
        }
        // A speed of zero keeps the original return value.
        if (rotationSpeed == 0) return;

        float sourceSpeed = Math.abs(rotationSpeed) / 16F;
        // The result is the speed divided by 16, clamped between lowerLimit and MAX_RPM / 16. For
        // example, 1024 RPM gives 64, and the default cap limits the result to 4096.
        cir.setReturnValue(Math.max(lowerLimit, Math.min(sourceSpeed, CreateMoreSpeed.MAX_RPM / 16F)));
    }

    @ModifyConstant(method = "getBlockBreakingSpeed", constant = @Constant(floatValue = 16F))
    private float overrideGetBlockBreakingSpeed(float constant) {
        // With the default cap every 16F becomes 4096. A cap below 256 leaves the 16F as it is.
        return Math.max(constant, CreateMoreSpeed.MAX_RPM / 16F);
    }
}
