/*
 * Declares an empty generic interface; no member uses its type parameter V.
 */
package app.callbacks;

public interface ResultListener<V> {
}
