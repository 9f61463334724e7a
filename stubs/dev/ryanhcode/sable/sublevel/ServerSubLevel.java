package dev.ryanhcode.sable.sublevel;

import org.joml.Quaterniond;
import org.joml.Vector3d;

/** Stand-in for Sable's ship: a pose and a velocity in blocks per second. */
public record ServerSubLevel(Pose logicalPose, Vector3d velocity) {

    /** A rotation, then a move into the world. */
    public record Pose(Quaterniond rotation, Vector3d position) {

        public Vector3d transformPosition(Vector3d v) {
            return rotation.transform(v).add(position);
        }

        public Vector3d transformNormal(Vector3d v) {
            return rotation.transform(v);
        }
    }
}
