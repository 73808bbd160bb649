// Stand-in for Create's KineticBlockEntity, turning at a speed in RPM.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.world.level.block.entity.BlockEntity;

public class KineticBlockEntity extends BlockEntity {
    private float speed;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
