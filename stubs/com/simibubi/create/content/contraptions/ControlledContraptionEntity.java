// Stand-in for Create's bearing or piston contraption entity.
package com.simibubi.create.content.contraptions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class ControlledContraptionEntity extends Entity {
    protected BlockPos controllerPos;

    public ControlledContraptionEntity(BlockPos controllerPos) {
        this.controllerPos = controllerPos;
    }
}
