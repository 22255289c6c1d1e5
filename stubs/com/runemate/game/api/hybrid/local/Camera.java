// Stand-in for the bot client's game API: the game's camera.
package com.runemate.game.api.hybrid.local;

import com.runemate.game.api.hybrid.entities.GameObject;
import standin.Game;

public final class Camera {

    private Camera() {
    }

    public static boolean turnTo(GameObject object) {
        Game.input("Turn camera to " + object.name);
        return true;
    }
}
