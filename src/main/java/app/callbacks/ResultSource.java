/*
 * Defines a mappable result listener that can produce a builder, which is itself a mappable result
 * callback.
 */
package app.callbacks;

import app.functions.Mappable;

public interface ResultSource<T, V> extends ResultListener<V>, Mappable<T, V> {
    ResultSourceBuilder<T, V> toBuilder();

    interface ResultSourceBuilder<T, V> extends ResultCallback, Mappable<T, V> {
    }
}
