/*
 * Posts copy data to the view model's copy-data event stream once it has been filled in.
 */
package popup.details;

import app.editing.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final public class ResultPostAction extends Lambda implements Function0 {
	/**
	 * Holder filled elsewhere before this runs; it is read at invoke time, not when the action is
	 * built.
	 */
	final public Ref.ObjectRef<PopupDetailsViewModel.CopyData> resultRef;
	final public PopupDetailsViewModel viewModel;
	public ResultPostAction(
		Ref.ObjectRef<PopupDetailsViewModel.CopyData> $resultRef,
		PopupDetailsViewModel $viewModel
	) {
		super(0);
		resultRef = $resultRef;
		viewModel = $viewModel;
	}
	
	@Override final public Object invoke() {
		final var it = resultRef.element;
		// Nothing is posted while the holder is empty.
		if( it != null ) CoroutineLauncher.postEvent(viewModel.getCopyData(), it);
		return Unit.INSTANCE;
	}
}
