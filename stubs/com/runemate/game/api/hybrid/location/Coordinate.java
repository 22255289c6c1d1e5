// Stand-in for the bot client's game API: a tile of the game world.
package com.runemate.game.api.hybrid.location;

public final class Coordinate {

    private final int x;
    private final int y;
    private final int plane;

    public Coordinate(int x, int y, int plane) {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPlane() {
        return plane;
    }

    @Override
    public String toString() {
        return x + "," + y + "," + plane;
    }
}
