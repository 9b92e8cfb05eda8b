/*
 * In OAuthConfigurations, UNSPECIFIED leaves the computed redirect URL unchanged.
 */
package auth;

public enum LoginMode {
    UNSPECIFIED,

    IN_APP,

    REDIRECT
}
