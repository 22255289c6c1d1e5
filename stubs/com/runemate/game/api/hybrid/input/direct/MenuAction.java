// Stand-in for the bot client's game API: an action chosen from the menu of something in the game.
package com.runemate.game.api.hybrid.input.direct;

import com.runemate.game.api.hybrid.entities.GameObject;
import com.runemate.game.api.hybrid.entities.Npc;
import com.runemate.game.api.hybrid.local.hud.interfaces.SpriteItem;
import standin.Thing;

public final class MenuAction {

    final String line;

    private MenuAction(Thing target, String action) {
        line = action + " " + target.name;
    }

    public static MenuAction forGameObject(GameObject object, String action) {
        return new MenuAction(object, action);
    }

    public static MenuAction forNpc(Npc npc, String action) {
        return new MenuAction(npc, action);
    }

    public static MenuAction forSpriteItem(SpriteItem item, String action) {
        return new MenuAction(item, action);
    }
}
