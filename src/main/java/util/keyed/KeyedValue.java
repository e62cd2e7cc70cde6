package util.keyed;

import io.reactivex.annotations.Nullable;

import stream.ValueStream;

/**
 * A base class for values (T) of a {@link ValueStream} associated with a key (K).
 */
public abstract class KeyedValue<K, T> extends ValueStream<T> {

    /**
     * Set once in the constructor and may be null.
     */
    public final K key;

    public KeyedValue(@Nullable K key) {
        this.key = key;
    }
}
