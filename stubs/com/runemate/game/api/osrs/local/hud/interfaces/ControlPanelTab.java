// Stand-in for the bot client's game API: the tabs of the control panel, each with the button that opens it.
package com.runemate.game.api.osrs.local.hud.interfaces;

import com.runemate.game.api.hybrid.local.hud.interfaces.InterfaceComponent;

public enum ControlPanelTab {
    SETTINGS, SKILLS, INVENTORY, QUEST_LIST, COMBAT_OPTIONS, EQUIPMENT, ACCOUNT_MANAGEMENT, FRIENDS_LIST, PRAYER, MAGIC;

    private final InterfaceComponent button = new InterfaceComponent(null, name() + " tab", null, false);
    public boolean open;

    public InterfaceComponent getComponent() {
        return button;
    }

    public boolean isOpen() {
        return open;
    }
}
