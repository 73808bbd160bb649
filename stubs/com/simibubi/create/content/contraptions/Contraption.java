// Stand-in for Create's Contraption.
package com.simibubi.create.content.contraptions;

import net.minecraft.world.entity.Entity;

public class Contraption {
    public Entity entity;
}
