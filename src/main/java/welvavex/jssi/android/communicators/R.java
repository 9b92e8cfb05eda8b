package welvavex.jssi.android.communicators;

// CHECKSTYLE:REQUIRE for 20 lines
// CHECKSTYLE:ALLOW_FOR_CLASS utility
// CHECKSTYLE:ALLOW_FOR_METHOD utility

/**
 * Access to project specific resources so that we only need to define elements that are otherwise unavailable.
 *
 */
public final class R {
    // ALLOW private constructor for utility class
    private R() {
    }

    // ALLOW nested distribution for utility class
    public static final class string {
        // ALLOW private constructor for nested utility class
        private string() {
        }
        public static final int com_welvavex_empower_modulemanager_app_name = 0x7f12010d;
    }
}
