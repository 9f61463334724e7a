package net.minecraft.core;

/** Stand-in for Minecraft's block position: integer block coordinates. */
public record BlockPos(int x, int y, int z) {
}
