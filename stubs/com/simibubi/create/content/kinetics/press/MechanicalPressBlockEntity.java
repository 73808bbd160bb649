// Stand-in for Create's mechanical press: iron ingots into iron sheets.
package com.simibubi.create.content.kinetics.press;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class MechanicalPressBlockEntity extends KineticBlockEntity implements PressingBehaviour.PressingBehaviourSpecifics {
    public final PressingBehaviour pressingBehaviour = new PressingBehaviour();
    public boolean bulk;
    public int yield = 1;

    {
        pressingBehaviour.specifics = this;
    }

    /**
     * Only iron ingots qualify, unlike Create, which matches the input against pressing recipes.
     */
    public boolean tryProcessOnBelt(TransportedItemStack input, List<ItemStack> outputList, boolean simulate) {
        if (!input.stack.item.equals("iron_ingot")) return false;
        if (!simulate) outputList.add(new ItemStack("iron_sheet", (bulk ? input.stack.getCount() : 1) * yield));
        return true;
    }

    public boolean canProcessInBulk() {
        return bulk;
    }

    public float getKineticSpeed() {
        return getSpeed();
    }
}
