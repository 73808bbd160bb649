// Stand-in for Create's train contraption.
package com.simibubi.create.content.trains.entity;

import com.simibubi.create.content.contraptions.Contraption;

public class CarriageContraption extends Contraption {
}
