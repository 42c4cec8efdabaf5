/*
 * Keeps its handlers in a copy-on-write list, so each dispatch iterates a snapshot: a handler
 * added or removed during a dispatch takes effect from the next one. Handlers run in the order
 * they were added, on the dispatching thread.
 */
package com.brivolin.insider.signal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches a message to every handler added to it.
 */
public class Signal<T> {

    public interface Handler<T> {
        void onDispatch(T message);
    }

    private final List<Handler<T>> _handlers = new CopyOnWriteArrayList<Handler<T>>();

    public void add(Handler<T> handler) {
        // A handler already present, by equals, is not added again, so it runs once per dispatch.
        if (!_handlers.contains(handler)) {
            _handlers.add(handler);
        }
    }

    public void remove(Handler<T> handler) {
        _handlers.remove(handler);
    }

    public void dispatch(T message) {
        for (Handler<T> handler : _handlers) {
            // An exception from a handler ends the loop and propagates, and the handlers after it
            // are not called.
            handler.onDispatch(message);
        }
    }
}
