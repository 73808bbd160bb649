// Stand-in for Create's mechanical crafter.
package com.simibubi.create.content.kinetics.crafter;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

public class MechanicalCrafterBlockEntity extends KineticBlockEntity {
    public int getCountDownSpeed() {
        return Math.max(4, Math.min((int) Math.abs(getSpeed()), 250));
    }
}
