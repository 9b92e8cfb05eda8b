/*
 * Resumes the storage-permission request after a suspension. The Kotlin coroutine machinery calls
 * invokeSuspend, which stores the delivered result in this object and then calls
 * PopupMediaFragment.Companion.requestPermission again, passing this object, so the request
 * continues where it paused.
 */
package popup.details;

import com.esri.popupui.details.PopupMediaFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.popupui.details.PopupMediaFragment", f = "PopupMediaFragment.kt", l = {210}, m = "confirmWriteExternalStoragePermissions")
final public class ConfirmStoragePermissionsContinuation extends ContinuationImpl {
	// Fragment passed back to requestPermission on each resume; it is set once in the constructor.
	final public PopupMediaFragment fragment;
	// Slot the resumed function can use to keep the fragment across a suspension; nothing in this
	// class writes it.
	public PopupMediaFragment mediaFragment;
	// Last value delivered to invokeSuspend, read by requestPermission when it resumes.
	public Object result;
	// Resume-state bits; invokeSuspend sets the sign bit before each re-entry.
	public int stateFlags;
	public ConfirmStoragePermissionsContinuation(PopupMediaFragment mediaFragment, Continuation<? super ConfirmStoragePermissionsContinuation> $completion) {
		super((Continuation)$completion);
		this.fragment = mediaFragment;
	}
	
	@Override final public Object invokeSuspend(Object $result) {
		result = $result;
		// The sign bit is set before the call so the re-entered function treats this object as a
		// resume of an existing call, not a fresh start.
		stateFlags |= Integer.MIN_VALUE;
		return PopupMediaFragment.Companion.requestPermission(fragment, this);
	}
}
