package welvavex.jssi.interfaces;

/**
 * Information about a driver, which a driver creates for itself. No code in this tree calls a member of it.
 */
public interface IDriverInformation {
}
