/*
 * Builds a fixed scene and passes it once to ThrusterEffects.emit with the printing ServerLevel,
 * so each particle sent shows up as one line of output. The test reuses these constants. The ship
 * is turned a quarter turn about Y and placed at (100, 64, 0), and the contraption sits two blocks
 * along the ship's x.
 */
package zalvario;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaterniond;
import org.joml.Vector3d;

/**
 * Does the host's part for one server tick.
 */
public final class ThrusterEffectsExample {

    /**
     * NEAR stands about 7.5 blocks from (99.9, 64.5, -2.5), where the test expects the first
     * source's particles to start. The other player is about 200 blocks away and should receive
     * nothing.
     */
    static final ServerPlayer NEAR = new ServerPlayer("near", new Vec3(100, 64, 5));
    static final List<ServerPlayer> PLAYERS = List.of(NEAR, new ServerPlayer("far", new Vec3(300, 64, 0)));

    /**
     * A turn of Math.PI / 2 about Y maps ship-frame (x, y, z) to (z, y, -x), so ship +z points
     * along world +x. The velocity (2, 0, 4) is in blocks per second, which is (0.1, 0, 0.2) per
     * tick.
     */
    static final ServerSubLevel SHIP = new ServerSubLevel(
            new ServerSubLevel.Pose(new Quaterniond().rotateY(Math.PI / 2), new Vector3d(100, 64, 0)), new Vector3d(2, 0, 4));
    static final AbstractContraptionEntity CONTRAPTION = new AbstractContraptionEntity(new Vec3(2, 0, 0));
    /**
     * The thrust sizes 5, 20000 and 1e-4 cover the three cases the test checks: a small flame, a
     * larger flame count, and a thrust too near zero to emit anything.
     */
    static final List<ThrusterEffects.Source> SOURCES = List.of(
            new ThrusterEffects.Source(new BlockPos(0, 0, 0), new Vector3d(0, 0, 5)),
            new ThrusterEffects.Source(new BlockPos(0, 1, 0), new Vector3d(0, 0, 20000)),
            new ThrusterEffects.Source(new BlockPos(0, 2, 0), new Vector3d(0, 0, 1e-4)));

    public static void main(String[] args) {
        ThrusterEffects.emit(new ServerLevel(PLAYERS), SHIP, CONTRAPTION, SOURCES);
    }
}
