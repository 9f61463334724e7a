package net.minecraft.core.particles;

/** Stand-in for Minecraft's particle options: a particle type by name. */
public record ParticleOptions(String name) {
}
