// Stand-in for Create's deployer.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

public class DeployerBlockEntity extends KineticBlockEntity {
    public int getTimerSpeed() {
        float speed = Math.abs(getSpeed() * 2);
        return speed == 0 ? 0 : (int) Math.max(8, Math.min(speed, 512));
    }
}
