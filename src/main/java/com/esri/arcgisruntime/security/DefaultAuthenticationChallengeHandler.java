package com.esri.arcgisruntime.security;

import android.app.Activity;

import com.esri.arcgisruntime.internal.security.AuthenticationUiHandler;

/**
 * The default authentication challenge handler implementation, which prompts the user when notified of an
 * {@code AuthenticationChallenge}.
 */
public class DefaultAuthenticationChallengeHandler implements AuthenticationChallengeHandler {

    private final AuthenticationUiHandler mImpl;

    /**
     * Default AuthenticationChallengeHandler constructor.
     *
     * @param activity the authentication challenge handler activity
     */
    public DefaultAuthenticationChallengeHandler(Activity activity) {
        // All challenge handling goes to the UI handler for this activity. The Chrome custom tab
        // settings below are static and apply to every instance.
        this.mImpl = new AuthenticationUiHandler(activity);
    }

    /**
     * Returns the currently set toolbar color to use with Chrome custom tabs.
     *
     * @return the currently set toolbar color, null if there wasn't one set.
     * @see #setChromeCustomTabsToolbarColor(Integer)
     */
    public static Integer getChromeCustomTabsToolbarColor() {
        return AuthenticationUiHandler.getChromeCustomTabsToolbarColor();
    }

    /**
     * Get whether or not Chrome custom tabs is enabled in the
     * {@link DefaultAuthenticationChallengeHandler}.
     *
     * @return true if Chrome custom tabs is enabled, false otherwise.
     * @see #setChromeCustomTabsEnabled(boolean)
     */
    public static boolean isChromeCustomTabsEnabled() {
        return AuthenticationUiHandler.isChromeCustomTabsEnabled();
    }

    /**
     * Sets whether OAuth authentication challenges are launched using Chrome custom tabs. If not, the Android WebKit
     * will be used instead.
     *
     * @param isEnabled true sets Chrome custom tabs, false will use WebKit.
     * @see #isChromeCustomTabsEnabled()
     */
    public static void setChromeCustomTabsEnabled(boolean isEnabled) {
        AuthenticationUiHandler.setChromeCustomTabsEnabled(isEnabled);
    }

    /**
     * Convenience function to set the toolbar color for Chrome custom tabs.
     *
     * @param toolbarColor custom tab color to set.
     *
     * @see #getChromeCustomTabsToolbarColor()
     */
    public static void setChromeCustomTabsToolbarColor(Integer toolbarColor) {
        // Passing null is accepted. The getter then reports that no color is set.
        AuthenticationUiHandler.setChromeCustomTabsToolbarColor(toolbarColor);
    }

    @Override
    public AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge inChallenge) {
        // Whether the calling thread blocks while the user is prompted depends on the UI handler.
        return mImpl.handleChallenge(inChallenge);
    }
}
