/*
 * Marker interface for ranges over a Comparable type; it declares no members.
 */
package app.range

public interface ClosedRange<T: Comparable<T>> {

}
