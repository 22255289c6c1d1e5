// Stand-in for the bot client's game API: a straight path to a tile.
package com.runemate.game.api.hybrid.location.navigation.basic;

import com.runemate.game.api.hybrid.input.direct.DirectInput;
import com.runemate.game.api.hybrid.location.Coordinate;
import com.runemate.game.api.hybrid.region.Players;

public final class BresenhamPath {

    private static final int STEP_TILES = 10;

    private final Coordinate destination;

    private BresenhamPath(Coordinate destination) {
        this.destination = destination;
    }

    public static BresenhamPath buildTo(Coordinate destination) {
        return destination == null ? null : new BresenhamPath(destination);
    }

    /** Moves to the tile at most STEP_TILES along the straight line from the local player to the destination. */
    public boolean step() {
        Coordinate from = Players.getLocal().getPosition();
        int dx = destination.getX() - from.getX();
        int dy = destination.getY() - from.getY();
        int length = Math.max(Math.abs(dx), Math.abs(dy));
        if (length == 0) return false;
        int tiles = Math.min(length, STEP_TILES);
        DirectInput.sendMovement(new Coordinate(from.getX() + Math.round((float) dx * tiles / length),
                from.getY() + Math.round((float) dy * tiles / length), destination.getPlane()));
        return true;
    }
}
