// Stand-in for what the bot client's game API can find in the game: a name, the actions on it and where it stands.
package standin;

import com.runemate.game.api.hybrid.location.Coordinate;

import java.util.List;

public abstract class Thing {

    public final String name;
    public final List<String> actions;
    public Coordinate position;

    protected Thing(String name, Coordinate position, String... actions) {
        this.name = name;
        this.position = position;
        this.actions = List.of(actions);
    }

    public Coordinate getPosition() {
        return position;
    }
}
