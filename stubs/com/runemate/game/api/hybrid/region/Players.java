// Stand-in for the bot client's game API: the players about, the local one among them.
package com.runemate.game.api.hybrid.region;

import com.runemate.game.api.hybrid.entities.Player;
import standin.Game;

public final class Players {

    private Players() {
    }

    public static Player getLocal() {
        return Game.player;
    }
}
