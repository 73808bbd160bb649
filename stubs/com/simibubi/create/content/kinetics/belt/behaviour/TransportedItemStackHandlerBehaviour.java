// Stand-in for Create's belt item handler.
package com.simibubi.create.content.kinetics.belt.behaviour;

import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class TransportedItemStackHandlerBehaviour {
    public final List<TransportedItemStack> items = new ArrayList<>();

    public void handleProcessingOnItem(TransportedItemStack item, TransportedResult result) {
        int i = items.indexOf(item);
        items.remove(i);
        if (!result.held.stack.isEmpty()) items.add(i, result.held);
        for (ItemStack output : result.outputs) items.add(i++, new TransportedItemStack(output));
    }

    public record TransportedResult(List<ItemStack> outputs, TransportedItemStack held) {
        public static TransportedResult convertToAndLeaveHeld(List<ItemStack> outputs, TransportedItemStack held) {
            return new TransportedResult(outputs, held);
        }

        public List<ItemStack> getOutputs() {
            return outputs;
        }
    }
}
