package xtra;

import com.runemate.game.api.client.embeddable.EmbeddableUI;
import com.runemate.game.api.hybrid.Environment;
import com.runemate.game.api.hybrid.GameEvents;
import com.runemate.game.api.hybrid.entities.GameObject;
import com.runemate.game.api.hybrid.entities.Npc;
import com.runemate.game.api.hybrid.entities.Player;
import com.runemate.game.api.hybrid.input.Keyboard;
import com.runemate.game.api.hybrid.input.direct.DirectInput;
import com.runemate.game.api.hybrid.input.direct.MenuAction;
import com.runemate.game.api.hybrid.local.Camera;
import com.runemate.game.api.hybrid.local.hud.interfaces.Bank;
import com.runemate.game.api.hybrid.local.hud.interfaces.ChatDialog;
import com.runemate.game.api.hybrid.local.hud.interfaces.Equipment;
import com.runemate.game.api.hybrid.local.hud.interfaces.InterfaceComponent;
import com.runemate.game.api.hybrid.local.hud.interfaces.Interfaces;
import com.runemate.game.api.hybrid.local.hud.interfaces.Inventory;
import com.runemate.game.api.hybrid.local.hud.interfaces.SpriteItem;
import com.runemate.game.api.hybrid.location.Area;
import com.runemate.game.api.hybrid.location.Coordinate;
import com.runemate.game.api.hybrid.location.navigation.basic.BresenhamPath;
import com.runemate.game.api.hybrid.region.GameObjects;
import com.runemate.game.api.hybrid.region.Npcs;
import com.runemate.game.api.hybrid.region.Players;
import com.runemate.game.api.hybrid.util.Timer;
import com.runemate.game.api.hybrid.util.calculations.Random;
import com.runemate.game.api.osrs.local.hud.interfaces.ControlPanelTab;
import com.runemate.game.api.osrs.local.hud.interfaces.Magic;
import com.runemate.game.api.script.Execution;
import com.runemate.game.api.script.framework.LoopingBot;
import com.runemate.game.api.script.framework.listeners.EngineListener;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.regex.Pattern;

import javafx.beans.property.ObjectProperty;
import javafx.scene.Node;

@SuppressWarnings({"all"})
public class TutorialRunner extends LoopingBot implements EngineListener, EmbeddableUI {

    Player myPlayer;

    GameObject myPassage;
    Npc myGuide;
    Area passageArea;
    String passageName;
    String actionName;

    public void onStart(final String... arguments) {
        setLoopDelay(100, 200);
        GameEvents.Universal.LOGIN_HANDLER.disable();
        GameEvents.Universal.GENIE_HANDLER.disable();
        GameEvents.Universal.NPC_DISMISSER.disable();
        getEventDispatcher().addListener(this);
        setEmbeddableUI(this);
    }

    public void onTickStart() {
    }

    public void onLoop() {

        try {
            mainGo();
        } catch (NullPointerException minorBug) {
        }

    }

    int idleInt = Random.nextInt(3, 9); // chooses stage to idle at.
    boolean mustIdle = true;

    public void mainGo() {

        myPlayer = Players.getLocal();
        runThread();
        handleRandomness();
        // STAGE 0 ************************************************************************************************************************
        if (islandAreas[0].contains(myPlayer)) {

            // open door
            if (gameTextContains("Moving on")) {

                passageName = "Door";
                actionName = "Open";
                passageArea = new Area.Rectangular(new Coordinate(3091, 3105, 0), new Coordinate(3098, 3110, 0));
                myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                if (myPassage != null) {

                    DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                    Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 10333, 12444);
                    Execution.delayUntil(() -> playerIsStill() && !islandAreas[0].contains(myPlayer), 2333, 4444);
                }


            } else if (ControlPanelTab.SETTINGS.getComponent().isVisible() && !ControlPanelTab.SETTINGS.isOpen()) {
                // open settings
                if (ControlPanelTab.SETTINGS.getComponent().click())
                    Execution.delayUntil(ControlPanelTab.SETTINGS::isOpen, 3333, 4444);

            } else if (!ChatDialog.getOptions().isEmpty()) {
                // choose dialogue option
                if (ChatDialog.getOptions().get(Random.nextInt(0, 2)).select())
                    Execution.delayUntil(() -> !ChatDialog.isOpen(), 4444, 6666);

            } else if (!ChatDialog.isOpen()) {
                // talk to guide
                myGuide = Npcs.newQuery().within(islandAreas[0]).names("Gielinor Guide").results().random();
                actionName = "Talk-to";
                if (myGuide != null) {
                    DirectInput.send(MenuAction.forNpc(myGuide, actionName));
                    Execution.delayUntil(ChatDialog::isOpen, 4444, 6666);
                    Execution.delayUntil(() -> !ChatDialog.isOpen() || !ChatDialog.getOptions().isEmpty(), 4444, 6666);
                    Execution.delay(555, 777);
                }
            }

            // STAGE 1 ************************************************************************************************************************
        } else if (islandAreas[1].contains(myPlayer) || islandAreas[2].contains(myPlayer)) {
            if (gameTextContains("Moving on")) {
                passageName = "Gate";
                actionName = "Open";
                passageArea = new Area.Rectangular(new Coordinate(3089, 3090, 0), new Coordinate(3105, 3101, 0));
                myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                if (myPassage != null) {

                    DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                    Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 10333, 12444);
                    Execution.delayUntil(() -> playerIsStill() && !islandAreas[2].contains(myPlayer), 2222, 4444);
                    Execution.delay(555, 777);
                }


            } else if (ControlPanelTab.SKILLS.getComponent().isVisible() && !ControlPanelTab.SKILLS.isOpen() && gameTextContains("some experience")) {
                // open skills
                if (ControlPanelTab.SKILLS.getComponent().click())
                    Execution.delayUntil(ControlPanelTab.SKILLS::isOpen, 3333, 4444);

            } else if (!ControlPanelTab.SKILLS.getComponent().isVisible() && ControlPanelTab.INVENTORY.getComponent().isVisible() && !ControlPanelTab.INVENTORY.isOpen() && gameTextContains("given an item")) {
                // open inventory
                if (ControlPanelTab.INVENTORY.getComponent().click())
                    Execution.delayUntil(ControlPanelTab.INVENTORY::isOpen, 3333, 4444);

                // talk to expert
            } else if (gameTextContains("Moving around") || gameTextContains("Skills and Experience")) {
                if (!ChatDialog.isOpen()) {
                    myGuide = Npcs.newQuery().within(islandAreas[2]).names("Survival Expert").results().random();
                    actionName = "Talk-to";
                    if (myGuide != null) {
                        DirectInput.send(MenuAction.forNpc(myGuide, actionName));
                        Execution.delayUntil(ChatDialog::isOpen, 4444, 6666);
                        Execution.delayUntil(() -> !ChatDialog.isOpen() || !ChatDialog.getOptions().isEmpty(), 4444, 6666);
                        Execution.delay(555, 777);
                    }
                }

                // fish for shrimp
            } else if (gameTextContains("Fishing")) {
                Npc fishingSpot = Npcs.newQuery().within(islandAreas[2]).actions("Net").results().random();
                if (fishingSpot != null) {
                    DirectInput.send(MenuAction.forNpc(fishingSpot, "Net"));
                    Execution.delayUntil(() -> Inventory.contains("Raw shrimps"), 14444, 16666);
                    Execution.delay(555, 777);
                }

                // chop tree
            } else if (gameTextContains("Woodcutting")) {

                GameObject myTree = GameObjects.newQuery().within(islandAreas[2]).names("Tree").actions("Chop down").results().random();
                if (myTree != null) {
                    DirectInput.send(MenuAction.forGameObject(myTree, "Chop down"));
                    Execution.delayUntil(() -> Inventory.contains("Logs"), 14444, 16666);
                    Execution.delay(555, 777);
                }
                // start fire
            } else if (gameTextContains("Firemaking")) {
                if (!ControlPanelTab.INVENTORY.isOpen()) {
                    ControlPanelTab.INVENTORY.getComponent().click();
                    Execution.delayUntil(ControlPanelTab.INVENTORY::isOpen, 3333, 4444);
                }
                SpriteItem myLog = Inventory.newQuery().names("Logs").results().random();
                SpriteItem myTinder = Inventory.newQuery().names("Tinderbox").results().random();

                // check if standing on fire spot

                Area standingArea = myPlayer.getArea();
                GameObject currentFire = GameObjects.newQuery().within(standingArea).names("Fire").results().random();

                if (myLog != null && myTinder != null && currentFire == null) {
                    DirectInput.sendItemUseOn(myLog, myTinder);
                    Execution.delayUntil(() -> !Inventory.contains("Logs"), 14444, 16666);
                    Execution.delay(555, 777);
                } else {
                    Area tempArea = new Area.Rectangular(new Coordinate(3101, 3094, 0), new Coordinate(3104, 3099, 0));
                    Coordinate runTile = tempArea.getRandomCoordinate();
                    DirectInput.sendMovement(runTile);
                    Execution.delay(2222, 4444);
                }

                // cook food
            } else if (gameTextContains("Cooking")) {

                SpriteItem myFish = Inventory.newQuery().names("Raw shrimps").results().random();
                GameObject myFire = GameObjects.newQuery().within(islandAreas[2]).names("Fire").results().random();

                if (myFish != null && myFire != null) {
                    DirectInput.sendItemUseOn(myFish, myFire);
                    Execution.delayUntil(() -> !Inventory.contains("Raw shrimps"), 14444, 16666);
                    Execution.delay(555, 777);
                }
            }

            // STAGE 2 ************************************************************************************************************************
        } else if (islandAreas[3].contains(myPlayer)) {
            // open door
            if (gameTextContains("Moving on")) {

                passageName = "Door";
                actionName = "Open";
                passageArea = new Area.Rectangular(new Coordinate(3078, 3083, 0), new Coordinate(3089, 3093, 0));
                myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                if (myPassage != null) {

                    DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                    Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 10333, 12444);
                    Execution.delayUntil(() -> playerIsStill() && !islandAreas[3].contains(myPlayer), 2222, 4444);
                    Execution.delay(555, 777);
                }
            }
            // STAGE 3 ************************************************************************************************************************
        } else if (islandAreas[4].contains(myPlayer)) {

            // open door
            if (gameTextContains("Moving on")) {

                passageName = "Door";
                actionName = "Open";
                passageArea = new Area.Rectangular(new Coordinate(3072, 3081, 0), new Coordinate(3077, 3091, 0));
                myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                if (myPassage != null) {

                    DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                    Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 10333, 12444);
                    Execution.delayUntil(() -> playerIsStill() && !islandAreas[4].contains(myPlayer), 2222, 4444);
                    Execution.delay(555, 777);
                }

                // cook bread
            } else if (gameTextContains("Cooking dough")) {

                String myAction = "Cook";
                String objectName = "Range";

                GameObject myGameObject = GameObjects.newQuery().within(islandAreas[4]).names(objectName).actions(myAction).results().random();
                if (myGameObject != null) {
                    DirectInput.send(MenuAction.forGameObject(myGameObject, myAction));
                    Execution.delayUntil(() -> !Inventory.contains("Bread dough"), 14444, 16666);
                    Execution.delay(555, 777);

                }

                // make bread dough
            } else if (gameTextContains("Making dough")) {

                SpriteItem myPot = Inventory.newQuery().names("Pot of flour").results().random();
                SpriteItem myWater = Inventory.newQuery().names("Bucket of water").results().random();

                if (myPot != null && myWater != null) {
                    DirectInput.sendItemUseOn(myPot, myWater);
                    Execution.delayUntil(() -> !Inventory.contains("Bucket of water"), 14444, 16666);
                    Execution.delay(555, 777);

                }

                // talk to instructor
            } else if (gameTextContains("Cooking")) {
                myGuide = Npcs.newQuery().within(islandAreas[4]).names("Master Chef").results().random();
                actionName = "Talk-to";
                if (myGuide != null) {
                    DirectInput.send(MenuAction.forNpc(myGuide, actionName));
                    Execution.delayUntil(ChatDialog::isOpen, 4444, 6666);
                    Execution.delayUntil(() -> !ChatDialog.isOpen() || !ChatDialog.getOptions().isEmpty(), 4444, 6666);
                    Execution.delay(555, 777);
                }
            }

            // STAGE 5 ************************************************************************************************************************
        } else if (islandAreas[5].contains(myPlayer) || islandAreas[6].contains(myPlayer)) {

            if (!islandAreas[6].contains(myPlayer)) {
                Coordinate runTile = islandAreas[6].getRandomCoordinate();
                if ((runTile != null) && (Random.nextInt(0, 101) < 1)) { // rarely click the destination directly
                    DirectInput.sendMovement(runTile);
                    Execution.delayUntil(() -> islandAreas[6].contains(myPlayer), 21222, 27777);
                } else {
                    if (BresenhamPath.buildTo(runTile).step()) Execution.delay(2222, 3333);
                }
            } else if (gameTextContains("Moving on") || gameTextContains("Fancy a run")) {

                passageName = "Door";
                actionName = "Open";
                passageArea = new Area.Rectangular(new Coordinate(3079, 3124, 0), new Coordinate(3089, 3131, 0));
                myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                if (myPassage != null) {

                    DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                    Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 10333, 12444);
                    Execution.delayUntil(() -> playerIsStill() && !islandAreas[6].contains(myPlayer), 2333, 4444);
                    Execution.delay(555, 777);
                }
            }

            // STAGE 6  *****************************************************************************************************************************
        } else if (islandAreas[7].contains(myPlayer)) {

            // climb ladder
            if (gameTextContains("Moving on")) {

                passageName = "Ladder";
                actionName = "Climb-down";
                passageArea = islandAreas[7];
                myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                if (myPassage != null) {
                    DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                    Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 10333, 12444);
                    Execution.delayUntil(() -> playerIsStill() && !islandAreas[7].contains(myPlayer), 2333, 4444);
                    Execution.delay(555, 777);
                }

            } else if (ControlPanelTab.QUEST_LIST.getComponent().isVisible() && !ControlPanelTab.QUEST_LIST.isOpen()) {
                // open quest list
                if (ControlPanelTab.QUEST_LIST.getComponent().click())
                    Execution.delayUntil(ControlPanelTab.QUEST_LIST::isOpen, 3333, 4444);

                // talk to instructor
            } else if (gameTextContains("Quest")) {
                myGuide = Npcs.newQuery().within(islandAreas[7]).names("Quest Guide").results().random();
                actionName = "Talk-to";
                if (myGuide != null) {
                    DirectInput.send(MenuAction.forNpc(myGuide, actionName));
                    Execution.delayUntil(ChatDialog::isOpen, 4444, 6666);
                    Execution.delayUntil(() -> !ChatDialog.isOpen() || !ChatDialog.getOptions().isEmpty(), 4444, 6666);
                    Execution.delay(555, 777);
                }
            }

            // STAGE 7 ************************************************************************************************************************
        } else if (islandAreas[8].contains(myPlayer)) {

            Area largeMine = new Area.Rectangular(new Coordinate(3072, 9494, 0), new Coordinate(3094, 9509, 0));
            Area centerMine = new Area.Rectangular(new Coordinate(3077, 9500, 0), new Coordinate(3084, 9509, 0));
            if (!largeMine.contains(myPlayer)) {
                Coordinate runTile = centerMine.getRandomCoordinate();
                if (runTile != null) {
                    DirectInput.sendMovement(runTile);
                    Execution.delayUntil(() -> largeMine.contains(myPlayer), 21222, 27777);
                }
                // leave
            } else if (gameTextContains("Moving on")) {
                passageName = "Gate";
                actionName = "Open";
                passageArea = new Area.Rectangular(new Coordinate(3072, 9494, 0), new Coordinate(3095, 9525, 0));
                myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                if (myPassage != null) {
                    DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                    Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 17333, 19444);
                    Execution.delayUntil(() -> playerIsStill() && !islandAreas[8].contains(myPlayer), 2333, 4444);
                    Execution.delay(555, 777);
                }

            } else if (!gameTextContains("Mining and Smithing") && (!gameTextContains("Smelting") || !Inventory.contains("Bronze bar"))) {
                // mine ore
                if (gameTextContains("Mining")) {
                    Area tinArea = new Area.Rectangular(new Coordinate(3076, 9503, 0), new Coordinate(3077, 9504, 0));
                    Area copperArea = new Area.Rectangular(new Coordinate(3083, 9500, 0), new Coordinate(3084, 9501, 0));
                    if (!Inventory.contains("Tin ore")) {
                        String myAction = "Mine";
                        String objectName = "Tin rocks";

                        GameObject myGameObject = GameObjects.newQuery().within(tinArea).names(objectName).actions(myAction).results().random();
                        if (myGameObject != null) {
                            DirectInput.send(MenuAction.forGameObject(myGameObject, myAction));
                            Execution.delayUntil(() -> Inventory.contains("Tin ore"), 14444, 16666);
                            Execution.delay(555, 777);
                        }
                    } else if (!Inventory.contains("Copper ore")) {
                        String myAction = "Mine";
                        String objectName = "Copper rocks";

                        GameObject myGameObject = GameObjects.newQuery().within(copperArea).names(objectName).actions(myAction).results().random();
                        if (myGameObject != null) {
                            DirectInput.send(MenuAction.forGameObject(myGameObject, myAction));
                            Execution.delayUntil(() -> Inventory.contains("Copper ore"), 14444, 16666);
                            Execution.delay(555, 777);
                        }
                    }
                    // smelt bars
                } else if (gameTextContains("Smelting")) {

                    String myAction = "Use";
                    String objectName = "Furnace";

                    GameObject myGameObject = GameObjects.newQuery().within(islandAreas[8]).names(objectName).actions(myAction).results().random();
                    if (myGameObject != null) {
                        DirectInput.send(MenuAction.forGameObject(myGameObject, myAction));
                        Execution.delayUntil(() -> !Inventory.contains("Copper ore"), 14444, 16666);
                        Execution.delay(555, 777);
                    }
                    // smith dagger
                } else if (gameTextContains("Smithing a dagger")) {

                    Area anvilArea = new Area.Rectangular(new Coordinate(3083, 9497, 0), new Coordinate(3084, 9501, 0));
                    InterfaceComponent daggerIC = Interfaces.newQuery().actions("Smith").names("Bronze dagger").results().random();

                    if (daggerIC != null) {
                        if (daggerIC.click()) {
                            Execution.delayUntil(() -> Inventory.contains("Bronze dagger"), 5555, 7777);
                            Execution.delay(555, 777);
                        }
                    } else {
                        String myAction = "Smith";
                        String objectName = "Anvil";

                        GameObject myGameObject = GameObjects.newQuery().within(anvilArea).names(objectName).actions(myAction).results().random();
                        if (myGameObject != null) {
                            DirectInput.send(MenuAction.forGameObject(myGameObject, myAction));
                            Execution.delayUntil(() -> gameTextContains("smithing menu"), 14444, 16666);
                            Execution.delay(555, 777);
                        }
                    }
                }

            } else {
                // talk to instructor
                myGuide = Npcs.newQuery().within(islandAreas[8]).names("Mining Instructor").results().random();
                actionName = "Talk-to";
                if (myGuide != null) {
                    DirectInput.send(MenuAction.forNpc(myGuide, actionName));
                    Execution.delayUntil(ChatDialog::isOpen, 4444, 6666);
                    Execution.delayUntil(() -> !ChatDialog.isOpen() || !ChatDialog.getOptions().isEmpty(), 4444, 6666);
                    Execution.delay(555, 777);
                }
            }
            // STAGE 8 ************************************************************************************************************************
        } else if (islandAreas[9].contains(myPlayer)) {
            Area gateArea = new Area.Rectangular(new Coordinate(3111, 9518, 0), new Coordinate(3110, 9519, 0));
            if (gameTextContains("Moving on")) {

                passageName = "Ladder";
                actionName = "Climb-up";
                passageArea = islandAreas[9];
                myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                if (myPassage != null) {
                    DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                    Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 17333, 19444);
                    Execution.delayUntil(() -> playerIsStill() && !islandAreas[9].contains(myPlayer), 2333, 4444);
                    Execution.delay(555, 777);
                }

                // kill rat
            } else if (gameTextContains("Rat ranging")) {

                Area rangeArea = new Area.Rectangular(new Coordinate(3111, 9517, 0), new Coordinate(3112, 9521, 0));

                if (!rangeArea.contains(myPlayer)) {
                    Coordinate runTile = rangeArea.getRandomCoordinate();
                    if (runTile != null) {
                        DirectInput.sendMovement(runTile);
                        Execution.delayUntil(() -> rangeArea.contains(myPlayer), 12222, 17777);
                    }
                }

                if (!ControlPanelTab.INVENTORY.isOpen()) {
                    ControlPanelTab.INVENTORY.getComponent().click();
                    Execution.delayUntil(ControlPanelTab.INVENTORY::isOpen, 3333, 4444);
                }

                if (!Equipment.contains("Shortbow")) {
                    SpriteItem equipItem = Inventory.newQuery().names("Shortbow").results().random();
                    if (equipItem != null) {
                        DirectInput.send(MenuAction.forSpriteItem(equipItem, "Wield"));
                        Execution.delayUntil(() -> Equipment.contains("Shortbow"), 2222, 3333);
                        Execution.delay(222, 333);
                    }
                } else if (!Equipment.contains("Bronze arrow")) {
                    SpriteItem equipItem = Inventory.newQuery().names("Bronze arrow").results().random();
                    if (equipItem != null) {
                        DirectInput.send(MenuAction.forSpriteItem(equipItem, "Wield"));
                        Execution.delayUntil(() -> Equipment.contains("Bronze arrow"), 2222, 3333);
                        Execution.delay(222, 333);
                    }
                } else {
                    // kill rat
                    Area ratArea = new Area.Rectangular(new Coordinate(myPlayer.getPosition().getX() - 7, myPlayer.getPosition().getY() - 7, myPlayer.getPosition().getPlane()),
                            new Coordinate(myPlayer.getPosition().getX() + 7, myPlayer.getPosition().getY() + 7, myPlayer.getPosition().getPlane()));
                    Npc myRat = Npcs.newQuery().within(ratArea).names("Giant rat").results().random();
                    if (myRat != null && myRat.getHealthGauge() == null) {
                        DirectInput.send(MenuAction.forNpc(myRat, "Attack"));
                        Execution.delayUntil(() -> gameTextContains("Moving on"), 14444, 19999);
                        Execution.delay(444, 777);
                    }
                }

            } else if (playerInCage()) {
                if (gameTextContains("Well done")) {
                    passageName = "Gate";
                    actionName = "Open";
                    passageArea = gateArea;

                    myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                    if (myPassage != null) {
                        DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                        Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 10333, 12444);
                        Execution.delayUntil(() -> playerIsStill() && !playerInCage(), 2333, 4444);
                        Execution.delay(555, 777);
                    }
                } else {
                    // kill rat
                    Area ratArea = new Area.Rectangular(new Coordinate(myPlayer.getPosition().getX() - 7, myPlayer.getPosition().getY() - 7, myPlayer.getPosition().getPlane()),
                            new Coordinate(myPlayer.getPosition().getX() + 7, myPlayer.getPosition().getY() + 7, myPlayer.getPosition().getPlane()));
                    Npc myRat = Npcs.newQuery().within(ratArea).names("Giant rat").results().random();
                    if (myRat != null && myRat.getHealthGauge() == null) {
                        DirectInput.send(MenuAction.forNpc(myRat, "Attack"));
                        Execution.delayUntil(() -> gameTextContains("Well done"), 14444, 19999);
                        Execution.delay(444, 777);
                    }
                }

                // click combat tab
            } else if (ControlPanelTab.COMBAT_OPTIONS.getComponent().isVisible() && !ControlPanelTab.COMBAT_OPTIONS.isOpen() && gameTextContains("Combat interface")) {
                if (ControlPanelTab.COMBAT_OPTIONS.getComponent().click())
                    Execution.delayUntil(ControlPanelTab.COMBAT_OPTIONS::isOpen, 3333, 4444);

                // click equipment tab
            } else if (!ControlPanelTab.COMBAT_OPTIONS.getComponent().isVisible() && ControlPanelTab.EQUIPMENT.getComponent().isVisible() && !ControlPanelTab.EQUIPMENT.isOpen() && gameTextContains("Equipping items")) {
                if (ControlPanelTab.EQUIPMENT.getComponent().click())
                    Execution.delayUntil(ControlPanelTab.EQUIPMENT::isOpen, 3333, 4444);

                // close the stats window or talk to instructor, then wield the dagger
            } else if (gameTextContains("Equipment stats") && !Equipment.contains("Bronze dagger")) {
                if (Random.nextInt(0, 10) > 5) {
                    InterfaceComponent ifc = Interfaces.newQuery().actions("Close").results().random();
                    if (ifc != null) ifc.click();
                } else {
                    myGuide = Npcs.newQuery().within(islandAreas[9]).names("Combat Instructor").results().random();
                    actionName = "Talk-to";
                    if (myGuide != null) {
                        DirectInput.send(MenuAction.forNpc(myGuide, actionName));
                        Execution.delayUntil(ChatDialog::isOpen, 4444, 6666);
                        Execution.delayUntil(() -> !ChatDialog.isOpen() || !ChatDialog.getOptions().isEmpty(), 4444, 6666);
                        Execution.delay(555, 777);
                    }
                }

                if (!ControlPanelTab.INVENTORY.isOpen()) {
                    ControlPanelTab.INVENTORY.getComponent().click();
                    Execution.delayUntil(ControlPanelTab.INVENTORY::isOpen, 3333, 4444);
                }

                SpriteItem equipItem = Inventory.newQuery().names("Bronze dagger").results().random();
                if (equipItem != null) {

                    DirectInput.send(MenuAction.forSpriteItem(equipItem, "Wield"));
                    Execution.delayUntil(() -> Equipment.contains("Bronze dagger"), 2222, 3333);
                    Execution.delay(222, 333);
                }
                // click on view worn items
            } else if (gameTextContains("Worn inventory")) {
                InterfaceComponent wornIC = Interfaces.newQuery().actions(Pattern.compile("View equipment")).results().random();
                if ((wornIC != null) && (wornIC.click())) {
                    Execution.delayUntil(() -> gameTextContains("Equipment stats"), 5555, 7777);
                    Execution.delay(555, 777);
                }

                // equip bronze sword and shield
            } else if (gameTextContains("Unequipping items")) {

                if (!ControlPanelTab.INVENTORY.isOpen()) {
                    ControlPanelTab.INVENTORY.getComponent().click();
                    Execution.delayUntil(ControlPanelTab.INVENTORY::isOpen, 3333, 4444);
                }

                if (!Equipment.contains("Bronze sword")) {

                    SpriteItem equipItem = Inventory.newQuery().names("Bronze sword").results().random();
                    if (equipItem != null) {

                        DirectInput.send(MenuAction.forSpriteItem(equipItem, "Wield"));
                        Execution.delayUntil(() -> Equipment.contains("Bronze sword"), 2222, 3333);
                        Execution.delay(222, 333);
                    }

                } else if (!Equipment.contains("Wooden shield")) {


                    SpriteItem equipItem = Inventory.newQuery().names("Wooden shield").results().random();
                    if (equipItem != null) {

                        DirectInput.send(MenuAction.forSpriteItem(equipItem, "Wield"));
                        Execution.delayUntil(() -> Equipment.contains("Wooden shield"), 2222, 3333);
                        Execution.delay(222, 333);
                    }
                }
            } else if (gameTextContains("Combat interface")) {
                // open gate
                passageName = "Gate";
                actionName = "Open";
                passageArea = gateArea;

                myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                if (myPassage != null) {
                    DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                    Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 10333, 12444);
                    Execution.delayUntil(() -> playerIsStill() && playerInCage(), 2333, 4444);
                    Execution.delay(555, 777);
                }
            } else {
                myGuide = Npcs.newQuery().within(islandAreas[9]).names("Combat Instructor").results().random();
                actionName = "Talk-to";
                if (myGuide != null) {
                    DirectInput.send(MenuAction.forNpc(myGuide, actionName));
                    Execution.delayUntil(ChatDialog::isOpen, 4444, 6666);
                    Execution.delayUntil(() -> !ChatDialog.isOpen() || !ChatDialog.getOptions().isEmpty(), 4444, 6666);
                    Execution.delay(555, 777);
                }
            }

            // *************************************************************************************************************************
        } else if (islandAreas[10].contains(myPlayer)) {
            // STAGE 9 ************************************************************************************************************************
            Area doorArea = new Area.Rectangular(new Coordinate(3124, 3124, 0), new Coordinate(3125, 3124, 0));

            if (gameTextContains("Moving on")) {

                passageName = "Door";
                actionName = "Open";
                passageArea = doorArea;
                myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                if (myPassage != null) {

                    DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                    Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 15333, 17444);
                    Execution.delayUntil(() -> playerIsStill() && !islandAreas[10].contains(myPlayer), 2333, 4444);
                    Execution.delay(555, 777);
                }

            } else if (gameTextContains("poll booth")) {

                String myAction = "Use";
                String objectName = "Poll booth";

                GameObject myGameObject = GameObjects.newQuery().within(islandAreas[10]).names(objectName).actions(myAction).results().random();
                if (myGameObject != null) {
                    DirectInput.send(MenuAction.forGameObject(myGameObject, myAction));
                    Execution.delayUntil(() -> gameTextContains("Moving on"), 14444, 16666);
                    Execution.delay(555, 777);
                }

            } else if (gameTextContains("Banking")) {
                String myAction = "Use";
                String objectName = "Bank booth";

                GameObject myGameObject = GameObjects.newQuery().within(islandAreas[10]).names(objectName).actions(myAction).results().random();
                if (myGameObject != null) {
                    DirectInput.send(MenuAction.forGameObject(myGameObject, myAction));
                    Execution.delayUntil(() -> gameTextContains("poll booth"), 14444, 16666);
                    Execution.delay(555, 777);
                }

                // bank
                if (Bank.isOpen()) {

                    Integer[] smallArr = {0, 1};
                    ArrayList<Integer> smallList = new ArrayList<Integer>(Arrays.asList(smallArr));
                    Collections.shuffle(smallList);

                    for (Integer index : smallList)
                        bankAction(index);
                    // sometimes close the bank
                    if (Random.nextInt(0, 75) > 30)
                        bankAction(2);
                }
            }

        } else if (islandAreas[11].contains(myPlayer)) {

            if (gameTextContains("Moving on")) {

                passageName = "Door";
                actionName = "Open";
                passageArea = new Area.Rectangular(new Coordinate(3127, 3123, 0), new Coordinate(3130, 3125, 0));
                myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                if (myPassage != null) {

                    DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                    Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 15333, 17444);
                    Execution.delayUntil(() -> playerIsStill() && !islandAreas[11].contains(myPlayer), 2333, 4444);
                    Execution.delay(555, 777);
                }


            } else if (ControlPanelTab.ACCOUNT_MANAGEMENT.getComponent().isVisible() && !ControlPanelTab.ACCOUNT_MANAGEMENT.isOpen() && gameTextContains("Account Management")) {
                // open account management
                if (ControlPanelTab.ACCOUNT_MANAGEMENT.getComponent().click())
                    Execution.delayUntil(ControlPanelTab.ACCOUNT_MANAGEMENT::isOpen, 3333, 4444);

            } else {
                // talk to guide
                myGuide = Npcs.newQuery().within(islandAreas[11]).names("Account Guide").results().random();
                actionName = "Talk-to";
                if (myGuide != null) {
                    DirectInput.send(MenuAction.forNpc(myGuide, actionName));
                    Execution.delayUntil(ChatDialog::isOpen, 4444, 6666);
                    Execution.delayUntil(() -> !ChatDialog.isOpen() || !ChatDialog.getOptions().isEmpty(), 18111, 21666);
                    Execution.delay(555, 777);
                }
            }

        } else if (islandAreas[12].contains(myPlayer)) {
            Area churchArea = new Area.Rectangular(new Coordinate(3120, 3103, 0), new Coordinate(3128, 3110, 0));

            if (!churchArea.contains(myPlayer)) {
                Coordinate runTile = churchArea.getRandomCoordinate();
                if (runTile != null) {
                    DirectInput.sendMovement(runTile);
                    Execution.delayUntil(() -> churchArea.contains(myPlayer), 21222, 27777);
                }
            } else if (gameTextContains("Your final")) {
                passageName = "Door";
                actionName = "Open";
                passageArea = new Area.Rectangular(new Coordinate(3120, 3102, 0), new Coordinate(3128, 3110, 0));
                myPassage = GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random();

                if (myPassage != null) {
                    DirectInput.send(MenuAction.forGameObject(myPassage, actionName));
                    Execution.delayUntil(() -> GameObjects.newQuery().within(passageArea).names(passageName).actions(actionName).results().random() == null, 15333, 17444);
                    Execution.delayUntil(() -> playerIsStill() && !islandAreas[12].contains(myPlayer), 2333, 4444);
                    Execution.delay(555, 777);
                }

                // open friends list
            } else if (ControlPanelTab.FRIENDS_LIST.getComponent().isVisible() && !ControlPanelTab.FRIENDS_LIST.isOpen()) {
                if (ControlPanelTab.FRIENDS_LIST.getComponent().click())
                    Execution.delayUntil(ControlPanelTab.FRIENDS_LIST::isOpen, 3333, 4444);

            } else if (!ControlPanelTab.FRIENDS_LIST.getComponent().isVisible() && ControlPanelTab.PRAYER.getComponent().isVisible() && !ControlPanelTab.PRAYER.isOpen()) {
                if (ControlPanelTab.PRAYER.getComponent().click())
                    Execution.delayUntil(ControlPanelTab.PRAYER::isOpen, 3333, 4444);

            } else {
                myGuide = Npcs.newQuery().within(islandAreas[12]).names("Brother Brace").results().random();
                actionName = "Talk-to";
                if (myGuide != null) {
                    DirectInput.send(MenuAction.forNpc(myGuide, actionName));
                    Execution.delayUntil(ChatDialog::isOpen, 4444, 6666);
                    Execution.delayUntil(() -> !ChatDialog.isOpen() || !ChatDialog.getOptions().isEmpty(), 18111, 21666);
                    Execution.delay(555, 777);
                }
            }

        } else if (islandAreas[13].contains(myPlayer)) {
            Area mageArea = new Area.Rectangular(new Coordinate(3138, 3084, 0), new Coordinate(3143, 3089, 0));


            if (!mageArea.contains(myPlayer)) {
                Coordinate runTile = mageArea.getRandomCoordinate();
                if (runTile != null && Random.nextInt(0, 75) < 10) {
                    // walk
                    DirectInput.sendMovement(runTile);
                    Execution.delayUntil(() -> mageArea.contains(myPlayer), 21222, 27777);
                } else {
                    // step along a path
                    if (BresenhamPath.buildTo(runTile).step()) Execution.delay(2222, 3333);
                }

            } else if (gameTextContains("To the mainland")) {
                Environment.getBot().pause();
                Execution.delay(1500L);
                Environment.getBot().stop("Done");

            } else if (ControlPanelTab.MAGIC.getComponent().isVisible() && !ControlPanelTab.MAGIC.isOpen()) {
                // open magic tab
                if (ControlPanelTab.MAGIC.getComponent().click())
                    Execution.delayUntil(ControlPanelTab.MAGIC::isOpen, 3333, 4444);
                // attack chicken
            } else if (Inventory.contains("Mind rune")) {

                Npc myChicken = Npcs.newQuery().within(islandAreas[13]).names("Chicken").results().random();
                if (myChicken != null && myChicken.getHealthGauge() == null) {
                    DirectInput.sendSpellCastOn(Magic.WIND_STRIKE, myChicken);
                    Execution.delayUntil(() -> gameTextContains("To the mainland"), 5555, 7777);
                }

            } else {
                myGuide = Npcs.newQuery().within(islandAreas[13]).names("Magic Instructor").results().random();
                actionName = "Talk-to";
                if (myGuide != null) {
                    DirectInput.send(MenuAction.forNpc(myGuide, actionName));
                    Execution.delayUntil(ChatDialog::isOpen, 4444, 6666);
                    Execution.delayUntil(() -> !ChatDialog.isOpen() || !ChatDialog.getOptions().isEmpty(), 18111, 21666);
                    Execution.delay(555, 777);
                }
            }
        }
    }

    boolean playerIsStill() {
        return (myPlayer.getAnimationId() == -1) && !myPlayer.isMoving();
    }

    boolean gameTextContains(String message) {

        InterfaceComponent gameIC = Interfaces.getAt(263, 1, 0);
        if (gameIC == null) return false;
        return Objects.requireNonNull(gameIC.getText()).contains(message);
    }

    Timer cameraTimer = new Timer(9999L);

    Integer[] numArray = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    ArrayList<Integer> numList = new ArrayList<>();

    void handleRandomness() {

        if (mustIdle && islandAreas[idleInt].contains(myPlayer)) {
            System.out.println("FORCED IDLE");
            Execution.delay(122222, 199999);
            mustIdle = false;
        }

        if (numList.isEmpty()) {
            numList.addAll(Arrays.asList(numArray));
            Collections.shuffle(numList);
        }

        for (int i = 0; i < 8; i++) {

            if (islandAreas[numList.get(i)].contains(myPlayer) && !cameraTimer.isRunning()) {

                if (myPassage != null) Camera.turnTo(myPassage);
                GameObject randoObject = GameObjects.newQuery().within(islandAreas[numList.get(i)]).results().random();

                if (randoObject != null && Random.nextInt(0, 75) > 33) {
                    Camera.turnTo(randoObject);
                }

                Execution.delay(2222, 5555);
                cameraTimer = new Timer(9999L, 15555L);
                cameraTimer.start();
            }
        }
    }

    boolean playerInCage() {
        for (int i = 0; i < 3; i++) {
            if (cageAreas[i].contains(myPlayer)) return true;
        }
        return false;
    }

    void bankAction(int action) {
        if (action == 0)
            Bank.depositInventory();
        else if (action == 1)
            Bank.depositEquipment();
        else if (action == 2)
            Bank.close();
        Execution.delay(777, 1111);

    }

    static Area[] islandAreas = {
            new Area.Rectangular(new Coordinate(3091, 3105, 0), new Coordinate(3097, 3110, 0)),
            new Area.Rectangular(new Coordinate(3098, 3090, 0), new Coordinate(3105, 3109, 0)),
            new Area.Rectangular(new Coordinate(3090, 3090, 0), new Coordinate(3105, 3101, 0)),
            new Area.Rectangular(new Coordinate(3079, 3083, 0), new Coordinate(3089, 3093, 0)),
            new Area.Rectangular(new Coordinate(3073, 3081, 0), new Coordinate(3078, 3091, 0)),
            new Area.Rectangular(new Coordinate(3055, 3087, 0), new Coordinate(3079, 3131, 0)),
            new Area.Rectangular(new Coordinate(3079, 3126, 0), new Coordinate(3089, 3131, 0)),
            new Area.Rectangular(new Coordinate(3083, 3119, 0), new Coordinate(3089, 3125, 0)),
            new Area.Rectangular(new Coordinate(3072, 9494, 0), new Coordinate(3094, 9525, 0)),
            new Area.Rectangular(new Coordinate(3095, 9500, 0), new Coordinate(3115, 9531, 0)),
            new Area.Rectangular(new Coordinate(3108, 3110, 0), new Coordinate(3124, 3127, 0)),
            new Area.Rectangular(new Coordinate(3125, 3123, 0), new Coordinate(3129, 3125, 0)),
            new Area.Rectangular(new Coordinate(3120, 3103, 0), new Coordinate(3145, 3130, 0)),
            new Area.Rectangular(new Coordinate(3115, 3075, 0), new Coordinate(3150, 3102, 0))
    };

    public static boolean playerInTutorial() {
        Player tempPlayer = Players.getLocal();
        for (Area tempArea : islandAreas) {
            if (tempArea.contains(tempPlayer)) return true;
        }
        return false;
    }

    Area[] cageAreas = {
            new Area.Rectangular(new Coordinate(3106, 9511, 0), new Coordinate(3095, 9525, 0)),
            new Area.Rectangular(new Coordinate(3109, 9514, 0), new Coordinate(3105, 9523, 0)),
            new Area.Rectangular(new Coordinate(3110, 9518, 0), new Coordinate(3109, 9519, 0))
    };


    @Override
    public ObjectProperty<? extends Node> botInterfaceProperty() {
        return null;
    }

    private Thread auxThread;

    // keeps tapping the space key in the background until the bot is paused or stopped
    private void runThread() {

        Runnable runnable = () -> {
            while (auxThread != null) {
                try {
                    if (!isPaused() && !isStopped()) {
                        Keyboard.pressKey(KeyEvent.VK_SPACE);
                        Thread.sleep(50);
                        Keyboard.releaseKey(KeyEvent.VK_SPACE);
                    } else {
                        auxThread = null;
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        };

        if (auxThread == null) {
            auxThread = new Thread(runnable);
        }

        if (!auxThread.isAlive())
            auxThread.start();
    }

}
