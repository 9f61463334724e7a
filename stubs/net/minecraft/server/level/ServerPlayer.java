package net.minecraft.server.level;

import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's server-side player: a name and a position. */
public record ServerPlayer(String name, Vec3 position) {
}
