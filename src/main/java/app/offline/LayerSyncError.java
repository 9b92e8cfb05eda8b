/*
 * Builds a layer's sync error text once, in the constructor. Each failed edit becomes a line "-
 * (fid <version>): <error>", headed by the edit's message when needed. The lines are joined by
 * newlines, with one more newline at the end.
 */
package app.offline;

import collections.CollectionUtils;

import b2.ErrorMessageFormatter;

import text.StringBuilders;

import com.esri.arcgisruntime.data.EditResult;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description of sync error for one layer.
 */
public final class LayerSyncError {

	public final String layerName;
	public final Iterable<SyncErrorItem> edits;
	public final String message;

	/**
	 * Changed by the formatting lambda during construction; afterwards it holds the last edit's
	 * operation.
	 */
	public EditResult.EditOperation lastOperation;

	public LayerSyncError(String layerName, ArrayList arrayList) {
		this.layerName = layerName;
		this.edits = arrayList;
		this.message = CollectionUtils.joinToString(arrayList, "\n", null, null, value -> {
			SyncErrorItem editError = (SyncErrorItem) value;
			Intrinsics.checkNotNullParameter(editError, "it");
			// The operation header is written only when the operation changes from the previous edit
			String str = (lastOperation == null || lastOperation != editError.operation) ? StringBuilders.appendAndBuild(new StringBuilder(), editError.message, "\n") : "";
			String string = editError.errorMessage;

			// A null error message leaves the line ending in "): ".
			if (string == null) {
				string = "";
			}

			// For edits with operations A, A, B, header lines appear only above the first and
			// third lines.
			String line = ErrorMessageFormatter.builderOf(str, "- (fid ").append(editError.version).append("): ").append(string).toString();
			lastOperation = editError.operation;
			return line;
		}) + "\n";
	}
}
