// Stand-in for Create's item on a belt.
package com.simibubi.create.content.kinetics.belt.transport;

import net.minecraft.world.item.ItemStack;

public class TransportedItemStack {
    public ItemStack stack;

    public TransportedItemStack(ItemStack stack) {
        this.stack = stack;
    }

    /**
     * Copies only the stack, unlike Create's copy, which also keeps the belt position.
     */
    public TransportedItemStack copy() {
        return new TransportedItemStack(stack.copyWithCount(stack.getCount()));
    }
}
