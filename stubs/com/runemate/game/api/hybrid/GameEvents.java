// Stand-in for the bot client's game API: the client's own handlers, which a bot may turn off.
package com.runemate.game.api.hybrid;

public final class GameEvents {

    private GameEvents() {
    }

    public enum Universal {
        LOGIN_HANDLER, GENIE_HANDLER, NPC_DISMISSER;

        public boolean enabled = true;

        public void disable() {
            enabled = false;
        }
    }
}
