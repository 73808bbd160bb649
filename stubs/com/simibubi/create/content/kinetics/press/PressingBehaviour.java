// Stand-in for Create's press behaviour.
package com.simibubi.create.content.kinetics.press;

import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class PressingBehaviour {
    public PressingBehaviourSpecifics specifics;
    public boolean onBasin;
    public int basinPresses, worldPresses;

    public int getRunningTickSpeed() {
        return (int) Math.min(Math.abs(specifics.getKineticSpeed()) * 60 / 512, 60);
    }

    /**
     * Presses on every call, unlike Create, which presses once per cycle, at its midpoint.
     */
    public void tick() {
        if (onBasin) applyOnBasin();
        else applyInWorld();
    }

    private void applyOnBasin() {
        basinPresses++;
    }

    private void applyInWorld() {
        worldPresses++;
    }

    public interface PressingBehaviourSpecifics {
        boolean tryProcessOnBelt(TransportedItemStack input, List<ItemStack> outputList, boolean simulate);

        boolean canProcessInBulk();

        float getKineticSpeed();
    }
}
