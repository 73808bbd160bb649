/*
 * Lets one press cycle on a belt process several items from the held stack, depending on rotation
 * speed, by redirecting three calls inside BeltPressingCallbacks.whenItemHeld. The
 * tryProcessOnBelt redirect runs processing for up to one item per 512 RPM and merges the outputs.
 * It stores the consumed and leftover counts in per-thread state, which the handleProcessingOnItem
 * and ItemStack.shrink redirects then read. The handleProcessingOnItem redirect clears that state.
 * A shrink that runs after the clear falls back to its original amount.
 */
package com.velrerel.create_more_speed.mixin;

import com.velrerel.create_more_speed.CreateMoreSpeed;
import com.simibubi.create.content.kinetics.belt.behaviour.TransportedItemStackHandlerBehaviour;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.content.kinetics.press.BeltPressingCallbacks;
import com.simibubi.create.content.kinetics.press.PressingBehaviour;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(BeltPressingCallbacks.class)
public class BeltPressingCallbacksMixin {

    /**
     * Number of items processed by the last successful non-simulated call on this thread. It stays
     * 0 when nothing was recorded.
     */
    @Unique
    private static final ThreadLocal<Integer> PROCESSED_COUNT = ThreadLocal.withInitial(() -> 0);

    /**
     * Items of the held stack left unprocessed by that call. They are kept on the belt by
     * preserveRemainingBeltItems.
     */
    @Unique
    private static final ThreadLocal<Integer> REMAINING_COUNT = ThreadLocal.withInitial(() -> 0);

    @Redirect(method = "whenItemHeld", at = @At(value = "INVOKE",
            target = "Lcom/simibubi/create/content/kinetics/press/PressingBehaviour$PressingBehaviourSpecifics;tryProcessOnBelt(Lcom/simibubi/create/content/kinetics/belt/transport/TransportedItemStack;Ljava/util/List;Z)Z"))
    private static boolean processMultipleBeltOperations(
            PressingBehaviour.PressingBehaviourSpecifics specifics,
            TransportedItemStack input,
            List<ItemStack> outputList,
            boolean simulate) {
        if (simulate) {
            // A simulated call still makes a single tryProcessOnBelt call, and it passes null
            // instead of the caller's output list.
            return specifics.tryProcessOnBelt(input, null, true);
        }

        // One operation per started 512 RPM, between 1 and MAX_RPM / 512. For example, 1500 RPM
        // gives ceil(2.93) = 3, 0 RPM gives 1, and the default cap allows at most 128.
        int operations = Math.max(1, Math.min((int) Math.ceil(Math.abs(specifics.getKineticSpeed()) / 512F), CreateMoreSpeed.MAX_RPM / 512));
        // Never takes more than the stack holds. A stack of 2 at 3 operations gives consumed 2 and
        // remaining 0.
        int consumed = Math.min(input.stack.getCount(), operations);
        int remaining = input.stack.getCount() - consumed;
        List<ItemStack> processedOutputs = new ArrayList<>();
        boolean processed;

        // Bulk recipes get one call on a batch of the consumed size. Other recipes get one call
        // per item, and the result counts as processed if any single call succeeded.
        if (specifics.canProcessInBulk()) {
            TransportedItemStack batch = input.copy();
            // The batch carries only the consumed count. The held stack is reduced later, through
            // the shrink redirect.
            batch.stack = input.stack.copyWithCount(consumed);
            processed = specifics.tryProcessOnBelt(batch, processedOutputs, false);
        } else {
            processed = false;
            for (int i = 0; i < consumed; i++) {
                TransportedItemStack single = input.copy();
                single.stack = input.stack.copyWithCount(1);
                processed |= specifics.tryProcessOnBelt(single, processedOutputs, false);
            }
        }

        if (processed) {
            // The caller's outputs are replaced by the merged outputs of every successful call,
            // with empty stacks skipped.
            outputList.clear();
            for (ItemStack output : processedOutputs) {
                if (output.isEmpty()) {
                    continue;
                }

                mergeBeltOutput(outputList, output, output.getCount());
            }
            // Counts are only stored on success. The handleProcessingOnItem redirect reads them
            // and then clears them.
            PROCESSED_COUNT.set(consumed);
            REMAINING_COUNT.set(remaining);
        }

        return processed;
    }

    /**
     * Adds count to the first stack in the list that has the same item and components, or else
     * appends a new stack of that count. For example, two outputs of 1 and 2 of the same sheet end
     * up as a single stack of 3.
     */
    @Unique
    private static void mergeBeltOutput(List<ItemStack> outputList, ItemStack output, int count) {
        for (ItemStack existing : outputList) {
            if (!ItemStack.isSameItemSameComponents(existing, output)) {
                continue;
            }

            existing.grow(count);
            return;
        }

        outputList.add(output.copyWithCount(count));
    }

    @Redirect(method = "whenItemHeld", at = @At(value = "INVOKE",
            target = "Lcom/simibubi/create/content/kinetics/belt/behaviour/TransportedItemStackHandlerBehaviour;handleProcessingOnItem(Lcom/simibubi/create/content/kinetics/belt/transport/TransportedItemStack;Lcom/simibubi/create/content/kinetics/belt/behaviour/TransportedItemStackHandlerBehaviour$TransportedResult;)V"))
    private static void preserveRemainingBeltItems(
            TransportedItemStackHandlerBehaviour handler,
            TransportedItemStack input,
            TransportedItemStackHandlerBehaviour.TransportedResult result) {
        // Both values are read and removed, so the next whenItemHeld on this thread starts from 0.
        int consumed = PROCESSED_COUNT.get();
        PROCESSED_COUNT.remove();
        int remainingCount = REMAINING_COUNT.get();
        REMAINING_COUNT.remove();

        // When no batch was recorded, the call goes ahead unchanged.
        if (consumed <= 0) {
            handler.handleProcessingOnItem(input, result);
            return;
        }

        // Leftover items are put back as a held stack beside the outputs. For example, a held
        // stack of 5 with 3 consumed leaves 2 on the belt.
        if (remainingCount > 0) {
            TransportedItemStack remaining = input.copy();
            remaining.stack = input.stack.copyWithCount(remainingCount);
            handler.handleProcessingOnItem(
                    input,
                    TransportedItemStackHandlerBehaviour.TransportedResult.convertToAndLeaveHeld(result.getOutputs(), remaining)
            );
        } else {
            handler.handleProcessingOnItem(input, result);
        }
    }

    @Redirect(method = "whenItemHeld", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/item/ItemStack;shrink(I)V"))
    private static void consumeProcessedBeltItems(ItemStack stack, int amount) {
        // Shrinks by the recorded batch size when one is set, and otherwise by the amount the
        // original code passed.
        int consumed = PROCESSED_COUNT.get();
        stack.shrink(consumed > 0 ? consumed : amount);
    }
}
