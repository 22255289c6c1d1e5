// Example: plays the bot client's part, with the first room of the island seeded in the stand-in game.
package standin;

import com.runemate.game.api.hybrid.entities.GameObject;
import com.runemate.game.api.hybrid.entities.Npc;
import com.runemate.game.api.hybrid.entities.Player;
import com.runemate.game.api.hybrid.local.hud.interfaces.InterfaceComponent;
import com.runemate.game.api.hybrid.location.Coordinate;
import xtra.TutorialRunner;

public final class Example {

    private Example() {
    }

    public static void main(String[] args) {
        Game.player = new Player(new Coordinate(3094, 3107, 0));
        Game.npcs.add(new Npc("Gielinor Guide", new Coordinate(3093, 3108, 0), "Talk-to"));
        Game.objects.add(new GameObject("Door", new Coordinate(3098, 3107, 0), "Open"));
        Game.components.add(new InterfaceComponent("263,1,0", "Chat box", "Getting started", true));

        TutorialRunner bot = new TutorialRunner();
        Client.start(bot);
        Client.loop(bot, 3);
        Game.inputs.forEach(System.out::println);

        bot.stop("Done");
    }
}
