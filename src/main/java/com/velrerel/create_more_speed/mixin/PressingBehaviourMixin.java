/*
 * Speeds up the press in two ways. It scales the running tick speed with rotation speed, and it
 * repeats basin and in-world pressing once per started 512 RPM in each cycle. Both read the same
 * kinetic speed from specifics, capped at MAX_RPM. A null specifics leaves the tick speed
 * unchanged and gives a single operation.
 */
package com.velrerel.create_more_speed.mixin;

import com.velrerel.create_more_speed.CreateMoreSpeed;
import com.simibubi.create.content.kinetics.press.PressingBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PressingBehaviour.class)
public class PressingBehaviourMixin {

    @Inject(method = "getRunningTickSpeed", at = @At(value = "RETURN"), cancellable = true)
    private void scaleProcessingSpeed(CallbackInfoReturnable<Integer> cir) {
        PressingBehaviour self = (PressingBehaviour) (Object) this;
        if (self.specifics == null) return;

        float speed = Math.abs(self.specifics.getKineticSpeed());
        // A press at rest keeps the original tick speed.
        if (speed == 0) return;

        float cappedSpeed = Math.min(speed, CreateMoreSpeed.MAX_RPM);
        // The tick speed is 60/512 of the capped speed, with a minimum of 1. For example, 512 RPM
        // gives 60 and 256 RPM gives 30, while 4 RPM rounds 0.47 down to 0 and is lifted to 1.
        cir.setReturnValue(Math.max(1, Math.round(cappedSpeed * 60F / 512F)));
    }

    @Redirect(method = "tick", at = @At(value = "INVOKE",
            target = "Lcom/simibubi/create/content/kinetics/press/PressingBehaviour;applyOnBasin()V"))
    private void processMultipleBasinOperations(PressingBehaviour self) {
        // Each applyOnBasin call inside tick becomes this loop. The invoker calls the real method
        // directly, so the loop does not recurse.
        int operations = getOperationsPerCycle(self);
        for (int i = 0; i < operations; i++) {
            ((PressingBehaviourAccessor) self).createMoreSpeed$applyOnBasin();
        }
    }

    @Redirect(method = "tick", at = @At(value = "INVOKE",
            target = "Lcom/simibubi/create/content/kinetics/press/PressingBehaviour;applyInWorld()V"))
    private void processMultipleWorldOperations(PressingBehaviour self) {
        // Same repetition for pressing in the world, using the same operation count as for basins.
        int operations = getOperationsPerCycle(self);
        for (int i = 0; i < operations; i++) {
            ((PressingBehaviourAccessor) self).createMoreSpeed$applyInWorld();
        }
    }

    @Unique
    private static int getOperationsPerCycle(PressingBehaviour self) {
        if (self.specifics == null) return 1;

        float speed = Math.min(Math.abs(self.specifics.getKineticSpeed()), CreateMoreSpeed.MAX_RPM);
        // One run per started 512 RPM. For example, 1500 RPM gives 3 runs, zero speed still gives
        // 1, and the default cap gives 128.
        return Math.max(1, (int) Math.ceil(speed / 512F));
    }
}
