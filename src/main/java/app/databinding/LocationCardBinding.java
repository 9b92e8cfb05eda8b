/*
 * Binds one list card to a browse item by observing the item's LiveData values and copying them
 * into the card's views. setVariable, invalidateAll and onFieldChange only set bits in dirtyFlags
 * under the object lock. executeBindings later takes a snapshot of those bits, clears them and
 * updates just the views whose source bits are set. In a first pass it re-reads each dirty field,
 * and in a second pass it reads the values that depend on branches taken in the first. Three
 * ClickListener instances send card, title and action-button taps back through handleClick, which
 * posts the item's events.
 */
package app.databinding;

import app.browse2.BrowseItem;
import app.browse2.BrowseItemBase;
import app.offline2.PermitLock;
import app.editing.CoroutineLauncher;
import app.ui.ViewBindingAdapters;
import app.listeners.ClickListener;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The view fields (actionView, imageView, badgeView, titleView and the rest) live in
 * ListItemBinding and are filled by the super constructor call. Implementing ClickHandler here
 * lets one handleClick serve all three listeners.
 */
public final class LocationCardBinding extends ListItemBinding implements ClickListener.ClickHandler {
	// Bits 0x1-0x8000 mark observed LiveData fields, 0x10000 the item variable, 0x20000 a full rebind.
	public long dirtyFlags = -1L;
	public final MaterialCardView cardView;
	public final ProgressBar progressBar;
	public final ProgressBar secondaryProgressBar;
	public final ClickListener buttonClickListener;
	public final ClickListener cardClickListener;
	public final ClickListener secondaryClickListener;

	/**
	 * mapBindings walks rootView and collects 13 views into an array indexed by binding position,
	 * which the private constructor then unpacks.
	 */
	public LocationCardBinding(DataBindingComponent context, View rootView) {
		this(context, rootView, ViewDataBinding.mapBindings(context, rootView, 13, null, null));
	}

	/**
	 * Index 0 is the card root, and 11 and 12 are the two progress bars. The remaining indices go
	 * to the base class in its parameter order.
	 */
	private LocationCardBinding(DataBindingComponent context, View rootView, Object[] binds) {
		super(context, rootView, (MaterialButton) binds[10], (ShapeableImageView) binds[1], (ImageView) binds[8], (TextView) binds[9], (ImageView) binds[3], (TextView) binds[5], (TextView) binds[4], (TextView) binds[7], (ImageView) binds[6], (TextView) binds[2]);
		((MaterialButton) actionView).setTag(null);
		((ShapeableImageView) imageView).setTag(null);
		((ImageView) badgeView).setTag(null);
		// Each mapped view's tag is cleared once mapBindings has found it, as with the casted
		// views above.
		titleView.setTag(null);
		cardView = (MaterialCardView) binds[0];
		cardView.setTag(null);
		progressBar = (ProgressBar) binds[11];
		progressBar.setTag(null);
		secondaryProgressBar = (ProgressBar) binds[12];
		secondaryProgressBar.setTag(null);
		((ImageView) progressView).setTag(null);
		subtitleView.setTag(null);
		captionView.setTag(null);
		checkView.setTag(null);
		((ImageView) containerView).setTag(null);
		((TextView) iconView).setTag(null);
		// Storing this binding on the root view under R.id.dataBinding lets code holding only the
		// view find its binding again.
		rootView.setTag(R.id.dataBinding, this);
		// The second argument is the source id that handleClick receives: 3 for the action button,
		// 1 for the card and 2 for the title view.
		buttonClickListener = new ClickListener(this, 3);
		cardClickListener = new ClickListener(this, 1);
		secondaryClickListener = new ClickListener(this, 2);
		// Marks a full rebind, so the first executeBindings attaches the listeners and fills every
		// view.
		invalidateAll();
	}

	/**
	 * Copies and clears dirtyFlags under the lock, so a change that arrives during binding sets
	 * fresh bits for the next pass instead of being lost. For each dirty source it re-registers
	 * that slot's observer and reads the current value. It then derives visibilities, tints and
	 * sizes, and finally touches only the views whose bits were set.
	 */
	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0L;
		}
		BrowseItemBase item = (BrowseItemBase) itemState;
		Boolean mLiveDataExpandedGetValue = null;
		float mDimensionLocationAlertSubtitlePadding2 = 0.0F;
		boolean isSelected;
		boolean isEnabled;
		String mLocationStatusText;
		String mLocationLabelText;
		int mIntBadgeViewVisibility;
		boolean isAvailableOffline;
		boolean isAvailable;
		Drawable mLiveDataIconGetValue;
		Drawable mLiveDataThumbnail2GetValue;
		String mLocationSearchText;
		int mIntProgressViewVisibility;
		boolean isBusy;
		Drawable mLiveDataImageUrlDrawable;
		Integer mLiveDataProgressGetValue;
		Integer mLiveDataTextColorGetValue;
		LiveData mLiveDataProgress;
		int mIntCaptionViewVisibility;
		LiveData liveDataTextColor;
		TextUtils.TruncateAt mTextUtilsTruncateAt;
		PermitLock mPermitLockProgress;
		int mIntCaptionViewWidth;
		int mProgress;
		LiveData liveDataSubtitle;
		String mLocationSubtitleText;
		int mTextColor;
		int mIntSubtitleViewVisibility;
		// 0x3ffff covers the 16 field bits plus the item bit and the full-rebind bit. If none of
		// them is set, every derived value takes the neutral default in the else branch.
		if ((dirty & 0x3ffffL) != 0L) {
			// Every section mask includes 0x30000, so a new item or a full rebind re-reads every
			// field. This mask also has the progress bit 0x100, because busy and progress together
			// decide which progress bar shows.
			if ((dirty & 0x30101L) != 0L) {
				LiveData liveDataIsBusy = item != null ? item.getBusy() : null;
				// Moves slot 0's observer to the current LiveData, or drops it when the LiveData
				// is null. A later change to that value then comes back through onFieldChange case
				// 0.
				updateLiveDataRegistration(0, liveDataIsBusy);
				// safeUnbox turns a null Boolean into false, so a missing item or an unset value
				// counts as not busy.
				isBusy = ViewDataBinding.safeUnbox(liveDataIsBusy != null ? (Boolean) liveDataIsBusy.getValue() : null);
				if ((dirty & 0x30101L) != 0L) {
					// Only the busy branch sets the bits in mask 0x22000000000. That mask makes
					// the second pass read progress and decide which bar to show.
					dirty |= isBusy ? 0x2000000000L | 0x20000000000L : 0x1000000000L | 0x10000000000L;
				}
			} else {
				isBusy = false;
			}
			if ((dirty & 0x30002L) != 0L) {
				liveDataTextColor = item != null ? item.tint : null;
				updateLiveDataRegistration(1, liveDataTextColor);
				if (liveDataTextColor != null) {
					mLiveDataTextColorGetValue = (Integer) liveDataTextColor.getValue();
				} else {
					mLiveDataTextColorGetValue = null;
				}
				// A null tint unboxes to color 0.
				mTextColor = ViewDataBinding.safeUnbox(mLiveDataTextColorGetValue);
			} else {
				mTextColor = 0;
				liveDataTextColor = null;
				mLiveDataTextColorGetValue = null;
			}
			if ((dirty & 0x30004L) != 0L) {
				LiveData liveDataIconLabel = item != null ? item.title : null;
				updateLiveDataRegistration(2, liveDataIconLabel);
				if (liveDataIconLabel != null) {
					mLocationLabelText = (String) liveDataIconLabel.getValue();
				} else {
					mLocationLabelText = null;
				}
			} else {
				mLocationLabelText = null;
			}
			if ((dirty & 0x30008L) != 0L) {
				LiveData liveDataIcon = item != null ? item.icon : null;
				updateLiveDataRegistration(3, liveDataIcon);
				if (liveDataIcon != null) {
					mLiveDataIconGetValue = (Drawable) liveDataIcon.getValue();
				} else {
					mLiveDataIconGetValue = null;
				}
			} else {
				mLiveDataIconGetValue = null;
			}
			if ((dirty & 0x30010L) != 0L) {
				LiveData liveDataImageDrawable = item != null ? item.thumbnail : null;
				updateLiveDataRegistration(4, liveDataImageDrawable);
				if (liveDataImageDrawable != null) {
					mLiveDataImageUrlDrawable = (Drawable) liveDataImageDrawable.getValue();
				} else {
					mLiveDataImageUrlDrawable = null;
				}
			} else {
				mLiveDataImageUrlDrawable = null;
			}
			if ((dirty & 0x30100L) != 0L) {
				mPermitLockProgress = item != null ? item.progress : null;
				// Progress comes from the LiveData held by the item's PermitLock. With no lock,
				// the progress value stays 0 through safeUnbox.
				mLiveDataProgress = mPermitLockProgress != null ? (MutableLiveData) mPermitLockProgress.liveData : null;
				updateLiveDataRegistration(8, mLiveDataProgress);
				if (mLiveDataProgress != null) {
					mLiveDataProgressGetValue = (Integer) mLiveDataProgress.getValue();
				} else {
					mLiveDataProgressGetValue = null;
				}
				mProgress = ViewDataBinding.safeUnbox(mLiveDataProgressGetValue);
			} else {
				mPermitLockProgress = null;
				mLiveDataProgress = null;
				mLiveDataProgressGetValue = null;
				mProgress = 0;
			}
			if ((dirty & 0x30020L) != 0L) {
				LiveData liveDataSearchText = item != null ? item.searchText : null;
				updateLiveDataRegistration(5, liveDataSearchText);
				if (liveDataSearchText != null) {
					mLocationSearchText = (String) liveDataSearchText.getValue();
				} else {
					mLocationSearchText = null;
				}
			} else {
				mLocationSearchText = null;
			}
			if ((dirty & 0x30040L) != 0L) {
				LiveData liveDataIsDownloaded = item != null ? item.downloaded : null;
				updateLiveDataRegistration(6, liveDataIsDownloaded);
				boolean isDownloaded = ViewDataBinding.safeUnbox(liveDataIsDownloaded != null ? (Boolean) liveDataIsDownloaded.getValue() : null);
				if ((dirty & 0x30040L) != 0L) {
					dirty |= isDownloaded ? 524288L : 262144L;
				}
				// Downloaded items show progressView (0 is VISIBLE), and all others hide it (8 is
				// GONE).
				if (!isDownloaded) {
					mIntProgressViewVisibility = 8;
				} else {
					mIntProgressViewVisibility = 0;
				}
			} else {
				mIntProgressViewVisibility = 0;
			}
			if ((dirty & 0x30080L) != 0L) {
				liveDataSubtitle = item != null ? item.subtitle : null;
				updateLiveDataRegistration(7, liveDataSubtitle);
				if (liveDataSubtitle != null) {
					mLocationSubtitleText = (String) liveDataSubtitle.getValue();
				} else {
					mLocationSubtitleText = null;
				}
				// Only a null subtitle hides the caption. An empty string still leaves the caption
				// visible.
				boolean noSubtitle = mLocationSubtitleText == null;
				if ((dirty & 0x30080L) != 0L) {
					dirty |= noSubtitle ? 2147483648L : 1073741824L;
				}
				if (noSubtitle) {
					mIntCaptionViewVisibility = 8;
				} else {
					mIntCaptionViewVisibility = 0;
				}
			} else {
				mLocationSubtitleText = null;
				liveDataSubtitle = null;
				mIntCaptionViewVisibility = 0;
			}
			// The mask adds the expanded bit 0x2000, because the container's visibility depends on
			// both selection and expansion.
			if ((dirty & 0x32200L) != 0L) {
				LiveData liveDataIsSelected = item != null ? item.selected : null;
				updateLiveDataRegistration(9, liveDataIsSelected);
				isSelected = ViewDataBinding.safeUnbox(liveDataIsSelected != null ? (Boolean) liveDataIsSelected.getValue() : null);
				if ((dirty & 0x30200L) != 0L) {
					dirty |= isSelected ? 0x2000000L | 0x8000000L | 0x200000000L : 0x1000000L | 0x4000000L | 0x100000000L;
				}
				if ((dirty & 0x32200L) != 0L) {
					// Only a selected item sets the bit that makes the second pass read the
					// expanded value, so expansion is never read for unselected cards.
					dirty |= isSelected ? 0x8000000000000L : 0x4000000000000L;
				}
				if ((dirty & 0x30200L) != 0L) {
					// A selected card lets the caption take WRAP_CONTENT width (-2) with no
					// ellipsis, and shows the subtitle and check views. An unselected card gives
					// the caption width 0 with a middle ellipsis and hides those views.
					mTextUtilsTruncateAt = isSelected ? null : TextUtils.TruncateAt.MIDDLE;
					mIntCaptionViewWidth = isSelected ? -2 : 0;
					if (isSelected) {
						mIntSubtitleViewVisibility = 0;
					} else {
						mIntSubtitleViewVisibility = 8;
					}
				} else {
					mTextUtilsTruncateAt = null;
					mIntCaptionViewWidth = 0;
					mIntSubtitleViewVisibility = 0;
				}
			} else {
				isSelected = false;
				mTextUtilsTruncateAt = null;
				mIntCaptionViewWidth = 0;
				mIntSubtitleViewVisibility = 0;
			}
			// The mask includes the tint bit 0x2, because a disabled item's icon tint is the tint
			// color itself.
			if ((dirty & 0x30402L) != 0L) {
				LiveData liveDataIsEnabled = item != null ? item.enabled : null;
				updateLiveDataRegistration(10, liveDataIsEnabled);
				isEnabled = ViewDataBinding.safeUnbox(liveDataIsEnabled != null ? (Boolean) liveDataIsEnabled.getValue() : null);
				if ((dirty & 0x30402L) != 0L) {
					// Only a disabled item sets bits inside 0x10400000, which makes the second
					// pass re-read the tint for the icons.
					dirty |= isEnabled ? 0x800000L | 0x20000000L : 0x400000L | 0x10000000L;
				}
			} else {
				isEnabled = false;
			}
			if ((dirty & 0x30800L) != 0L) {
				LiveData liveDataStatusText = item != null ? item.getStatusText() : null;
				updateLiveDataRegistration(11, liveDataStatusText);
				if (liveDataStatusText != null) {
					mLocationStatusText = (String) liveDataStatusText.getValue();
				} else {
					mLocationStatusText = null;
				}
			} else {
				mLocationStatusText = null;
			}
			if ((dirty & 0x31000L) != 0L) {
				LiveData liveDataThumbnail2 = item != null ? item.thumbnail2 : null;
				updateLiveDataRegistration(12, liveDataThumbnail2);
				if (liveDataThumbnail2 != null) {
					mLiveDataThumbnail2GetValue = (Drawable) liveDataThumbnail2.getValue();
				} else {
					mLiveDataThumbnail2GetValue = null;
				}
			} else {
				mLiveDataThumbnail2GetValue = null;
			}
			// The mask includes the subtitle bit 0x80, because the label's line limit depends on
			// both offline availability and the subtitle.
			if ((dirty & 0x34080L) != 0L) {
				LiveData liveDataAvailableOffline = item != null ? item.offlineAvailable : null;
				updateLiveDataRegistration(14, liveDataAvailableOffline);
				isAvailableOffline = ViewDataBinding.safeUnbox(liveDataAvailableOffline != null ? (Boolean) liveDataAvailableOffline.getValue() : null);
				if ((dirty & 0x34080L) != 0L) {
					// Only an offline-available item sets the bit that makes the second pass check
					// for a subtitle.
					dirty |= isAvailableOffline ? 0x800000000L : 0x400000000L;
				}
				if ((dirty & 0x34000L) != 0L) {
					dirty |= isAvailableOffline ? 0x200000000000L | 562949953421312L : 0x100000000000L | 281474976710656L;
				}
				if ((dirty & 0x34000L) != 0L) {
					// An offline-available item shows the badge and titleView and pads the label's
					// top by location_alert_subtitle_padding2. Otherwise both views are GONE and
					// the padding uses the zero_dp dimension.
					mIntBadgeViewVisibility = isAvailableOffline ? 0 : 8;
					if (isAvailableOffline) {
						mDimensionLocationAlertSubtitlePadding2 = ((TextView) iconView).getResources().getDimension(R.dimen.location_alert_subtitle_padding2);
					} else {
						mDimensionLocationAlertSubtitlePadding2 = ((TextView) iconView).getResources().getDimension(R.dimen.zero_dp);
					}
				} else {
					mIntBadgeViewVisibility = 0;
				}
			} else {
				isAvailableOffline = false;
				mIntBadgeViewVisibility = 0;
			}
			if ((dirty & 0x38000L) != 0L) {
				LiveData liveDataIsAvailable = item != null ? item.available : null;
				updateLiveDataRegistration(15, liveDataIsAvailable);
				isAvailable = ViewDataBinding.safeUnbox(liveDataIsAvailable != null ? (Boolean) liveDataIsAvailable.getValue() : null);
			} else {
				isAvailable = false;
			}
		} else {
			mLocationStatusText = null;
			mLiveDataThumbnail2GetValue = null;
			mTextUtilsTruncateAt = null;
			mLiveDataIconGetValue = null;
			mLiveDataImageUrlDrawable = null;
			mPermitLockProgress = null;
			mLiveDataProgress = null;
			mLiveDataProgressGetValue = null;
			liveDataSubtitle = null;
			mLocationSubtitleText = null;
			mLiveDataTextColorGetValue = null;
			mLocationLabelText = null;
			mLocationSearchText = null;
			liveDataTextColor = null;
			mDimensionLocationAlertSubtitlePadding2 = 0.0F;
			isAvailable = false;
			isAvailableOffline = false;
			mIntSubtitleViewVisibility = 0;
			mIntBadgeViewVisibility = 0;
			mIntProgressViewVisibility = 0;
			mIntCaptionViewVisibility = 0;
			mIntCaptionViewWidth = 0;
			isBusy = false;
			mTextColor = 0;
			isEnabled = false;
			isSelected = false;
			mProgress = 0;
		}
		// Values needed only for some flag combinations set above are read here.
		if ((dirty & 0x10400000L) != 0L) {
			if (item != null) {
				liveDataTextColor = item.tint;
			}
			// Slot 1 is re-registered here, so the tint stays observed when only the enabled bit
			// started this block. If the item has no tint LiveData, the first-pass value is used
			// instead.
			updateLiveDataRegistration(1, liveDataTextColor);
			mTextColor = ViewDataBinding.safeUnbox(liveDataTextColor != null ? (Integer) liveDataTextColor.getValue() : mLiveDataTextColorGetValue);
		}
		boolean progressPositive;
		boolean progressEmpty;
		if ((dirty & 0x22000000000L) != 0L) {
			if (item != null) {
				mPermitLockProgress = item.progress;
			}
			// If the item has no PermitLock, this falls back to the LiveData found in the first
			// pass.
			LiveData liveDataProgress = mPermitLockProgress != null ? (MutableLiveData) mPermitLockProgress.liveData : mLiveDataProgress;
			updateLiveDataRegistration(8, liveDataProgress);
			mProgress = ViewDataBinding.safeUnbox(liveDataProgress != null ? (Integer) liveDataProgress.getValue() : mLiveDataProgressGetValue);
			// progressEmpty needs the busy bit and progress 0, while progressPositive needs the
			// busy bit and progress above 0. For example, busy with progress 40 gives positive
			// true and empty false.
			progressEmpty = (dirty & 0x20000000000L) != 0L && mProgress == 0;
			if ((dirty & 0x2000000000L) != 0L) {
				progressPositive = mProgress > 0;
			} else {
				progressPositive = false;
			}
		} else {
			progressEmpty = false;
			progressPositive = false;
		}
		boolean hasSubtitle;
		// This runs only for offline-available items, because of the bit set in the offline
		// section.
		if ((dirty & 0x800000000L) != 0L) {
			if (item != null) {
				liveDataSubtitle = item.subtitle;
			}
			updateLiveDataRegistration(7, liveDataSubtitle);
			if (liveDataSubtitle != null) {
				mLocationSubtitleText = (String) liveDataSubtitle.getValue();
			}
			hasSubtitle = mLocationSubtitleText != null;
		} else {
			hasSubtitle = false;
		}
		boolean isExpanded;
		// Reached only for selected items. Expanded is slot 13, and a null value unboxes to false.
		if ((dirty & 0x8000000000000L) != 0L) {
			LiveData liveDataExpanded = item != null ? item.expanded : null;
			updateLiveDataRegistration(13, liveDataExpanded);
			isExpanded = ViewDataBinding.safeUnbox(liveDataExpanded != null ? (Boolean) liveDataExpanded.getValue() : mLiveDataExpandedGetValue);
		} else {
			isExpanded = false;
		}
		int mProgressViewTint;
		int mContainerViewTint;
		// An enabled item tints both icons with the color_icon_medium_emphasis resource. A
		// disabled item uses its own tint, so a red tint paints both icons red.
		if ((dirty & 0x30402L) != 0L) {
			if (isEnabled) {
				mContainerViewTint = ViewDataBinding.getColorFromResource((ImageView) containerView, R.color.color_icon_medium_emphasis);
			} else {
				mContainerViewTint = mTextColor;
			}
			if (isEnabled) {
				mProgressViewTint = ViewDataBinding.getColorFromResource((ImageView) progressView, R.color.color_icon_medium_emphasis);
			} else {
				mProgressViewTint = mTextColor;
			}
		} else {
			mProgressViewTint = 0;
			mContainerViewTint = 0;
		}
		int mIconViewMaxLines;
		if ((dirty & 0x34080L) != 0L) {
			// The label gets 1 line only when the item is offline-available and has a non-null
			// subtitle; otherwise it gets 2 lines.
			if (!isAvailableOffline) {
				hasSubtitle = false;
			}
			if ((dirty & 0x34080L) != 0L) {
				dirty |= hasSubtitle ? 8796093022208L : 4398046511104L;
			}
			mIconViewMaxLines = hasSubtitle ? 1 : 2;
		} else {
			mIconViewMaxLines = 0;
		}
		int mIntProgressBarVisibility;
		int mIntSecondaryProgressBarVisibility;
		if ((dirty & 0x30101L) != 0L) {
			// Both bars stay GONE unless the item is busy. Busy with progress 35 shows
			// progressBar; busy with progress 0 shows secondaryProgressBar instead.
			if (!isBusy) {
				progressPositive = false;
			}
			if (!isBusy) {
				progressEmpty = false;
			}
			if ((dirty & 0x30101L) != 0L) {
				dirty |= progressPositive ? 140737488355328L : 70368744177664L;
			}
			if ((dirty & 0x30101L) != 0L) {
				dirty |= progressEmpty ? 2097152L : 1048576L;
			}
			mIntProgressBarVisibility = progressPositive ? 0 : 8;
			mIntSecondaryProgressBarVisibility = progressEmpty ? 0 : 8;
		} else {
			mIntProgressBarVisibility = 0;
			mIntSecondaryProgressBarVisibility = 0;
		}
		int mIntContainerViewVisibility;
		if ((dirty & 0x32200L) != 0L) {
			// The container shows only when the item is both selected and expanded. Deselecting
			// hides it even if expanded is still true.
			if (!isSelected) {
				isExpanded = false;
			}
			if ((dirty & 0x32200L) != 0L) {
				dirty |= isExpanded ? 549755813888L : 274877906944L;
			}
			mIntContainerViewVisibility = isExpanded ? 0 : 8;
		} else {
			mIntContainerViewVisibility = 0;
		}
		// The listeners are final fields, so they are attached only on a full rebind.
		if ((dirty & 0x20000L) != 0L) {
			((MaterialButton) actionView).setOnClickListener(buttonClickListener);
			titleView.setOnClickListener(secondaryClickListener);
		}
		if ((dirty & 0x38000L) != 0L) {
			((MaterialButton) actionView).setEnabled(isAvailable);
			// The adapter sets the card's listener and makes the card clickable only when
			// available. The action button is disabled under the same flag.
			androidx.databinding.adapters.ViewBindingAdapter.setOnClick(cardView, cardClickListener, isAvailable);
		}
		// The status text becomes the action button's content description.
		if ((dirty & 0x30800L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
			((MaterialButton) actionView).setContentDescription(mLocationStatusText);
		}
		if ((dirty & 0x30008L) != 0L) {
			((MaterialButton) actionView).setIcon(mLiveDataIconGetValue);
		}
		if ((dirty & 0x30010L) != 0L) {
			((ShapeableImageView) imageView).setImageDrawable(mLiveDataImageUrlDrawable);
		}
		// The badge and titleView share one visibility. The label's top padding comes from the
		// dimension chosen in the offline section.
		if ((dirty & 0x34000L) != 0L) {
			((ImageView) badgeView).setVisibility(mIntBadgeViewVisibility);
			titleView.setVisibility(mIntBadgeViewVisibility);
			View paddedView = (TextView) iconView;
			androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(paddedView, mDimensionLocationAlertSubtitlePadding2);
		}
		if ((dirty & 0x30100L) != 0L) {
			// Progress is written whenever it changes, even while the bar is GONE, so the bar
			// already has the right value when it appears.
			progressBar.setProgress(mProgress);
		}
		if ((dirty & 0x30101L) != 0L) {
			progressBar.setVisibility(mIntProgressBarVisibility);
			secondaryProgressBar.setVisibility(mIntSecondaryProgressBarVisibility);
		}
		if ((dirty & 0x31000L) != 0L) {
			((ImageView) progressView).setImageDrawable(mLiveDataThumbnail2GetValue);
		}
		if ((dirty & 0x30040L) != 0L) {
			((ImageView) progressView).setVisibility(mIntProgressViewVisibility);
		}
		if ((dirty & 0x30402L) != 0L) {
			ViewBindingAdapters.tintImage((ImageView) progressView, mProgressViewTint);
			ViewBindingAdapters.tintImage((ImageView) containerView, mContainerViewTint);
		}
		if ((dirty & 0x30002L) != 0L) {
			subtitleView.setTextColor(mTextColor);
			captionView.setTextColor(mTextColor);
			checkView.setTextColor(mTextColor);
		}
		// The caption's width is written into its existing LayoutParams and set back, which makes
		// the view lay out again at the new width.
		if ((dirty & 0x30200L) != 0L) {
			subtitleView.setVisibility(mIntSubtitleViewVisibility);
			View widthView = captionView;
			ViewGroup.LayoutParams layoutParams = widthView.getLayoutParams();
			layoutParams.width = mIntCaptionViewWidth;
			widthView.setLayoutParams(layoutParams);
			captionView.setEllipsize(mTextUtilsTruncateAt);
			checkView.setVisibility(mIntSubtitleViewVisibility);
		}
		if ((dirty & 0x30080L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(captionView, mLocationSubtitleText);
			captionView.setVisibility(mIntCaptionViewVisibility);
		}
		if ((dirty & 0x30020L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(checkView, mLocationSearchText);
		}
		if ((dirty & 0x32200L) != 0L) {
			((ImageView) containerView).setVisibility(mIntContainerViewVisibility);
		}
		if ((dirty & 0x34080L) != 0L) {
			((TextView) iconView).setMaxLines(mIconViewMaxLines);
		}
		// The item's title text goes into iconView, the TextView whose line limit and top padding
		// were set above.
		if ((dirty & 0x30004L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) iconView, mLocationLabelText);
		}
	}

	/**
	 * Dispatches on the source id given to each ClickListener. The card posts clickEvent with the
	 * view, the title view triggers errorEvent, and the action button posts longClickEvent with
	 * the view. With no item set, the tap does nothing.
	 */
	@Override
	public final void handleClick(View view, int source) {
		BrowseItem item;
		switch (source) {
		case 1:
			item = (BrowseItemBase) itemState;
			if (item != null) {
				CoroutineLauncher.postEvent(item.clickEvent, view);
			}
			break;
		case 2:
			item = (BrowseItemBase) itemState;
			if (item != null) {
				CoroutineLauncher.trigger(item.errorEvent);
			}
			break;
		case 3:
			item = (BrowseItemBase) itemState;
			if (item != null) {
				CoroutineLauncher.postEvent(item.longClickEvent, view);
			}
			break;
		default:
		}
	}

	/**
	 * Reports pending work while any dirty bit is set, that is, until executeBindings has consumed
	 * the last change.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) return true;
		}
		return false;
	}

	/**
	 * Replaces the flags rather than OR-ing into them. Every section mask includes 0x20000, so
	 * this one bit redraws everything, including the listeners.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x20000L;
		}
		requestRebind();
	}

	/**
	 * Maps observed slot n to dirty bit 1<<n; for example, slot 9 (selected) sets 0x200. A change
	 * with nsp other than 0, or an unknown slot, returns false and marks nothing.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int nsp) {
		switch (localFieldId) {
		case 0:
			LiveData sender = (LiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		case 1:
			MutableLiveData sender2 = (MutableLiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		case 2:
			LiveData sender3 = (LiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		case 3:
			LiveData sender4 = (LiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		case 4:
			LiveData sender5 = (LiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		case 5:
			MutableLiveData sender6 = (MutableLiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		case 6:
			MutableLiveData sender7 = (MutableLiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		case 7:
			LiveData sender8 = (LiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		case 8:
			MutableLiveData sender9 = (MutableLiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		case 9:
			MutableLiveData sender10 = (MutableLiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		case 10:
			MediatorLiveData sender11 = (MediatorLiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x400L;
			}
			return true;
		case 11:
			LiveData sender12 = (LiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x800L;
			}
			return true;
		case 12:
			MutableLiveData sender13 = (MutableLiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x1000L;
			}
			return true;
		case 13:
			MutableLiveData sender14 = (MutableLiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x2000L;
			}
			return true;
		case 14:
			MutableLiveData sender15 = (MutableLiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x4000L;
			}
			return true;
		case 15:
			MutableLiveData sender16 = (MutableLiveData) object;
			if (nsp != 0) return false;
			synchronized (this) {
				dirtyFlags |= 0x8000L;
			}
			return true;
		default:
			return false;
		}
	}

	/**
	 * Variable id 2 is the item, and any other id returns false. Bit 0x10000 is in every section
	 * mask, so all fields are re-read and re-registered against the new item.
	 */
	@Override
	public final boolean setVariable(int localFieldId, Object object) {
		if (2 == localFieldId) {
			itemState = (BrowseItemBase) object;
			synchronized (this) {
				dirtyFlags |= 0x10000L;
			}
			notifyPropertyChanged(2);
			requestRebind();
			return true;
		}
		return false;
	}
}
