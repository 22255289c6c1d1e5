// Stand-in for the bot client's game API: a listener told of each game tick.
package com.runemate.game.api.script.framework.listeners;

import java.util.EventListener;

public interface EngineListener extends EventListener {

    void onTickStart();
}
