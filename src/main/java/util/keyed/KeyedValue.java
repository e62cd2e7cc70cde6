package util.keyed;

import io.reactivex.annotations.Nullable;

import io.reactivex.Single;

/**
 * A base class for values (T) of a {@link Single} associated with a key (K).
 */
public abstract class KeyedValue<K, T> extends Single<T> {

    /**
     * Set once in the constructor and may be null.
     */
    public final K key;

    public KeyedValue(@Nullable K key) {
        this.key = key;
    }
}
