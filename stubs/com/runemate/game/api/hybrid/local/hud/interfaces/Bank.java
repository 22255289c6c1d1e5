// Stand-in for the bot client's game API: the bank window.
package com.runemate.game.api.hybrid.local.hud.interfaces;

import standin.Game;

public final class Bank {

    private Bank() {
    }

    public static boolean isOpen() {
        return Game.bankOpen;
    }

    /**
     * Unlike the client's, this works with the bank closed and always returns true.
     */
    public static boolean depositInventory() {
        Game.input("Deposit inventory");
        Game.inventory.clear();
        return true;
    }

    public static boolean depositEquipment() {
        Game.input("Deposit equipment");
        Game.equipment.clear();
        return true;
    }

    public static boolean close() {
        Game.input("Close bank");
        Game.bankOpen = false;
        return true;
    }
}
