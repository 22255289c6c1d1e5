// Stand-in for the bot client's game API: the bot the client runs.
package com.runemate.game.api.hybrid;

import com.runemate.game.api.script.framework.LoopingBot;

public final class Environment {

    /** Set by the client when it starts a bot; kept after the bot stops. */
    public static volatile LoopingBot bot;

    private Environment() {
    }

    public static LoopingBot getBot() {
        return bot;
    }
}
