// Stand-in for Create's millstone.
package com.simibubi.create.content.kinetics.millstone;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

public class MillstoneBlockEntity extends KineticBlockEntity {
    public int getProcessingSpeed() {
        return Math.max(1, Math.min((int) Math.abs(getSpeed() / 16), 512));
    }
}
