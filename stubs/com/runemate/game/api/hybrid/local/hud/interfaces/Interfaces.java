// Stand-in for the bot client's game API: the components of the game's interface.
package com.runemate.game.api.hybrid.local.hud.interfaces;

import standin.Game;
import standin.Query;

public final class Interfaces {

    private Interfaces() {
    }

    public static InterfaceComponent getAt(int root, int child, int grandchild) {
        String address = root + "," + child + "," + grandchild;
        return Game.components.stream().filter(c -> address.equals(c.address)).findFirst().orElse(null);
    }

    public static Query<InterfaceComponent> newQuery() {
        return new Query<>(Game.components);
    }
}
