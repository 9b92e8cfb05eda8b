/*
 * Binds an AttachmentItem view model to an attachment row: eight LiveData values from the model
 * set the visibility, text, colors and images of the row's views, and the action button opens a
 * quick look on click or runs the item's attachment callback on long click. Each observed LiveData
 * owns one bit in dirtyFlags, setVariable adds 0x100 and invalidateAll sets 0x200. executeBindings
 * takes and clears those bits under the lock, recomputes only the groups whose bits are set, and
 * then writes those same groups to the views. The constructor ends with invalidateAll so that the
 * first pass binds everything.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.callback.ClickAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ValueLongClickListener;
import popup.attachments.AttachmentItem;

/**
 * Reuses the views held in ContentBindingBase fields (mIcon, mTitle, mDescription, mProgress,
 * mThumbnail, mAvatar, mAction) and adds the button, badge, status icon, file-name text and two
 * layouts used by this row.
 */
public final class ActionItemBinding2 extends ContentBindingBase implements ClickAdapter.ClickCallback {
   /**
    * Created on the first pass that binds a model and reused afterwards; each such pass points its
    * viewModel at the current item.
    */
   public LongClickHandler longClickHandler;
   /**
    * Pending-change bits; the constructor replaces the initial -1 through invalidateAll, and every
    * access in this class happens inside synchronized(this).
    */
   public long dirtyFlags = -1L;
   public final MaterialButton actionButton;
   public final ImageView badgeIcon;
   public final ImageView statusIcon;
   public final MaterialTextView titleText;
   public final ConstraintLayout contentLayout;
   public final ImageView thumbnailImage;
   public final ConstraintLayout rootLayout;
   /**
    * Sends action-button clicks to onItemClick with source id 1; it is attached only on a full
    * invalidation.
    */
   public final ClickAdapter clickListener;

   public ActionItemBinding2(DataBindingComponent bindingComponent, View view) {
      // mapBindings collects the layout's 15 tagged views into an array indexed by binding tag,
      // and the private constructor casts each slot to its view type.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, null));
   }

   private ActionItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (ImageView)bindings[9], (MaterialTextView)bindings[6], (MaterialTextView)bindings[7], (ProgressBar)bindings[11], (ImageView)bindings[3], (ShapeableImageView)bindings[4], (MaterialTextView)bindings[13]);
      this.mIcon.setTag(null);
      ((MaterialTextView)this.mTitle).setTag(null);
      ((MaterialTextView)this.mDescription).setTag(null);
      ((ProgressBar)this.mProgress).setTag(null);
      this.mThumbnail.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.actionButton = (MaterialButton)bindings[1];
      this.actionButton.setTag(null);
      this.badgeIcon = (ImageView)bindings[10];
      this.badgeIcon.setTag(null);
      this.statusIcon = (ImageView)bindings[12];
      this.statusIcon.setTag(null);
      this.titleText = (MaterialTextView)bindings[14];
      this.titleText.setTag(null);
      this.contentLayout = (ConstraintLayout)bindings[2];
      this.contentLayout.setTag(null);
      this.thumbnailImage = (ImageView)bindings[5];
      this.thumbnailImage.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[8];
      this.rootLayout.setTag(null);
      ((ShapeableImageView)this.mAvatar).setTag(null);
      ((MaterialTextView)this.mAction).setTag(null);
      // Storing this instance under R.id.dataBinding lets data-binding lookups on the root view
      // find this binding.
      view.setTag(R.id.dataBinding, this);
      this.clickListener = new ClickAdapter(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear under the lock, so a LiveData change that arrives during binding sets
      // fresh bits for the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AttachmentItem viewModel = (AttachmentItem)this.mModel;
      String durationText = null;
      int progressVisibility;
      Drawable thumbnail;
      int titleColor;
      int descriptionColor;
      int thumbnailVisibility;
      int contentVisibility;
      String fileName;
      int durationVisibility;
      int iconVisibility;
      String fileNameText;
      Drawable fallbackIcon;
      int rootVisibility;
      LongClickHandler longClickAction;
      int badgeVisibility;
      // 0x3ff covers the eight LiveData bits plus the model (0x100) and full-invalidate (0x200)
      // bits; when none is set, every value keeps its default and no view below is touched.
      if ((dirtyFlags & 0x3ffL) != 0L) {
         // Each group mask is its own LiveData bit plus 0x300, so a new model or invalidateAll
         // recomputes every group. Example: a loading-state change sets 0x1, and 0x1 & 0x301 is
         // nonzero, so only this group and its matching views are rebuilt.
         long loadingDirty = dirtyFlags & 0x301L;
         if (loadingDirty != 0L) {
            LiveData loadingStateLive;
            if (viewModel != null) {
               loadingStateLive = viewModel.getLoadingState();
            } else {
               loadingStateLive = null;
            }

            // Observes the current model's loading state under field id 0 in place of any earlier
            // source; with no model, null removes the observer.
            this.updateLiveDataRegistration(0, loadingStateLive);
            boolean ready = ViewDataBinding.safeUnbox(loadingStateLive != null ? (Boolean)loadingStateLive.getValue() : null);
            if (loadingDirty != 0L) {
               if (ready) {
                  dirtyFlags |= 8388608L;
                  dirtyFlags |= 33554432L;
               } else {
                  dirtyFlags |= 4194304L;
                  dirtyFlags |= 16777216L;
               }
            }

            // 0 and 8 are View.VISIBLE and View.GONE. A true state shows contentLayout and hides
            // rootLayout; false, null or an unset value does the reverse.
            contentVisibility = ready ? 0 : 8;
            rootVisibility = ready ? 8 : 0;
         } else {
            contentVisibility = 0;
            rootVisibility = 0;
         }

         // Only a new model or a full invalidation rebuilds the long-click handler and the
         // titleText string. The file name is read here without registering an observer, so a
         // later file-name change updates mDescription and mAction but reaches titleText only on
         // the next model bind or invalidateAll.
         if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
            fileName = viewModel.getFileName().getValue();
            longClickAction = this.longClickHandler;
            if (longClickAction == null) {
               longClickAction = new LongClickHandler();
               this.longClickHandler = longClickAction;
            }

            longClickAction.viewModel = viewModel;
         } else {
            longClickAction = null;
            fileName = null;
         }

         // The same visibility is applied to both the progress bar and statusIcon, so they show
         // and hide together.
         long progressDirty = dirtyFlags & 0x302L;
         if (progressDirty != 0L) {
            LiveData progressVisibleLive;
            if (viewModel != null) {
               progressVisibleLive = viewModel.getProgressVisible();
            } else {
               progressVisibleLive = null;
            }

            this.updateLiveDataRegistration(1, progressVisibleLive);
            boolean progressVisible = ViewDataBinding.safeUnbox(progressVisibleLive != null ? (Boolean)progressVisibleLive.getValue() : null);
            if (progressDirty != 0L) {
               dirtyFlags |= progressVisible ? 2097152L : 1048576L;
            }

            progressVisibility = progressVisible ? 0 : 8;
         } else {
            progressVisibility = 0;
         }

         long errorDirty = dirtyFlags & 0x304L;
         if (errorDirty != 0L) {
            LiveData errorVisibleLive;
            if (viewModel != null) {
               errorVisibleLive = viewModel.getErrorVisible();
            } else {
               errorVisibleLive = null;
            }

            this.updateLiveDataRegistration(2, errorVisibleLive);
            // An error shows badgeIcon; no error or an unset value hides it.
            boolean errorVisible = ViewDataBinding.safeUnbox(errorVisibleLive != null ? (Boolean)errorVisibleLive.getValue() : null);
            if (errorDirty != 0L) {
               dirtyFlags |= errorVisible ? 8192L : 4096L;
            }

            badgeVisibility = errorVisible ? 0 : 8;
         } else {
            badgeVisibility = 0;
         }

         long readyDirty = dirtyFlags & 0x308L;
         if (readyDirty != 0L) {
            LiveData readyStateLive;
            if (viewModel != null) {
               readyStateLive = viewModel.getReadyState();
            } else {
               readyStateLive = null;
            }

            this.updateLiveDataRegistration(3, readyStateLive);
            // The ready state controls only the visibility of mIcon.
            boolean readyState = ViewDataBinding.safeUnbox(readyStateLive != null ? (Boolean)readyStateLive.getValue() : null);
            if (readyDirty != 0L) {
               dirtyFlags |= readyState ? 134217728L : 67108864L;
            }

            iconVisibility = readyState ? 0 : 8;
         } else {
            iconVisibility = 0;
         }

         long thumbnailDirty = dirtyFlags & 0x310L;
         if (thumbnailDirty != 0L) {
            LiveData thumbnailLive;
            if (viewModel != null) {
               thumbnailLive = viewModel.getThumbnail();
            } else {
               thumbnailLive = null;
            }

            this.updateLiveDataRegistration(4, thumbnailLive);
            if (thumbnailLive != null) {
               thumbnail = (Drawable)thumbnailLive.getValue();
            } else {
               thumbnail = null;
            }

            // A null thumbnail hides thumbnailImage and the avatar and picks the surface colors
            // for title and description; a drawable shows both views and picks the on-primary
            // colors.
            boolean noThumbnail = thumbnail == null;
            if (thumbnailDirty != 0L) {
               if (noThumbnail) {
                  dirtyFlags |= 32768L;
                  dirtyFlags |= 131072L;
                  dirtyFlags |= 524288L;
               } else {
                  dirtyFlags |= 16384L;
                  dirtyFlags |= 65536L;
                  dirtyFlags |= 262144L;
               }
            }

            // Text sits on the surface without a thumbnail and on the image otherwise.
            titleColor = noThumbnail
                    ? ViewDataBinding.getColorFromResource((MaterialTextView)this.mTitle, R.color.color_on_surface)
                    : ViewDataBinding.getColorFromResource((MaterialTextView)this.mTitle, R.color.color_on_primary);
            descriptionColor = noThumbnail
                    ? ViewDataBinding.getColorFromResource((MaterialTextView)this.mDescription, R.color.color_on_surface)
                    : ViewDataBinding.getColorFromResource((MaterialTextView)this.mDescription, R.color.color_on_primary);
            thumbnailVisibility = noThumbnail ? 8 : 0;
         } else {
            thumbnail = null;
            titleColor = 0;
            descriptionColor = 0;
            thumbnailVisibility = 0;
         }

         if ((dirtyFlags & 0x320L) != 0L) {
            LiveData fileNameLive;
            if (viewModel != null) {
               fileNameLive = viewModel.getFileName();
            } else {
               fileNameLive = null;
            }

            // The file-name observer under id 5 feeds mDescription and mAction, and both views
            // always receive the same string.
            this.updateLiveDataRegistration(5, fileNameLive);
            if (fileNameLive != null) {
               fileNameText = (String)fileNameLive.getValue();
            } else {
               fileNameText = null;
            }
         } else {
            fileNameText = null;
         }

         if ((dirtyFlags & 0x340L) != 0L) {
            LiveData fallbackIconLive;
            if (viewModel != null) {
               fallbackIconLive = viewModel.getFallbackIcon();
            } else {
               fallbackIconLive = null;
            }

            this.updateLiveDataRegistration(6, fallbackIconLive);
            if (fallbackIconLive != null) {
               fallbackIcon = (Drawable)fallbackIconLive.getValue();
            } else {
               fallbackIcon = null;
            }
         } else {
            fallbackIcon = null;
         }

         long durationDirty = dirtyFlags & 0x380L;
         if (durationDirty != 0L) {
            LiveData durationTextLive;
            if (viewModel != null) {
               durationTextLive = viewModel.getDuration();
            } else {
               durationTextLive = null;
            }

            this.updateLiveDataRegistration(7, durationTextLive);
            if (durationTextLive != null) {
               durationText = (String)durationTextLive.getValue();
            }

            // durationText starts as null, so a missing model or LiveData counts as no duration;
            // that hides mTitle and also sets its text to null.
            boolean noDuration = durationText == null;
            if (durationDirty != 0L) {
               dirtyFlags |= noDuration ? 2048L : 1024L;
            }

            durationVisibility = noDuration ? 8 : 0;
         } else {
            durationVisibility = 0;
         }
      } else {
         // These defaults are never written, because each apply block below is guarded by a mask
         // that lies inside 0x3ff.
         fileName = null;
         durationText = null;
         longClickAction = null;
         fileNameText = null;
         thumbnail = null;
         fallbackIcon = null;
         iconVisibility = 0;
         durationVisibility = 0;
         titleColor = 0;
         badgeVisibility = 0;
         descriptionColor = 0;
         thumbnailVisibility = 0;
         progressVisibility = 0;
         rootVisibility = 0;
         contentVisibility = 0;
      }

      // Each apply block uses the same mask as its compute group above; changing only one of them
      // would write a default 0 or null into a view.
      if ((dirtyFlags & 0x308L) != 0L) {
         this.mIcon.setVisibility(iconVisibility);
      }

      // mTitle receives the duration text, not the file name.
      if ((dirtyFlags & 0x380L) != 0L) {
         ((MaterialTextView)this.mTitle).setVisibility(durationVisibility);
         TextViewBindingAdapter.setText((MaterialTextView)this.mTitle, durationText);
      }

      if ((dirtyFlags & 0x310L) != 0L) {
         ((MaterialTextView)this.mTitle).setTextColor(titleColor);
         ((MaterialTextView)this.mDescription).setTextColor(descriptionColor);
         this.thumbnailImage.setVisibility(thumbnailVisibility);
         ((ShapeableImageView)this.mAvatar).setVisibility(thumbnailVisibility);
         ((ShapeableImageView)this.mAvatar).setImageDrawable(thumbnail);
      }

      if ((dirtyFlags & 0x320L) != 0L) {
         TextViewBindingAdapter.setText((MaterialTextView)this.mDescription, fileNameText);
         TextViewBindingAdapter.setText((MaterialTextView)this.mAction, fileNameText);
      }

      if ((dirtyFlags & 0x302L) != 0L) {
         ((ProgressBar)this.mProgress).setVisibility(progressVisibility);
         this.statusIcon.setVisibility(progressVisibility);
      }

      if ((dirtyFlags & 0x340L) != 0L) {
         this.mThumbnail.setImageDrawable(fallbackIcon);
      }

      // The long-click listener wraps the shared handler; with no model the wrapper gets a null
      // handler.
      if ((dirtyFlags & 0x300L) != 0L) {
         View button = this.actionButton;
         button.setLongClickable(true);
         button.setOnLongClickListener(new ValueLongClickListener(longClickAction));
         TextViewBindingAdapter.setText(this.titleText, fileName);
      }

      // 0x200 comes only from invalidateAll, so the click listener and the avatar's outline
      // clipping are applied once per full rebind, not on each model change.
      if ((dirtyFlags & 0x200L) != 0L) {
         this.actionButton.setOnClickListener(this.clickListener);
         View avatar = (ShapeableImageView)this.mAvatar;
         avatar.setClipToOutline(true);
      }

      if ((dirtyFlags & 0x304L) != 0L) {
         this.badgeIcon.setVisibility(badgeVisibility);
      }

      if ((dirtyFlags & 0x301L) != 0L) {
         this.contentLayout.setVisibility(contentVisibility);
         this.rootLayout.setVisibility(rootVisibility);
      }

   }

   @Override
   public final void onItemClick(View view, int sourceId) {
      AttachmentItem viewModel = (AttachmentItem)this.mModel;
      if((viewModel != null?1:0) != 0) {
         viewModel.showQuickLook();
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assignment rather than OR is enough, because 0x200 is part of every group mask and so
         // recomputes everything.
         this.dirtyFlags = 512L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      long flag;
      switch(localFieldId) {
      case 0:
         flag = 1L;
         break;
      case 1:
         flag = 2L;
         break;
      case 2:
         flag = 4L;
         break;
      case 3:
         flag = 8L;
         break;
      case 4:
         flag = 0x10L;
         break;
      case 5:
         flag = 0x20L;
         break;
      case 6:
         flag = 0x40L;
         break;
      case 7:
         flag = 0x80L;
         break;
      default:
         return false;
      }

      // Only a change of the whole observed value (field id 0) marks the binding dirty.
      if (fieldId != 0) {
         return false;
      }

      synchronized(this) {
         this.dirtyFlags |= flag;
      }

      return true;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(2 == variableId) {
         this.mModel = (AttachmentItem)variable;
         synchronized(this) {
            this.dirtyFlags |= 256L;
         }

         this.notifyPropertyChanged(2);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Long-click action: when given a View, it passes the current item and that view to the item's
    * callbacks through onAttachmentAction; any other argument does nothing, and the result is
    * always null.
    */
   public static final class LongClickHandler implements kotlin.jvm.functions.Function1 {
      /**
       * Assigned by executeBindings before the listener is attached and read at click time.
       */
      public AttachmentItem viewModel;

      @Override
      public final Object invoke(Object view) {
         AttachmentItem item = this.viewModel;
         if((view instanceof View ? (View)view : null) != null) {
            item.getCallbacks().onAttachmentAction(item, (View)view);
         }

         return null;
      }
   }
}
