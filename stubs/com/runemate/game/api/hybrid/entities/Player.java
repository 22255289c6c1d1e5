// Stand-in for the bot client's game API: a player, the local one among them.
package com.runemate.game.api.hybrid.entities;

import com.runemate.game.api.hybrid.location.Area;
import com.runemate.game.api.hybrid.location.Coordinate;
import standin.Thing;

public class Player extends Thing {

    public int animationId = -1;
    public boolean moving;

    public Player(Coordinate position) {
        super("Player", position);
    }

    /** The tile the player stands on. */
    public Area getArea() {
        return new Area.Rectangular(position, position);
    }

    public int getAnimationId() {
        return animationId;
    }

    public boolean isMoving() {
        return moving;
    }
}
