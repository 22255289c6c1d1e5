// Stand-in for the bot client's game API: a non-player character.
package com.runemate.game.api.hybrid.entities;

import com.runemate.game.api.hybrid.location.Coordinate;
import standin.Thing;

public class Npc extends Thing {

    /** The share of health its bar shows while it is in combat, or null when it shows no bar. */
    public Integer healthGauge;

    public Npc(String name, Coordinate position, String... actions) {
        super(name, position, actions);
    }

    public Integer getHealthGauge() {
        return healthGauge;
    }
}
