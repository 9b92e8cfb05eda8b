package app.notifications;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.app.NotificationCompat.Builder;

/**
 * Identity config block, used as the default additionalConfig when a notification is only built.
 */
public final class NoOpConfigBlock extends Lambda implements Function1 {
	/**
	 * Shared stateless instance, so every default use can reuse it instead of allocating.
	 */
	public static final NoOpConfigBlock INSTANCE = new NoOpConfigBlock();

	public NoOpConfigBlock() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		// Returns the builder unchanged, so the notification is built exactly as configured before
		// this block.
		Builder builder = (Builder) o;
		Intrinsics.checkNotNullParameter(builder, "it");
		return builder;
	}
}
