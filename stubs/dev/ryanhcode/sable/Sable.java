package dev.ryanhcode.sable;

import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

/** Stand-in for Sable's physics helper: ships move without spin. */
public final class Sable {

    public static final Sable HELPER = new Sable();

    public Vector3d getVelocity(ServerLevel level, ServerSubLevel ship, Vector3d pos, Vector3d dest) {
        return dest.set(ship.velocity());
    }

    public double distanceSquaredWithSubLevels(ServerLevel level, Vec3 from, double x, double y, double z) {
        return new Vector3d(from.x, from.y, from.z).distanceSquared(x, y, z);
    }
}
