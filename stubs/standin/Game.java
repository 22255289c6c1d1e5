// Stand-in for the game behind the bot client: the state that a test or the example seeds, the input the bot sends, and the clock.
package standin;

import com.runemate.game.api.hybrid.GameEvents;
import com.runemate.game.api.hybrid.entities.GameObject;
import com.runemate.game.api.hybrid.entities.Npc;
import com.runemate.game.api.hybrid.entities.Player;
import com.runemate.game.api.hybrid.local.hud.interfaces.ChatDialog;
import com.runemate.game.api.hybrid.local.hud.interfaces.InterfaceComponent;
import com.runemate.game.api.osrs.local.hud.interfaces.ControlPanelTab;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Game {

    public static Player player;
    public static final List<GameObject> objects = new ArrayList<>();
    public static final List<Npc> npcs = new ArrayList<>();
    public static final List<String> inventory = new ArrayList<>();
    public static final List<String> equipment = new ArrayList<>();
    public static final List<InterfaceComponent> components = new ArrayList<>();
    public static boolean dialogOpen;
    public static final List<ChatDialog.Option> options = new ArrayList<>();
    public static boolean bankOpen;

    /** Every input the bot made, in order, as plain lines. */
    public static final List<String> inputs = new ArrayList<>();
    public static final Set<Integer> keysHeld = ConcurrentHashMap.newKeySet();
    public static final Map<Integer, Integer> keyPresses = new ConcurrentHashMap<>();

    /** The stand-in's clock in milliseconds: a delay moves it on instead of sleeping. */
    public static long now;

    private Game() {
    }

    public static void input(String line) {
        inputs.add(line);
    }

    public static void reset() {
        player = null;
        objects.clear();
        npcs.clear();
        inventory.clear();
        equipment.clear();
        components.clear();
        dialogOpen = false;
        options.clear();
        bankOpen = false;
        inputs.clear();
        now = 0;
        keysHeld.clear();
        keyPresses.clear();
        for (ControlPanelTab tab : ControlPanelTab.values()) {
            tab.getComponent().visible = false;
            tab.open = false;
        }
        for (GameEvents.Universal handler : GameEvents.Universal.values()) handler.enabled = true;
    }
}
