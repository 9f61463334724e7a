package zalvario;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

/**
 * Spawns rocket exhaust particles at each thruster nozzle and sends them to nearby players.
 */
final class ThrusterEffects {

    /** How far past a block's center the nozzle cast point sits, along the thrust axis. */
    private static final double NOZZLE_OFFSET = 0.6;

    /** Squared distance within which players receive the particles. */
    private static final double VIEW_DISTANCE_SQR = 96 * 96;

    /** A thruster block and the thrust force it contributes, in ship-local frame. */
    record Source(BlockPos localPos, Vector3d thrustOnShip) {
    }

    private ThrusterEffects() {
    }

    static void emit(ServerLevel level, ServerSubLevel ship, AbstractContraptionEntity contraption, List<Source> sources) {
        if (sources.isEmpty()) return;

        RandomSource random = level.getRandom();
        for (Source source : sources) {
            double thrust = source.thrustOnShip().length();
            // Skipping near-zero thrust also keeps the division below from dividing by almost
            // zero.
            if (thrust < 1e-3) continue;

            // Thrust points in +thrustDir on the ship, so exhaust leaves along the opposite axis.
            Vector3d dir = new Vector3d(source.thrustOnShip()).div(-thrust);

            Vec3 nozzle = contraption.toGlobalVector(Vec3.atCenterOf(source.localPos()), 1.0F);
            Vector3d nozzleOnShip = new Vector3d(nozzle.x, nozzle.y, nozzle.z).fma(NOZZLE_OFFSET, dir);
            Vector3d flowVel = Sable.HELPER.getVelocity(level, ship, nozzleOnShip, new Vector3d());
            // nozzleOnShip is in the ship's own frame, and the logical pose places it in the
            // world.
            Vector3d spawnPos = ship.logicalPose().transformPosition(new Vector3d(nozzleOnShip));
            Vector3d exhaustDir = ship.logicalPose().transformNormal(new Vector3d(dir)).normalize();

            // Log-scaled power so plume strength stays readable across several orders of magnitude.
            double power = Math.clamp(Math.log10(1.0 + thrust) / 4.0, 0.25, 1.0);
            // Thrust 9 gives log10(10)/4 = 0.25, the floor, and 9999 reaches the 1.0 cap. Speed
            // therefore runs from 0.36 to 0.7, and cores from 3 to 6.
            double speed = 0.25 + 0.45 * power;
            // div changes flowVel in place. Dividing by the 20 ticks in a second turns it into
            // motion per tick, like particle velocity.
            Vector3d inherit = flowVel.div(20.0);

            int cores = 2 + (int) Math.round(4.0 * power);
            for (int index = 0; index < cores; index++) {
                spawn(level, random, ParticleTypes.FLAME, spawnPos, exhaustDir, inherit, speed, 0.08);
            }

            // Smoke is present most of the time and grows more likely with power.
            if (random.nextFloat() < 0.5 + 0.5 * power) {
                spawn(level, random, ParticleTypes.LARGE_SMOKE, spawnPos, exhaustDir, inherit, speed * 0.6, 0.15);
            }

            // Clouds are rare and wider, more likely at high power.
            if (random.nextFloat() < 0.25 * power) {
                spawn(level, random, ParticleTypes.CLOUD, spawnPos, exhaustDir, inherit, speed * 0.4, 0.2);
            }
        }
    }

    private static void spawn(ServerLevel level, RandomSource random, ParticleOptions type, Vector3d spawnPos, Vector3d dir, Vector3d inherit, double speed,
                              double spread) {
        // Each particle gets 80% to 120% of the given speed, and its position is jittered by up to
        // 0.06 blocks per axis.
        double jetSpeed = speed * (0.8 + 0.4 * random.nextDouble());
        double dx = dir.x() * jetSpeed + inherit.x() + (random.nextDouble() - 0.5) * spread;
        double dy = dir.y() * jetSpeed + inherit.y() + (random.nextDouble() - 0.5) * spread;
        double dz = dir.z() * jetSpeed + inherit.z() + (random.nextDouble() - 0.5) * spread;
        double jitter = 0.12;
        double x = spawnPos.x + (random.nextDouble() - 0.5) * jitter;
        double y = spawnPos.y + (random.nextDouble() - 0.5) * jitter;
        double z = spawnPos.z + (random.nextDouble() - 0.5) * jitter;

        for (ServerPlayer player : level.players()) {
            // Distance accounts for sub-levels, so only players within 96 blocks of the plume are
            // sent each particle.
            if (Sable.HELPER.distanceSquaredWithSubLevels(level, player.position(), x, y, z) <= VIEW_DISTANCE_SQR) {
                // Count 0 makes vanilla treat dx, dy, dz as the particle's velocity, scaled by the
                // final 1.0. The true flag sends it past the normal particle range.
                level.sendParticles(player, type, true, x, y, z, 0, dx, dy, dz, 1.0);
            }
        }
    }
}
