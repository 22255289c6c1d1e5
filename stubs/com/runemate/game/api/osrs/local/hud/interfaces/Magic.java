// Stand-in for the bot client's game API: the spells.
package com.runemate.game.api.osrs.local.hud.interfaces;

public enum Magic {
    /**
     * Only this one spell is defined, unlike the client's full spell list.
     */
    WIND_STRIKE
}
