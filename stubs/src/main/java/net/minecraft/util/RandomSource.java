// Stand-in for the game's RandomSource: the level's random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { // create
        Random random = new Random();
        return new RandomSource() {
            @Override public double m_188500_() { return random.nextDouble(); }
            @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        };
    }

    double m_188500_(); // nextDouble

    int m_188503_(int bound); // nextInt
}
