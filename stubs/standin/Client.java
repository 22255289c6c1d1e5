// Stand-in for the bot client: starts a bot and runs its loop.
package standin;

import com.runemate.game.api.hybrid.Environment;
import com.runemate.game.api.script.Execution;
import com.runemate.game.api.script.framework.LoopingBot;

public final class Client {

    private Client() {
    }

    /** Makes the bot the running one and calls its onStart. */
    public static void start(LoopingBot bot) {
        Environment.bot = bot;
        bot.onStart();
    }

    /** Calls the bot's onLoop at its loop delay, but not while it is paused, for at most the given loops or until it stops. */
    public static void loop(LoopingBot bot, int loops) {
        for (int i = 0; i < loops && !bot.stopped; i++) {
            if (!bot.isPaused()) bot.onLoop();
            Execution.delay(bot.minLoopDelay, bot.maxLoopDelay);
        }
    }
}
