// Stand-in for the bot client's game API: an item held or worn.
package com.runemate.game.api.hybrid.local.hud.interfaces;

import standin.Thing;

public class SpriteItem extends Thing {

    public SpriteItem(String name) {
        super(name, null);
    }
}
