/*
 * Holds one empty companion object, created when the class is loaded.
 */
package app.profile;

public final class ProfileConstants2 {
	public static final ProfileCompanion Companion;

	static {
		Companion = new ProfileCompanion();
	}

	public static final class ProfileCompanion {
	}
}
