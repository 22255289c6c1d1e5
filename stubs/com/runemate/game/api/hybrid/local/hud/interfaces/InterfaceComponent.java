// Stand-in for the bot client's game API: a part of the game's interface, found by its address (such as 263,1,0) or by query.
package com.runemate.game.api.hybrid.local.hud.interfaces;

import standin.Game;
import standin.Thing;

public class InterfaceComponent extends Thing {

    public final String address;
    public String text;
    public boolean visible;

    public InterfaceComponent(String address, String name, String text, boolean visible, String... actions) {
        super(name, null, actions);
        this.address = address;
        this.text = text;
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Only a visible component takes a click. */
    public boolean click() {
        if (visible) Game.input("Click " + name);
        return visible;
    }

    public String getText() {
        return text;
    }
}
