package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;

/** Stand-in for Minecraft's server world: players, a random source, and particles sent by printing. */
public class ServerLevel {

    private final List<ServerPlayer> players;
    private final RandomSource random = new RandomSource();

    public ServerLevel(List<ServerPlayer> players) {
        this.players = players;
    }

    public RandomSource getRandom() {
        return random;
    }

    public List<ServerPlayer> players() {
        return players;
    }

    /** Delivers one particle to the player by printing it. */
    public void sendParticles(ServerPlayer player, ParticleOptions type, boolean longDistance, double x, double y, double z, int count, double dx,
                              double dy, double dz, double speed) {
        System.out.printf("%s: %s at (%.2f, %.2f, %.2f) moving (%.3f, %.3f, %.3f)%n", player.name(), type.name(), x, y, z, dx * speed, dy * speed,
                dz * speed);
    }
}
