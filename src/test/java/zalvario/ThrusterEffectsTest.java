/*
 * Runs ThrusterEffects.emit on the example's scene with a ServerLevel whose sendParticles records
 * each call instead of printing it. The tests then check who received particles, where they start,
 * which way flames move, how many flames each thrust gives, and that a tiny thrust or no sources
 * sends nothing. Each call to emit builds a fresh list, so no recorded state carries from one test
 * to the next.
 */
package zalvario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zalvario.ThrusterEffectsExample.SOURCES;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.Test;

/**
 * Checks the particles that ThrusterEffects.emit sends for the example's scene.
 */
public class ThrusterEffectsTest {

    /** A particle sent to a player. */
    record Sent(ServerPlayer player, ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
    }

    /**
     * The sources are varargs so that a test can pass one source or none. Each record keeps the
     * player, type, position and motion but drops count, longDistance and speed.
     */
    private static List<Sent> emit(ThrusterEffects.Source... sources) {
        List<Sent> sent = new ArrayList<>();
        ThrusterEffects.emit(new ServerLevel(ThrusterEffectsExample.PLAYERS) {
            @Override
            public void sendParticles(ServerPlayer player, ParticleOptions type, boolean longDistance, double x, double y, double z, int count,
                                      double dx, double dy, double dz, double speed) {
                sent.add(new Sent(player, type, x, y, z, dx, dy, dz));
            }
        }, ThrusterEffectsExample.SHIP, ThrusterEffectsExample.CONTRAPTION, List.of(sources));
        return sent;
    }

    private static long flames(ThrusterEffects.Source source) {
        // Compares against the shared FLAME constant by reference and leaves out every other
        // particle type.
        return emit(source).stream().filter(particle -> particle.type() == ParticleTypes.FLAME).count();
    }

    @Test
    public void sendsExhaustFromTheNozzleToNearPlayersOnly() {
        List<Sent> sent = emit(SOURCES.get(0));
        assertTrue(sent.size() >= 3);
        for (Sent particle : sent) {
            // Every record must go to NEAR. The far player, about 200 blocks off, must never
            // appear.
            assertEquals(ThrusterEffectsExample.NEAR, particle.player());
            // Ship frame (2.5, 0.5, -0.1), turned and moved by the pose.
            assertEquals(99.9, particle.x(), 0.06);
            assertEquals(64.5, particle.y(), 0.06);
            assertEquals(-2.5, particle.z(), 0.06);
            if (particle.type() == ParticleTypes.FLAME) {
                // Along the turned exhaust, -x, plus the ship's velocity over 20 ticks.
                assertTrue(particle.dx() - 0.1 < -0.2);
                assertEquals(0.2, particle.dz(), 0.04);
            }
        }
    }

    @Test
    public void powerSetsTheFlameCores() {
        // A thrust of 5 must give three flame cores and a thrust of 20000 must give six.
        assertEquals(3, flames(SOURCES.get(0)));
        assertEquals(6, flames(SOURCES.get(1)));
    }

    @Test
    public void skipsNearZeroThrustAndNoSources() {
        // A thrust of 1e-4 must count as near zero, and an empty source list must send nothing
        // either.
        assertTrue(emit(SOURCES.get(2)).isEmpty());
        assertTrue(emit().isEmpty());
    }
}
