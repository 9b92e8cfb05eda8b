/*
 * Serves as the continuation object for the suspending thumbnail fetch. It holds the value the
 * fetch was resumed with and the state bits that tell that function where to carry on.
 */
package app.portal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.agsextensions.PortalUserKt", f = "PortalUser.kt", l = {53}, m = "fetchThumbnailAwaitOrNull")
public final class FetchThumbnailContinuation extends ContinuationImpl {

   public Object result;
   public int state;

   public FetchThumbnailContinuation(Continuation<? super FetchThumbnailContinuation> completion) {
      super((Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resumed value is stored so the fetch can read it when it is re-entered.
      this.result = result;
      // Marks the call as resumed so the suspend function continues from its saved state.
      this.state |= Integer.MIN_VALUE;
      // The fetch is re-entered with a null first argument and this object, which lets it pick up
      // its saved state and the stored result.
      return PortalUserHelpersKt.fetchThumbnailBytes(null, this);
   }
}
