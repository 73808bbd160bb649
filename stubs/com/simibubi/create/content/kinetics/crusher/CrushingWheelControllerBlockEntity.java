// Stand-in for Create's crushing wheel controller.
package com.simibubi.create.content.kinetics.crusher;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

public class CrushingWheelControllerBlockEntity extends KineticBlockEntity {
    public float remainingTime;

    public void tick() {
        remainingTime -= Math.min(Math.abs(getSpeed()) / 16, 20F);
    }
}
