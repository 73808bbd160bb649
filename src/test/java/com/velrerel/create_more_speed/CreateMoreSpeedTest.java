/*
 * Runs Create's machines at set RPMs through Machines.run and checks whole lines of its text
 * report, or calls drill and belt directly, against numbers worked out from the RPM with MAX taken
 * from CreateMoreSpeed.MAX_RPM. The mixin test instead walks the compiled mixin package and asks
 * Mixin about each class.
 */
package com.velrerel.create_more_speed;

import com.simibubi.create.content.contraptions.Contraption;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import static example.Machines.belt;
import static example.Machines.drill;
import static example.Machines.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CreateMoreSpeedTest {
    static final int MAX = CreateMoreSpeed.MAX_RPM;

    /**
     * Wrapping each expected line in newlines makes it match a whole report line, so "press tick
     * speed 48" fails on "press tick speed 480".
     */
    static void assertLines(float rpm, String... lines) {
        String out = run(rpm);
        for (String line : lines) assertTrue(out.contains("\n" + line + "\n"), line + " in\n" + out);
    }

    @Test
    void modLoadsWithEveryMixinOfItsPackage() {
        // Auditing makes Mixin apply every pending mixin before the lookups below.
        MixinEnvironment.getCurrentEnvironment().audit();
        for (String file : new File("target/classes/com/velrerel/create_more_speed/mixin").list()) {
            String mixin = "com.velrerel.create_more_speed.mixin." + file.replace(".class", "");
            assertFalse(Mixins.getMixinsForClass(mixin).isEmpty(), mixin);
        }
    }

    @Test
    void maxRotationSpeedDefaultsToMaxRpm() {
        assertLines(0, "max rotation speed setting " + MAX);
    }

    @Test
    void millstoneCapIsLifted() {
        assertLines(MAX, "millstone speed " + MAX / 16);
    }

    @Test
    void crafterCapIsLifted() {
        assertLines(MAX, "crafter countdown " + MAX);
    }

    @Test
    void crushingStepCapIsLifted() {
        assertLines(MAX, "crushing step " + 20F * MAX / 512);
    }

    @Test
    void deployerTimerFollowsRpm() {
        // 2 × 4096 = 8192 lies above the 512 clamp in DeployerBlockEntity, so only a lifted clamp
        // passes.
        assertLines(4096, "deployer timer " + 2 * 4096);
    }

    @Test
    void drillBreaksAtControllerSpeedOverSavedOne() {
        // Controller at 4096, saved speed 16: 4096 / 16 = 256 follows the controller, while the
        // saved speed alone gives 16 / 512.
        assertEquals(4096 / 16F, drill(new Contraption(), 4096, 16));
    }

    @Test
    void pressTickSpeedFollowsRpm() {
        assertLines(4096, "press tick speed " + Math.round(4096 * 60F / 512));
    }

    @Test
    void pressDoesOperationsOnBasinAndInWorld() {
        assertLines(4096, "presses on a basin " + 4096 / 512, "presses in the world " + 4096 / 512);
    }

    @Test
    void beltPressTakesOperationsOffTheStack() {
        // 4096 / 512 = 8 operations take 8 of the 16 ingots, making 8 sheets.
        assertLines(4096, "belt in bulk [8 iron_sheet, 8 iron_ingot]");
    }

    @Test
    void zeroSpeedKeepsCreatesValue() {
        assertLines(0, "deployer timer 0", "press tick speed 0", "drill on a bearing " + 1 / 128F,
                "belt in bulk [1 iron_sheet, 15 iron_ingot]");
    }

    @Test
    void negativeRpmCountsBySizeAndAboveMaxIsCapped() {
        // -2 × MAX runs as MAX: the belt with MAX / 512 + 1 ingots presses MAX / 512 of them and
        // keeps one.
        assertLines(-2 * MAX, "deployer timer " + 2 * MAX, "press tick speed " + Math.round(MAX * 60F / 512),
                "presses in the world " + MAX / 512, "drill on a bearing " + MAX / 16F);
        assertEquals("[" + MAX / 512 + " iron_sheet, 1 iron_ingot]", belt(-2 * MAX, true, MAX / 512 + 1, 1));
    }

    @Test
    void beltPressingInBulkAndOneByOne() {
        assertLines(MAX, "belt in bulk [16 iron_sheet]", "belt one by one [16 iron_sheet]");
        assertLines(4096, "belt one by one [8 iron_sheet, 8 iron_ingot]");
        assertEquals("[16 iron_sheet, 8 iron_ingot]", belt(4096, true, 16, 2));
    }

    @Test
    void drillFloorsByContraptionKind() {
        assertLines(8, "drill on a minecart 1.0", "drill on a train 2.0");
    }
}
