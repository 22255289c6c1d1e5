// Stand-in for the bot client's game API: a timer on the stand-in game's clock.
package com.runemate.game.api.hybrid.util;

import com.runemate.game.api.hybrid.util.calculations.Random;
import standin.Game;

public final class Timer {

    private final long duration;
    private boolean started;
    private long startedAt;

    public Timer(long duration) {
        this.duration = duration;
    }

    /** Runs for a time picked at random from min to max. */
    public Timer(long min, long max) {
        this(Random.nextInt((int) min, (int) max));
    }

    public void start() {
        started = true;
        startedAt = Game.now;
    }

    public boolean isRunning() {
        return started && Game.now < startedAt + duration;
    }
}
