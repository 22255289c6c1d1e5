// Stand-in for the bot client's game API: the items the player wears.
package com.runemate.game.api.hybrid.local.hud.interfaces;

import standin.Game;

public final class Equipment {

    private Equipment() {
    }

    public static boolean contains(String name) {
        return Game.equipment.contains(name);
    }
}
