package app.notifications;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.app.NotificationCompat.Builder;

/**
 * Identity config block, used as the default additionalConfig when a notification is shown.
 */
public final class DefaultConfigBlock extends Lambda implements Function1 {
	/**
	 * Shared stateless instance that showNotification substitutes when mask bit 128 is set.
	 */
	public static final DefaultConfigBlock INSTANCE = new DefaultConfigBlock();

	public DefaultConfigBlock() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		// Hands the builder back untouched; only the non-null check on the argument is applied.
		Builder builder = (Builder) o;
		Intrinsics.checkNotNullParameter(builder, "it");
		return builder;
	}
}
