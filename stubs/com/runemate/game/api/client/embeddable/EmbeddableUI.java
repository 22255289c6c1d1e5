// Stand-in for the bot client's game API: a bot that shows its own view in the client.
package com.runemate.game.api.client.embeddable;

import javafx.beans.property.ObjectProperty;
import javafx.scene.Node;

public interface EmbeddableUI {

    ObjectProperty<? extends Node> botInterfaceProperty();
}
