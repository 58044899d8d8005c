// Stand-in for the game's SoundSource: the volume slider that a sound belongs to.
package net.minecraft.sounds;

public enum SoundSource {
    WEATHER, PLAYERS
}
