// Stand-in for the bot client's game API: a bot that the client starts, then loops at its loop delay until it stops.
package com.runemate.game.api.script.framework;

import com.runemate.game.api.client.embeddable.EmbeddableUI;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

public abstract class LoopingBot {

    public int minLoopDelay;
    public int maxLoopDelay;
    public EmbeddableUI embeddableUI;
    public volatile boolean paused;
    public volatile boolean stopped;
    public String stopReason;
    private final EventDispatcher eventDispatcher = new EventDispatcher();

    public void onStart(String... arguments) {
    }

    public abstract void onLoop();

    public void setLoopDelay(int min, int max) {
        minLoopDelay = min;
        maxLoopDelay = max;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public void setEmbeddableUI(EmbeddableUI ui) {
        embeddableUI = ui;
    }

    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stop(String reason) {
        stopReason = reason;
        stopped = true;
    }

    public static final class EventDispatcher {

        public final List<EventListener> listeners = new ArrayList<>();

        /**
         * This only stores the listener and nothing here ever calls it, whereas the real client
         * dispatches events such as tick starts to registered listeners.
         */
        public void addListener(EventListener listener) {
            listeners.add(listener);
        }
    }
}
