// Stand-in for the bot client's game API: the non-player characters about the player.
package com.runemate.game.api.hybrid.region;

import com.runemate.game.api.hybrid.entities.Npc;
import standin.Game;
import standin.Query;

public final class Npcs {

    private Npcs() {
    }

    public static Query<Npc> newQuery() {
        return new Query<>(Game.npcs);
    }
}
