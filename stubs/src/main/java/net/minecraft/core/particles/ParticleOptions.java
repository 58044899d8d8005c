// Stand-in for the game's ParticleOptions: what a particle message carries.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
