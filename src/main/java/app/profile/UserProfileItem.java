/*
 * Immutable value describing a user-profile row in a settings list: name, subtitle, initials,
 * thumbnail LiveData, guest flag and click action. equals, hashCode and toString cover all six
 * fields in the same order, so equal items also hash equally.
 */
package app.profile;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

public final class UserProfileItem extends SettingItem {
	public final String name;
	public final String nameSubtitle;
	public final String initials;
	public final LiveData<Drawable> thumbnail;
	public final boolean isSignedInAsGuest;
	public final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;

	public UserProfileItem(final String name, final String nameSubtitle, final String initials, final LiveData thumbnail, final boolean isSignedInAsGuest, final kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
		super();
		this.name = name;
		this.nameSubtitle = nameSubtitle;
		this.initials = initials;
		this.thumbnail = thumbnail;
		this.isSignedInAsGuest = isSignedInAsGuest;
		this.onClick = onClick;
	}

	@Override
	public final boolean equals(final Object o) {
		// Strings use null-safe comparison. The thumbnail LiveData and onClick compare with their
		// own equals, which for LiveData is identity, so items holding different thumbnail objects
		// are unequal.
		return this == o || (o instanceof UserProfileItem && kotlin.jvm.internal.Intrinsics.areEqual(this.name, ((UserProfileItem)o).name) && kotlin.jvm.internal.Intrinsics.areEqual(this.nameSubtitle, ((UserProfileItem)o).nameSubtitle) && kotlin.jvm.internal.Intrinsics.areEqual(this.initials, ((UserProfileItem)o).initials) && kotlin.jvm.internal.Intrinsics.areEqual(this.thumbnail, ((UserProfileItem)o).thumbnail) && this.isSignedInAsGuest == ((UserProfileItem)o).isSignedInAsGuest && kotlin.jvm.internal.Intrinsics.areEqual(this.onClick, ((UserProfileItem)o).onClick));
	}

	@Override
	public final int hashCode() {
		// Computes ((((name*31+subtitle)*31+initials)*31+thumbnail)*31+guest)*31+onClick, where a
		// null subtitle or null initials count as 0. Name, thumbnail and onClick are hashed
		// directly, so a null in any of them throws NullPointerException.
		final int a = ((this.initials == null ? 0 : this.initials.hashCode()) + ((this.nameSubtitle == null ? 0 : this.nameSubtitle.hashCode()) + this.name.hashCode() * 31) * 31) * 31;
		final int isSignedInAsGuest = this.isSignedInAsGuest ? 1 : 0;
		return this.onClick.hashCode() + (isSignedInAsGuest + ((this.thumbnail.hashCode() + a) * 31)) * 31;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder("UserProfileItem(name=");
		sb.append(this.name);
		sb.append(", nameSubtitle=");
		sb.append(this.nameSubtitle);
		sb.append(", initials=");
		sb.append(this.initials);
		sb.append(", thumbnail=");
		sb.append(this.thumbnail);
		sb.append(", isSignedInAsGuest=");
		sb.append(this.isSignedInAsGuest);
		sb.append(", onClick=");
		sb.append(this.onClick);
		sb.append(")");
		return sb.toString();
	}
}
