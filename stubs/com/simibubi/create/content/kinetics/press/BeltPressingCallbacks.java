// Stand-in for Create's belt pressing.
package com.simibubi.create.content.kinetics.press;

import com.simibubi.create.content.kinetics.belt.behaviour.TransportedItemStackHandlerBehaviour;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class BeltPressingCallbacks {
    public static void whenItemHeld(TransportedItemStack transported, TransportedItemStackHandlerBehaviour handler, PressingBehaviour.PressingBehaviourSpecifics specifics) {
        List<ItemStack> outputs = new ArrayList<>();
        // Unlike Create, there is no press wait or canProcessInBulk check: the rest of the stack
        // always stays held.
        if (!specifics.tryProcessOnBelt(transported, null, true) || !specifics.tryProcessOnBelt(transported, outputs, false)) return;
        TransportedItemStack left = transported.copy();
        left.stack.shrink(1);
        handler.handleProcessingOnItem(transported, TransportedItemStackHandlerBehaviour.TransportedResult.convertToAndLeaveHeld(outputs, left));
    }
}
