// Stand-in for the bot client's game API: the items the player holds.
package com.runemate.game.api.hybrid.local.hud.interfaces;

import standin.Game;
import standin.Query;

public final class Inventory {

    private Inventory() {
    }

    public static boolean contains(String name) {
        return Game.inventory.contains(name);
    }

    public static Query<SpriteItem> newQuery() {
        return new Query<>(Game.inventory.stream().map(SpriteItem::new).toList());
    }
}
