/*
 * Contract for an element that reports a count as an int.
 */
package app.relatedrecords;

public interface ListElement {
    int count();
}
