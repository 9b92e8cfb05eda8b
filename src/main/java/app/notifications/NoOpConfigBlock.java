package app.notifications;

import be.l_2;

import ce.j_2;
import ce.k_2;

import w0.n_2;

/**
 * Identity config block, used as the default additionalConfig when a notification is only built.
 */
public final class NoOpConfigBlock extends k_2 implements l_2 {
	/**
	 * Shared stateless instance, so every default use can reuse it instead of allocating.
	 */
	public static final NoOpConfigBlock INSTANCE = new NoOpConfigBlock();

	public NoOpConfigBlock() {
		super(1);
	}

	@Override
	public final Object j(Object o) {
		// Returns the builder unchanged, so the notification is built exactly as configured before
		// this block.
		n_2 builder = (n_2) o;
		j_2.e(builder, "it");
		return builder;
	}
}
