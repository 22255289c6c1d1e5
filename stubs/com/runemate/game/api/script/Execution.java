// Stand-in for the bot client's game API: waits, on the stand-in game's clock, which a wait moves on instead of sleeping.
package com.runemate.game.api.script;

import com.runemate.game.api.hybrid.util.calculations.Random;
import standin.Game;

import java.util.function.BooleanSupplier;

public final class Execution {

    private static final long POLL = 100;

    private Execution() {
    }

    public static boolean delay(int min, int max) {
        return delay((long) Random.nextInt(min, max));
    }

    public static boolean delay(long millis) {
        Game.now += millis;
        return true;
    }

    /** True as soon as the condition holds; false once a time from min to max has passed without it. */
    public static boolean delayUntil(BooleanSupplier condition, int min, int max) {
        long end = Game.now + Random.nextInt(min, max);
        while (!condition.getAsBoolean()) {
            if (Game.now >= end) return false;
            delay(POLL);
        }
        return true;
    }
}
