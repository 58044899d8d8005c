// Stand-in for the game's Position: a point in the world given by three doubles.
package net.minecraft.core;

public interface Position {
    double m_7096_(); // x

    double m_7098_(); // y

    double m_7094_(); // z
}
