// Stand-in for the bot client's query builders: filters what the stand-in game holds.
package standin;

import com.runemate.game.api.hybrid.location.Area;
import com.runemate.game.api.hybrid.util.calculations.Random;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class Query<T extends Thing> {

    private final List<T> found;

    public Query(List<? extends T> all) {
        found = new ArrayList<>(all);
    }

    public Query<T> within(Area area) {
        found.removeIf(t -> t.position == null || !area.contains(t.position));
        return this;
    }

    public Query<T> names(String... names) {
        found.removeIf(t -> !Arrays.asList(names).contains(t.name));
        return this;
    }

    public Query<T> actions(String... actions) {
        found.removeIf(t -> Arrays.stream(actions).noneMatch(t.actions::contains));
        return this;
    }

    public Query<T> actions(Pattern... patterns) {
        found.removeIf(t -> Arrays.stream(patterns).noneMatch(p -> t.actions.stream().anyMatch(a -> p.matcher(a).find())));
        return this;
    }

    /**
     * This returns the same builder, already filtered, where the client's query builders return a
     * separate results list.
     */
    public Query<T> results() {
        return this;
    }

    /** One of the results at random, or null when none match. */
    public T random() {
        return found.isEmpty() ? null : found.get(Random.nextInt(0, found.size()));
    }
}
