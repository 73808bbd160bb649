// Create's machines as the start runs them.
package example;

import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.ControlledContraptionEntity;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.contraptions.mounted.MountedContraption;
import com.simibubi.create.content.kinetics.base.BlockBreakingMovementBehaviour;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.belt.behaviour.TransportedItemStackHandlerBehaviour;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.content.kinetics.crafter.MechanicalCrafterBlockEntity;
import com.simibubi.create.content.kinetics.crusher.CrushingWheelControllerBlockEntity;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.content.kinetics.millstone.MillstoneBlockEntity;
import com.simibubi.create.content.kinetics.press.BeltPressingCallbacks;
import com.simibubi.create.content.kinetics.press.MechanicalPressBlockEntity;
import com.simibubi.create.content.kinetics.press.PressingBehaviour;
import com.simibubi.create.content.trains.entity.CarriageContraption;
import com.simibubi.create.infrastructure.config.CKinetics;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Machines {
    public static String run(float rpm) {
        CrushingWheelControllerBlockEntity crusher = at(new CrushingWheelControllerBlockEntity(), rpm);
        crusher.tick();
        return "== " + rpm + " RPM\nmax rotation speed setting " + new CKinetics().maxRotationSpeed
                + "\nmillstone speed " + at(new MillstoneBlockEntity(), rpm).getProcessingSpeed()
                + "\ncrafter countdown " + at(new MechanicalCrafterBlockEntity(), rpm).getCountDownSpeed()
                + "\ndeployer timer " + at(new DeployerBlockEntity(), rpm).getTimerSpeed()
                + "\ncrushing step " + (0 - crusher.remainingTime)
                + "\npress tick speed " + press(rpm, false).getRunningTickSpeed()
                + "\npresses on a basin " + press(rpm, true).basinPresses
                + "\npresses in the world " + press(rpm, false).worldPresses
                + "\nbelt in bulk " + belt(rpm, true, 16, 1)
                + "\nbelt one by one " + belt(rpm, false, 16, 1)
                + "\ndrill on a bearing " + drill(new Contraption(), rpm, 0)
                + "\ndrill on a minecart " + drill(new MountedContraption(), 0, rpm)
                + "\ndrill on a train " + drill(new CarriageContraption(), 0, rpm) + "\n";
    }

    static <T extends KineticBlockEntity> T at(T machine, float rpm) {
        machine.setSpeed(rpm);
        return machine;
    }

    static PressingBehaviour press(float rpm, boolean onBasin) {
        PressingBehaviour press = at(new MechanicalPressBlockEntity(), rpm).pressingBehaviour;
        press.onBasin = onBasin;
        press.tick();
        return press;
    }

    public static String belt(float rpm, boolean bulk, int count, int yield) {
        MechanicalPressBlockEntity press = at(new MechanicalPressBlockEntity(), rpm);
        press.bulk = bulk;
        press.yield = yield;
        TransportedItemStackHandlerBehaviour belt = new TransportedItemStackHandlerBehaviour();
        belt.items.add(new TransportedItemStack(new ItemStack("iron_ingot", count)));
        BeltPressingCallbacks.whenItemHeld(belt.items.get(0), belt, press);
        return belt.items.stream().map(item -> item.stack).toList().toString();
    }

    public static float drill(Contraption contraption, float controllerRpm, float savedRpm) {
        MovementContext context = new MovementContext();
        context.world = new Level();
        context.contraption = contraption;
        context.blockEntityData.putFloat("Speed", savedRpm);
        if (contraption.getClass() == Contraption.class) {
            BlockPos bearing = new BlockPos(0, 0, 0);
            contraption.entity = new ControlledContraptionEntity(bearing);
            context.world.blockEntities.put(bearing, at(new KineticBlockEntity(), controllerRpm));
        }
        return new BlockBreakingMovementBehaviour().getBlockBreakingSpeed(context);
    }
}
