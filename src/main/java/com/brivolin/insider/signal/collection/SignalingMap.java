package com.brivolin.insider.signal.collection;

import com.brivolin.insider.signal.Signal;

import java.util.List;
import java.util.Map;

/**
 * A Map that signals the values added under new keys and the values removed.
 */
public interface SignalingMap<K, V> extends Map<K, V> {

    Signal<List<V>> getAddSignal();

    Signal<List<V>> getRemoveSignal();

    /** A plain copy of the entries, without the signals. */
    Map<K, V> clone();
}
