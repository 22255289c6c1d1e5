// Stand-in for the bot client's game API: the keyboard; the stand-in game keeps the keys held and how often each was pressed.
package com.runemate.game.api.hybrid.input;

import standin.Game;

public final class Keyboard {

    private Keyboard() {
    }

    public static boolean pressKey(int key) {
        Game.keyPresses.merge(key, 1, Integer::sum);
        return Game.keysHeld.add(key);
    }

    public static boolean releaseKey(int key) {
        return Game.keysHeld.remove(key);
    }
}
