// Stand-in for Create's MovementContext.
package com.simibubi.create.content.contraptions.behaviour;

import com.simibubi.create.content.contraptions.Contraption;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class MovementContext {
    public Level world;
    public Contraption contraption;
    public CompoundTag blockEntityData = new CompoundTag();
    public float animationSpeed;
}
