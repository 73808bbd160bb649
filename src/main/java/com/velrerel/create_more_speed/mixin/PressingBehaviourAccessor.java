/*
 * Exposes PressingBehaviour's applyOnBasin and applyInWorld, so the pressing mixin can call them
 * several times in one cycle.
 */
package com.velrerel.create_more_speed.mixin;

import com.simibubi.create.content.kinetics.press.PressingBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(PressingBehaviour.class)
public interface PressingBehaviourAccessor {

    @Invoker("applyOnBasin")
    void createMoreSpeed$applyOnBasin();

    @Invoker("applyInWorld")
    void createMoreSpeed$applyInWorld();
}
