// Stand-in for the bot client's game API: the objects about the player.
package com.runemate.game.api.hybrid.region;

import com.runemate.game.api.hybrid.entities.GameObject;
import standin.Game;
import standin.Query;

public final class GameObjects {

    private GameObjects() {
    }

    public static Query<GameObject> newQuery() {
        return new Query<>(Game.objects);
    }
}
