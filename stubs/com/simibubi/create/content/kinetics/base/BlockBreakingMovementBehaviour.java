// Stand-in for Create's drill and saw behaviour.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.content.contraptions.behaviour.MovementContext;

public class BlockBreakingMovementBehaviour {
    public float getBlockBreakingSpeed(MovementContext context) {
        return Math.max(1 / 128F, Math.min(Math.abs(context.animationSpeed) / 512, 16F));
    }
}
