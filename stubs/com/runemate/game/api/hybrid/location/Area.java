// Stand-in for the bot client's game API: a part of the game world.
package com.runemate.game.api.hybrid.location;

import com.runemate.game.api.hybrid.util.calculations.Random;
import standin.Thing;

public class Area {

    private final int minX;
    private final int minY;
    private final int maxX;
    private final int maxY;
    private final int plane;

    /** Takes its corners in either order; both are inside. */
    Area(Coordinate corner, Coordinate opposite) {
        minX = Math.min(corner.getX(), opposite.getX());
        maxX = Math.max(corner.getX(), opposite.getX());
        minY = Math.min(corner.getY(), opposite.getY());
        maxY = Math.max(corner.getY(), opposite.getY());
        plane = corner.getPlane();
    }

    public boolean contains(Coordinate tile) {
        return tile.getPlane() == plane && tile.getX() >= minX && tile.getX() <= maxX && tile.getY() >= minY && tile.getY() <= maxY;
    }

    public boolean contains(Thing thing) {
        return contains(thing.getPosition());
    }

    public Coordinate getRandomCoordinate() {
        return new Coordinate(Random.nextInt(minX, maxX + 1), Random.nextInt(minY, maxY + 1), plane);
    }

    public static class Rectangular extends Area {

        public Rectangular(Coordinate corner, Coordinate opposite) {
            super(corner, opposite);
        }
    }
}
