// Stand-in for the bot client's game API: the dialog of a talk with a character, and the options it offers.
package com.runemate.game.api.hybrid.local.hud.interfaces;

import standin.Game;

import java.util.List;

public final class ChatDialog {

    private ChatDialog() {
    }

    public static boolean isOpen() {
        return Game.dialogOpen;
    }

    public static List<Option> getOptions() {
        return Game.options;
    }

    public static final class Option {

        public final String text;

        public Option(String text) {
            this.text = text;
        }

        public boolean select() {
            Game.input("Select " + text);
            return true;
        }
    }
}
