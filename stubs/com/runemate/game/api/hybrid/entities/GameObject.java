// Stand-in for the bot client's game API: an object in the game world.
package com.runemate.game.api.hybrid.entities;

import com.runemate.game.api.hybrid.location.Coordinate;
import standin.Thing;

public class GameObject extends Thing {

    public GameObject(String name, Coordinate position, String... actions) {
        super(name, position, actions);
    }
}
