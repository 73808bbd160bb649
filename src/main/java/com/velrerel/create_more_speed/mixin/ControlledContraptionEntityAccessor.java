/*
 * Exposes the controllerPos field of ControlledContraptionEntity, so the block-breaking mixin can
 * look up the controller's live speed.
 */
package com.velrerel.create_more_speed.mixin;

import com.simibubi.create.content.contraptions.ControlledContraptionEntity;

import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ControlledContraptionEntity.class)
public interface ControlledContraptionEntityAccessor {

    @Accessor("controllerPos")
    BlockPos createMoreSpeed$getControllerPos();
}
