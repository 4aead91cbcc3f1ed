/*
 * Generic interface over types T and V that declares no members.
 */
package app.functions;

public interface Mappable<T, V> {
}
