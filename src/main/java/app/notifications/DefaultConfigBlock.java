package app.notifications;

import be.l_2;

import ce.j_2;
import ce.k_2;

import w0.n_2;

/**
 * Identity config block, used as the default additionalConfig when a notification is shown.
 */
public final class DefaultConfigBlock extends k_2 implements l_2 {
	/**
	 * Shared stateless instance that showNotification substitutes when mask bit 128 is set.
	 */
	public static final DefaultConfigBlock INSTANCE = new DefaultConfigBlock();

	public DefaultConfigBlock() {
		super(1);
	}

	@Override
	public final Object j(Object o) {
		// Hands the builder back untouched; only the non-null check on the argument is applied.
		n_2 builder = (n_2) o;
		j_2.e(builder, "it");
		return builder;
	}
}
