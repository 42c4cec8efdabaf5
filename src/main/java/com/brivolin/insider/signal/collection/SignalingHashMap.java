/*
 * A HashMap that dispatches one-element lists. The add signal fires when put stores a key that was
 * not present; the remove signal fires when remove drops a key that was present. Replacing the
 * value under an existing key fires nothing. Only put and remove are overridden to signal.
 */
package com.brivolin.insider.signal.collection;

import com.brivolin.insider.signal.Signal;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignalingHashMap<K, V> extends HashMap<K, V> implements SignalingMap<K, V> {

    private final Signal<List<V>> _addSignal = new Signal<List<V>>();
    private final Signal<List<V>> _removeSignal = new Signal<List<V>>();

    @Override
    public Signal<List<V>> getAddSignal() {
        return _addSignal;
    }

    @Override
    public Signal<List<V>> getRemoveSignal() {
        return _removeSignal;
    }

    @Override
    public V put(K key, V value) {
        // Checked before super.put, so a key mapped to null counts as present and is not reported
        // as added.
        boolean added = !containsKey(key);
        V previous = super.put(key, value);
        if (added) {
            _addSignal.dispatch(Collections.singletonList(value));
        }
        return previous;
    }

    @Override
    public V remove(Object key) {
        // Uses containsKey rather than the returned value, since a stored null would otherwise
        // look like an absent key. Example: removing a key mapped to null dispatches [null].
        boolean removed = containsKey(key);
        V value = super.remove(key);
        if (removed) {
            _removeSignal.dispatch(Collections.singletonList(value));
        }
        return value;
    }

    @Override
    public Map<K, V> clone() {
        // Returns a plain HashMap copy, so the copy carries no signals and its changes reach no
        // listeners.
        return new HashMap<K, V>(this);
    }
}
