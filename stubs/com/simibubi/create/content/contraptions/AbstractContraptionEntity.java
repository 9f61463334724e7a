package com.simibubi.create.content.contraptions;

import net.minecraft.world.phys.Vec3;

/** Stand-in for Create's contraption entity: placed at an anchor in the ship's frame. */
public record AbstractContraptionEntity(Vec3 anchor) {

    public Vec3 toGlobalVector(Vec3 local, float partialTicks) {
        return new Vec3(local.x + anchor.x, local.y + anchor.y, local.z + anchor.z);
    }
}
