/*
 * Holds the suspended state of the view model's portal-user loading: the owner, the user kept
 * across the suspension point, the resumed value and a state label. Resuming calls
 * createPortalUser again with this object.
 */
package app.markup;

import com.esri.arcgisruntime.portal.PortalUser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.esri.fieldmaps.markup.SharePortalItemViewModel",
   f = "SharePortalItemViewModel.kt",
   l = {102},
   m = "loadPortalUser"
)
public final class LoadPortalUserContinuation extends ContinuationImpl {
   public final SharePortalItemViewModel owner;
    public PortalUser portalUser;
    public Object result;
    public int label;

   public LoadPortalUserContinuation(SharePortalItemViewModel owner, Continuation<? super LoadPortalUserContinuation> completion) {
      super((Continuation) completion);
       this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The label's sign bit flags a resume, so createPortalUser continues from the saved label
      // rather than treating this as a new call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.createPortalUser(null, this);
   }
}
