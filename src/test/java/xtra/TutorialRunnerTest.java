/*
 * Drives TutorialRunner through each tutorial step, one scene at a time. scene() rebuilds the
 * shared static Game with a player and a chat box at 263,1,0, and the chat box text names the
 * step. Each test then adds characters, objects, tabs and items and calls play(), which starts a
 * new bot through Client, runs one loop and returns the input lines recorded in Game.inputs.
 * play() discards the earlier bot, so most assertions check what a bot decides from the current
 * scene alone. loop() keeps the same bot, so it can check what the bot remembers between loops,
 * such as idling and camera turns.
 */
package xtra;

import com.runemate.game.api.hybrid.GameEvents;
import com.runemate.game.api.hybrid.entities.GameObject;
import com.runemate.game.api.hybrid.entities.Npc;
import com.runemate.game.api.hybrid.entities.Player;
import com.runemate.game.api.hybrid.local.hud.interfaces.ChatDialog;
import com.runemate.game.api.hybrid.local.hud.interfaces.InterfaceComponent;
import com.runemate.game.api.hybrid.location.Coordinate;
import com.runemate.game.api.osrs.local.hud.interfaces.ControlPanelTab;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Client;
import standin.Game;

import java.awt.event.KeyEvent;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

// Each test seeds a job's scene of ../shared/JOBS.md in the stand-in game, starts the bot as the client does and checks its input.
class TutorialRunnerTest {

    // a tile in each island area, in none of the areas that the bot checks before it
    static final int[][] TILES = {{3094, 3107}, {3102, 3105}, {3102, 3095}, {3085, 3088}, {3075, 3084}, {3070, 3100}, {3085, 3128},
            {3086, 3122}, {3080, 9505}, {3112, 9505}, {3115, 3120}, {3127, 3124}, {3124, 3106}, {3140, 3086}};

    /**
     * Null in any test that never starts a bot, such as playerInTutorial, because JUnit makes a
     * new instance for each test method; stopBot checks for that.
     */
    TutorialRunner bot;
    /**
     * Kept in a field so a test can change its text in place between loops. The tests set this
     * text to choose which step the bot works on.
     */
    InterfaceComponent chatBox;

    /**
     * Also runs at the start of every play(). It pauses before it stops:
     * tapsSpaceUntilPausedOrStopped shows that either call alone ends the space presses, and a
     * later test would otherwise see them.
     */
    @AfterEach
    void stopBot() {
        if (bot != null) {
            bot.pause();
            bot.stop("Test over");
        }
    }

    /**
     * Game's state is static and shared by all tests, so it is reset before the player and chat
     * box are placed. Every tile here and in moveTo is on plane 0.
     */
    void scene(int x, int y, String text) {
        // Reset comes before placing anything, so the new player and chat box are added to the
        // fresh state.
        Game.reset();
        Game.player = new Player(new Coordinate(x, y, 0));
        chatBox = new InterfaceComponent("263,1,0", "Chat box", text, true);
        Game.components.add(chatBox);
    }

    /**
     * Changes only where the player stands and leaves the rest of the scene in place, for steps
     * that first walk into an area.
     */
    void moveTo(int x, int y) {
        Game.player.position = new Coordinate(x, y, 0);
    }

    static void object(String name, int x, int y, String... actions) {
        Game.objects.add(new GameObject(name, new Coordinate(x, y, 0), actions));
    }

    /**
     * Returns the Npc so a test can change it after adding it, as combatRats does with
     * healthGauge.
     */
    static Npc npc(String name, int x, int y, String... actions) {
        Npc npc = new Npc(name, new Coordinate(x, y, 0), actions);
        Game.npcs.add(npc);
        return npc;
    }

    /**
     * Only makes the tab's button visible, so that its click is recorded. Whether the tab is open
     * is set apart through ControlPanelTab.open.
     */
    static void show(ControlPanelTab tab) {
        tab.getComponent().visible = true;
    }

    /** Starts a new bot as the client does and lets it loop once. */
    List<String> play() {
        // Stopping the earlier bot first means each play() judges the scene with a bot that
        // remembers nothing from earlier loops.
        stopBot();
        bot = new TutorialRunner();
        // Started through Client, so the start-up that
        // startSetsLoopDelayDisablesHandlersAndRegistersItself checks runs before the first loop.
        Client.start(bot);
        return loop();
    }

    /** One more loop of the running bot: the input it made, camera turns left out. */
    List<String> loop() {
        // Cleared first, so the list holds only this loop's input.
        Game.inputs.clear();
        Client.loop(bot, 1);
        // Camera turns are dropped so assertions don't depend on them.
        // turnsTheCameraToTheDoorItLastUsed reads Game.inputs directly to see them.
        return Game.inputs.stream().filter(line -> !line.startsWith("Turn camera")).toList();
    }

    /**
     * Expects the "x,y,plane" form that Coordinate.toString writes and drops the plane: "Move to
     * 3080,9505,0" gives {3080, 9505}. Any other line fails, with the line as the message.
     */
    static int[] movedTo(String input) {
        assertTrue(input.startsWith("Move to "), input);
        String[] xyz = input.substring("Move to ".length()).split(",");
        return new int[]{Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1])};
    }

    /**
     * Checks only the first input, with inclusive bounds. Later inputs may follow in the same
     * loop, as in combatRats, where a wield comes after the move.
     */
    static void assertMovesInto(List<String> inputs, int minX, int minY, int maxX, int maxY) {
        int[] tile = movedTo(inputs.get(0));
        assertTrue(tile[0] >= minX && tile[0] <= maxX && tile[1] >= minY && tile[1] <= maxY, inputs.toString());
    }

    /**
     * Requires exactly one input, and its tile must be closer to (x, y) than the player is, in
     * steps counted as max(|dx|, |dy|). From 3070,3100 toward 3084,3128 the player starts 28 away;
     * a move to 3075,3110 is max(9, 18) = 18 away and passes. Call it before moveTo, since it
     * reads the player's current position.
     */
    static void assertMovesToward(List<String> inputs, int x, int y) {
        assertEquals(1, inputs.size());
        int[] tile = movedTo(inputs.get(0));
        Coordinate from = Game.player.getPosition();
        int before = Math.max(Math.abs(from.getX() - x), Math.abs(from.getY() - y));
        assertTrue(Math.max(Math.abs(tile[0] - x), Math.abs(tile[1] - y)) < before, inputs.toString());
    }

    @Test
    void startSetsLoopDelayDisablesHandlersAndRegistersItself() {
        // Reset without scene(), so only start-up is checked and no loop runs.
        Game.reset();
        bot = new TutorialRunner();
        Client.start(bot);
        assertEquals(100, bot.minLoopDelay);
        assertEquals(200, bot.maxLoopDelay);
        // Every client handler must end up disabled; the handler's name is the failure message.
        for (GameEvents.Universal handler : GameEvents.Universal.values()) assertFalse(handler.enabled, handler.name());
        // The bot must be the only listener on its own event dispatcher.
        assertEquals(List.of(bot), bot.getEventDispatcher().listeners);
        assertSame(bot, bot.embeddableUI);
    }

    @Test
    void firstRoom() {
        scene(3094, 3107, "Getting started");
        // With no Gielinor Guide present yet, the bot sends nothing.
        assertEquals(List.of(), play());
        npc("Gielinor Guide", 3093, 3108, "Talk-to");
        assertEquals(List.of("Talk-to Gielinor Guide"), play());
        Game.dialogOpen = true;
        Game.options.addAll(List.of(new ChatDialog.Option("Yes"), new ChatDialog.Option("No")));
        // Either option passes, so the bot's choice between them is not fixed.
        assertTrue(List.of(List.of("Select Yes"), List.of("Select No")).contains(play()));
        // The dialog and its options are still in the scene, yet with the settings button visible
        // the bot clicks the tab instead.
        show(ControlPanelTab.SETTINGS);
        assertEquals(List.of("Click SETTINGS tab"), play());
        chatBox.text = "Moving on";
        object("Door", 3098, 3107, "Open");
        assertEquals(List.of("Open Door"), play());
    }

    @Test
    void survivalExpert() {
        scene(3102, 3095, "Moving around");
        npc("Survival Expert", 3103, 3096, "Talk-to");
        assertEquals(List.of("Talk-to Survival Expert"), play());
        chatBox.text = "You've been given an item";
        show(ControlPanelTab.INVENTORY);
        assertEquals(List.of("Click INVENTORY tab"), play());
        chatBox.text = "Fishing";
        npc("Fishing spot", 3101, 3092, "Net", "Bait");
        assertEquals(List.of("Net Fishing spot"), play());
        chatBox.text = "Woodcutting";
        object("Tree", 3100, 3097, "Chop down");
        assertEquals(List.of("Chop down Tree"), play());
        chatBox.text = "Firemaking";
        // The inventory tab is opened before the bot is expected to use the logs on the tinderbox.
        ControlPanelTab.INVENTORY.open = true;
        Game.inventory.addAll(List.of("Logs", "Tinderbox"));
        assertEquals(List.of("Use Logs on Tinderbox"), play());
        // The fire stands on the player's own tile, 3102,3095. During the firemaking step the bot
        // then moves to a tile in x 3101–3104, y 3094–3099 instead of using the items again.
        object("Fire", 3102, 3095);
        assertMovesInto(play(), 3101, 3094, 3104, 3099);
        chatBox.text = "Cooking";
        Game.inventory.add("Raw shrimps");
        // The player has not moved, yet with the text changed to Cooking the bot uses the shrimps
        // on that fire.
        assertEquals(List.of("Use Raw shrimps on Fire"), play());
        chatBox.text = "You gained some experience";
        show(ControlPanelTab.SKILLS);
        assertEquals(List.of("Click SKILLS tab"), play());
        chatBox.text = "Moving on";
        object("Gate", 3090, 3092, "Open");
        assertEquals(List.of("Open Gate"), play());
    }

    @Test
    void kitchenDoor() {
        scene(3085, 3088, "Moving on");
        object("Door", 3079, 3086, "Open");
        assertEquals(List.of("Open Door"), play());
    }

    @Test
    void masterChef() {
        scene(3075, 3084, "Cooking");
        npc("Master Chef", 3076, 3085, "Talk-to");
        assertEquals(List.of("Talk-to Master Chef"), play());
        chatBox.text = "Making dough";
        Game.inventory.addAll(List.of("Pot of flour", "Bucket of water"));
        assertEquals(List.of("Use Pot of flour on Bucket of water"), play());
        chatBox.text = "Cooking dough";
        object("Range", 3076, 3088, "Cook");
        assertEquals(List.of("Cook Range"), play());
        chatBox.text = "Moving on";
        object("Door", 3072, 3090, "Open");
        assertEquals(List.of("Open Door"), play());
    }

    @Test
    void walkToQuestHouse() {
        scene(3070, 3100, "Moving on");
        // From 3070,3100 the walk to the quest house goes one move at a time toward 3084,3128. A
        // new scene then puts the player at the end of that walk.
        assertMovesToward(play(), 3084, 3128);
        scene(3085, 3128, "Fancy a run");
        object("Door", 3086, 3126, "Open");
        assertEquals(List.of("Open Door"), play());
    }

    @Test
    void questGuide() {
        scene(3086, 3122, "Quest");
        npc("Quest Guide", 3087, 3121, "Talk-to");
        assertEquals(List.of("Talk-to Quest Guide"), play());
        show(ControlPanelTab.QUEST_LIST);
        assertEquals(List.of("Click QUEST_LIST tab"), play());
        chatBox.text = "Moving on";
        object("Ladder", 3088, 3119, "Climb-down");
        assertEquals(List.of("Climb-down Ladder"), play());
    }

    @Test
    void mining() {
        scene(3088, 9515, "Mining");
        // Starting at 3088,9515, outside the mine, the first loop only moves into x 3077–3084, y
        // 9500–9509; moveTo then places the player inside.
        assertMovesInto(play(), 3077, 9500, 3084, 9509);
        moveTo(3080, 9505);
        object("Tin rocks", 3076, 9503, "Mine");
        object("Copper rocks", 3083, 9500, "Mine");
        // Both rocks are present. Tin is mined while no Tin ore is held, and Copper once it is.
        assertEquals(List.of("Mine Tin rocks"), play());
        Game.inventory.add("Tin ore");
        assertEquals(List.of("Mine Copper rocks"), play());
        chatBox.text = "Smelting";
        object("Furnace", 3079, 9498, "Use");
        assertEquals(List.of("Use Furnace"), play());
        chatBox.text = "Smithing a dagger";
        object("Anvil", 3083, 9499, "Smith");
        assertEquals(List.of("Smith Anvil"), play());
        // The smithing choice is found at 312,9,2 and must be visible to take the click.
        Game.components.add(new InterfaceComponent("312,9,2", "Bronze dagger", null, true, "Smith"));
        assertEquals(List.of("Click Bronze dagger"), play());
        chatBox.text = "Mining and Smithing";
        npc("Mining Instructor", 3081, 9504, "Talk-to");
        assertEquals(List.of("Talk-to Mining Instructor"), play());
        chatBox.text = "Moving on";
        object("Gate", 3094, 9503, "Open");
        assertEquals(List.of("Open Gate"), play());
    }

    @Test
    void combat() {
        scene(3112, 9505, "Combat");
        npc("Combat Instructor", 3113, 9506, "Talk-to");
        assertEquals(List.of("Talk-to Combat Instructor"), play());
        chatBox.text = "Equipping items";
        show(ControlPanelTab.EQUIPMENT);
        assertEquals(List.of("Click EQUIPMENT tab"), play());
        chatBox.text = "Worn inventory";
        Game.components.add(new InterfaceComponent("387,1,0", "Equipment stats", null, true, "View equipment stats"));
        assertEquals(List.of("Click Equipment stats"), play());
        chatBox.text = "Equipment stats";
        Game.components.add(new InterfaceComponent("84,3,11", "Close window", null, true, "Close"));
        Game.inventory.addAll(List.of("Bronze dagger", "Bronze sword", "Wooden shield"));
        List<String> inputs = play();
        // With the stats window at 84,3,11 open and weapons held, the first input may either close
        // it or talk to the instructor; wielding the dagger must follow in the same loop.
        assertTrue(List.of("Click Close window", "Talk-to Combat Instructor").contains(inputs.get(0)), inputs.toString());
        assertEquals(List.of("Wield Bronze dagger"), inputs.subList(1, inputs.size()));
        chatBox.text = "Unequipping items";
        assertEquals(List.of("Wield Bronze sword"), play());
        // Once the sword counts as worn, the bot moves on to the shield.
        Game.equipment.add("Bronze sword");
        assertEquals(List.of("Wield Wooden shield"), play());
        chatBox.text = "Combat interface";
        object("Gate", 3111, 9518, "Open");
        assertEquals(List.of("Open Gate"), play());
        show(ControlPanelTab.COMBAT_OPTIONS);
        assertEquals(List.of("Click COMBAT_OPTIONS tab"), play());
    }

    @Test
    void combatRats() {
        scene(3100, 9515, "Attack");
        Npc rat = npc("Giant rat", 3103, 9517, "Attack");
        rat.healthGauge = 50;
        // A rat whose health bar shows, here at 50, gets no attack. Clearing the gauge to null
        // makes the same rat a target.
        assertEquals(List.of(), play());
        rat.healthGauge = null;
        assertEquals(List.of("Attack Giant rat"), play());
        chatBox.text = "Well done";
        object("Gate", 3110, 9519, "Open");
        assertEquals(List.of("Open Gate"), play());

        // A second scene at the combat area, holding a bow and arrows.
        scene(3112, 9505, "Rat ranging");
        Game.inventory.addAll(List.of("Shortbow", "Bronze arrow"));
        npc("Giant rat", 3106, 9518, "Attack");
        List<String> inputs = play();
        // In one loop the bot moves into x 3111–3112, y 9517–9521 and then wields the shortbow.
        assertMovesInto(inputs, 3111, 9517, 3112, 9521);
        assertEquals(List.of("Wield Shortbow"), inputs.subList(1, inputs.size()));
        moveTo(3111, 9519);
        // With the inventory open and the bow worn, the arrows are wielded next; once both are
        // worn, the bot attacks.
        ControlPanelTab.INVENTORY.open = true;
        Game.equipment.add("Shortbow");
        assertEquals(List.of("Wield Bronze arrow"), play());
        Game.equipment.add("Bronze arrow");
        assertEquals(List.of("Attack Giant rat"), play());
        chatBox.text = "Moving on";
        object("Ladder", 3111, 9526, "Climb-up");
        assertEquals(List.of("Climb-up Ladder"), play());
    }

    @Test
    void bank() {
        scene(3115, 3120, "Banking");
        object("Bank booth", 3118, 3121, "Use");
        assertEquals(List.of("Use Bank booth"), play());
        Game.bankOpen = true;
        List<String> inputs = play();
        // With the bank open, this loop still starts by using the booth. The two deposits follow
        // in either order, since they are compared after sorting. Closing the bank may follow them
        // or not.
        assertEquals("Use Bank booth", inputs.get(0));
        assertEquals(List.of("Deposit equipment", "Deposit inventory"), inputs.subList(1, 3).stream().sorted().toList());
        assertTrue(inputs.size() == 3 || inputs.subList(3, inputs.size()).equals(List.of("Close bank")), inputs.toString());
        chatBox.text = "Try the poll booth";
        object("Poll booth", 3119, 3122, "Use");
        assertEquals(List.of("Use Poll booth"), play());
        chatBox.text = "Moving on";
        object("Door", 3124, 3124, "Open");
        assertEquals(List.of("Open Door"), play());
    }

    @Test
    void accountGuide() {
        scene(3127, 3124, "Account");
        npc("Account Guide", 3126, 3123, "Talk-to");
        assertEquals(List.of("Talk-to Account Guide"), play());
        chatBox.text = "Account Management";
        show(ControlPanelTab.ACCOUNT_MANAGEMENT);
        assertEquals(List.of("Click ACCOUNT_MANAGEMENT tab"), play());
        chatBox.text = "Moving on";
        object("Door", 3129, 3124, "Open");
        assertEquals(List.of("Open Door"), play());
    }

    @Test
    void church() {
        scene(3135, 3120, "Prayer");
        // From 3135,3120 the first loop moves into x 3120–3128, y 3103–3110, where moveTo then
        // places the player.
        assertMovesInto(play(), 3120, 3103, 3128, 3110);
        moveTo(3124, 3106);
        npc("Brother Brace", 3125, 3107, "Talk-to");
        assertEquals(List.of("Talk-to Brother Brace"), play());
        show(ControlPanelTab.PRAYER);
        assertEquals(List.of("Click PRAYER tab"), play());
        // The prayer button stays visible; with both buttons visible, the new bot clicks
        // FRIENDS_LIST.
        show(ControlPanelTab.FRIENDS_LIST);
        assertEquals(List.of("Click FRIENDS_LIST tab"), play());
        chatBox.text = "Your final instructor";
        object("Door", 3122, 3103, "Open");
        assertEquals(List.of("Open Door"), play());
    }

    @Test
    void magicAndTheEnd() {
        scene(3125, 3090, "Magic");
        assertMovesToward(play(), 3140, 3086);
        moveTo(3140, 3086);
        npc("Magic Instructor", 3141, 3087, "Talk-to");
        assertEquals(List.of("Talk-to Magic Instructor"), play());
        show(ControlPanelTab.MAGIC);
        assertEquals(List.of("Click MAGIC tab"), play());
        // The cast needs the magic tab open, a Mind rune held and a Chicken present.
        ControlPanelTab.MAGIC.open = true;
        Game.inventory.add("Mind rune");
        npc("Chicken", 3139, 3088, "Attack");
        assertEquals(List.of("Cast WIND_STRIKE on Chicken"), play());
        chatBox.text = "To the mainland";
        // At the last step the bot sends no input and both pauses and stops itself with the reason
        // "Done".
        assertEquals(List.of(), play());
        assertTrue(bot.paused);
        assertTrue(bot.stopped);
        assertEquals("Done", bot.stopReason);
    }

    @Test
    void idlesOnceInTheAreaChosenAtStart() {
        // The bot is built before the scene because its idleInt picks the index into TILES where
        // the player is placed. The chat text is empty.
        bot = new TutorialRunner();
        scene(TILES[bot.idleInt][0], TILES[bot.idleInt][1], "");
        Client.start(bot);
        loop();
        // The first loop must move Game's clock on by at least 122222, the second by less. This
        // shows the idle happens only once for a bot.
        assertTrue(Game.now >= 122222, "idled " + Game.now);
        long before = Game.now;
        loop();
        assertTrue(Game.now - before < 122222, "idled again");
    }

    @Test
    void turnsTheCameraToTheDoorItLastUsed() {
        scene(3094, 3107, "Moving on");
        object("Door", 3098, 3107, "Open");
        assertEquals(List.of("Open Door"), play());
        // After opening the door, numList.get(0) gives an index into TILES. The player is moved to
        // that area and the clock moved on by 15555, and the next loop's first input turns the
        // camera to the door.
        int area = bot.numList.get(0);
        moveTo(TILES[area][0], TILES[area][1]);
        Game.now += 15555;
        loop();
        // Read from Game.inputs directly, because loop() drops camera turns.
        assertEquals("Turn camera to Door", Game.inputs.get(0));
    }

    @Test
    void tapsSpaceUntilPausedOrStopped() throws InterruptedException {
        Thread.sleep(100); // earlier tests' space-key threads end
        // 3222,3218 is outside the tutorial, as playerInTutorial confirms.
        scene(3222, 3218, "");
        play();
        Thread.sleep(200);
        // getOrDefault covers the case where no space press was counted yet. More than one press
        // within about 200 shows the tapping repeats.
        assertTrue(Game.keyPresses.getOrDefault(KeyEvent.VK_SPACE, 0) > 1);
        bot.pause();
        Thread.sleep(100);
        // After the pause, the count must stay the same over 150 and space must not be left held.
        int presses = Game.keyPresses.get(KeyEvent.VK_SPACE);
        Thread.sleep(150);
        assertEquals(presses, Game.keyPresses.get(KeyEvent.VK_SPACE));
        assertFalse(Game.keysHeld.contains(KeyEvent.VK_SPACE));
        // A new bot, stopped without a pause this time, must also stop tapping.
        play();
        bot.stop("Stopped");
        Thread.sleep(100);
        presses = Game.keyPresses.get(KeyEvent.VK_SPACE);
        Thread.sleep(150);
        assertEquals(presses, Game.keyPresses.get(KeyEvent.VK_SPACE));
    }

    @Test
    void playerInTutorial() {
        for (int[] tile : TILES) {
            scene(tile[0], tile[1], "");
            // Every tile in TILES must count as inside the tutorial, and 3222,3218 must not.
            assertTrue(TutorialRunner.playerInTutorial());
        }
        scene(3222, 3218, "");
        assertFalse(TutorialRunner.playerInTutorial());
    }

    @Test
    void chatBoxMissingOrWithoutText() {
        scene(3094, 3107, "Moving on");
        // With the chat box removed, the "Moving on" step is not followed, and the bot talks to
        // the guide rather than opening the door.
        Game.components.clear();
        object("Door", 3098, 3107, "Open");
        npc("Gielinor Guide", 3093, 3108, "Talk-to");
        assertEquals(List.of("Talk-to Gielinor Guide"), play());
        Game.components.add(chatBox);
        // With the chat box back but its text null, the bot sends nothing, both from a fresh bot
        // and on a second loop of that same bot.
        chatBox.text = null;
        assertEquals(List.of(), play());
        assertEquals(List.of(), loop());
    }
}
