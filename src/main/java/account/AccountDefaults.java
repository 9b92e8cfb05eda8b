/*
 * Stub subclass whose only addition is a zero default constant.
 */
package account;

public final class AccountDefaults extends BrowseHandler.Stub {
    public static final int DEFAULT_VALUE = 0;
}
