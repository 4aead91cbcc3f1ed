/*
 * Declares an empty interface, so implementing it requires no methods at all.
 */
package app.callbacks;

public interface ResultCallback {
}
