/*
 * Holds a bottom sheet's settings and state as LiveData, so they outlive configuration changes.
 * The sheet's callbacks and observers read and write these values. Draggable, hideable,
 * fit-to-contents and expanded start true. Hidden and skip-collapsed start false. Peek height and
 * max height start at 0.
 */
package bottomsheet;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetViewModel extends AndroidViewModel {
   public final MutableLiveData<Boolean> draggableLive;
   public final MutableLiveData<Boolean> expandedLive;
   public final MutableLiveData<Boolean> fitToContentsLive;
   public final MutableLiveData<Boolean> hiddenLive;
   public final MutableLiveData<Boolean> hideableLive;
   /**
    * A plain flag that is not observable; this class only declares it, so it stays false until
    * other code sets it.
    */
   public boolean initialized;
   public final MutableLiveData<Integer> maxHeightLive;
   public final MutableLiveData<Integer> peekHeightLive;
   public final MutableLiveData<Integer> peekStateLive;
   public final MutableLiveData<Boolean> skipCollapsedLive;
   public final MutableLiveData<Integer> stateLive;
   // Set by the bookmarks list while a bookmark is pending (FragmentObserverDispatcher case 11).
   public final MutableLiveData<Boolean> applyInsets = new MutableLiveData<>(false);

   public BottomSheetViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.stateLive = new MutableLiveData<>(-1);
      this.draggableLive = new MutableLiveData<>(true);
      this.hiddenLive = new MutableLiveData<>(false);
      this.hideableLive = new MutableLiveData<>(true);
      this.skipCollapsedLive = new MutableLiveData<>(false);
      this.fitToContentsLive = new MutableLiveData<>(true);
      this.expandedLive = new MutableLiveData<>(true);
      Integer zero = 0;
      this.peekHeightLive = new MutableLiveData<>(zero);
      this.maxHeightLive = new MutableLiveData<>(zero);
      // Starts at 5, BottomSheetBehavior's hidden state. SheetCallback replaces it with each
      // resting state it receives: expanded, collapsed or half-expanded.
      this.peekStateLive = new MutableLiveData<>(5);
   }
}
