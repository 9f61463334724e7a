package net.minecraft.core.particles;

/** Stand-in for Minecraft's particle types. */
public final class ParticleTypes {

    /**
     * Unregistered named records, unlike Minecraft's registered particle types.
     */
    public static final ParticleOptions FLAME = new ParticleOptions("flame");
    public static final ParticleOptions LARGE_SMOKE = new ParticleOptions("large_smoke");
    public static final ParticleOptions CLOUD = new ParticleOptions("cloud");
}
