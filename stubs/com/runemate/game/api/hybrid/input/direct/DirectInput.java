// Stand-in for the bot client's game API: input sent straight to the game; the stand-in game records each as a line.
package com.runemate.game.api.hybrid.input.direct;

import com.runemate.game.api.hybrid.entities.Npc;
import com.runemate.game.api.hybrid.local.hud.interfaces.SpriteItem;
import com.runemate.game.api.hybrid.location.Coordinate;
import com.runemate.game.api.osrs.local.hud.interfaces.Magic;
import standin.Game;
import standin.Thing;

public final class DirectInput {

    private DirectInput() {
    }

    public static void send(MenuAction action) {
        Game.input(action.line);
    }

    public static void sendItemUseOn(SpriteItem item, Thing target) {
        Game.input("Use " + item.name + " on " + target.name);
    }

    public static void sendMovement(Coordinate destination) {
        Game.input("Move to " + destination);
    }

    public static void sendSpellCastOn(Magic spell, Npc target) {
        Game.input("Cast " + spell + " on " + target.name);
    }
}
