/*
 * Keeps an ordered list of challenge handlers in static state and swaps the authentication
 * manager's global handler to match. While the list is non-empty one dispatcher is installed, and
 * when the list empties the stored default handler is restored. Each add or remove that changes
 * the list ends in updateHandler.
 */
package auth;

import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.DefaultAuthenticationChallengeHandler;

import app.map.AuthenticationChallengeDispatcher;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Maintains a registry of authentication handlers.
 */
public final class ChallengeHandlerRegistry {
    public static final ArrayList<ChallengeHandler> handlers = new ArrayList<>();

    public static DefaultAuthenticationChallengeHandler defaultChallengeHandler;

    // The dispatcher installed while at least one handler is registered.
    public static AuthenticationChallengeDispatcher activeChallengeHandler;

    public static void addHandler(ChallengeHandler handler, boolean first) {
        Intrinsics.checkNotNullParameter(handler, "handler");

        // Removing first keeps each handler in the list only once, so re-adding a handler moves it
        // to the front or the back.
        handlers.remove(handler);
        if (first) {
            handlers.add(0, handler);
        } else {
            handlers.add(handler);
        }

        updateHandler();
    }

    public static void removeHandler(ChallengeHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");

        if (handlers.remove(handler)) {
            updateHandler();
        }
    }

    public static void updateHandler() {
        if (!handlers.isEmpty()) {
            // A dispatcher is created only on the change from empty to non-empty, so later
            // additions keep the one already installed.
            if (activeChallengeHandler == null) {
                activeChallengeHandler = new AuthenticationChallengeDispatcher();
                AuthenticationManager.setAuthenticationChallengeHandler(activeChallengeHandler);
            }
        } else {
            activeChallengeHandler = null;
            AuthenticationManager.setAuthenticationChallengeHandler(defaultChallengeHandler);
        }
    }
}
