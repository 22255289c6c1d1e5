// Stand-in for the bot client's game API: random numbers.
package com.runemate.game.api.hybrid.util.calculations;

public final class Random {

    /** Where the numbers come from; a test may seed it. */
    public static java.util.Random source = new java.util.Random();

    private Random() {
    }

    /** From min, inclusive, to max, exclusive. */
    public static int nextInt(int min, int max) {
        return max > min ? min + source.nextInt(max - min) : min;
    }
}
