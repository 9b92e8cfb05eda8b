/*
 * Models the shapes a sync error can take (a list of exceptions, per-layer edit failures, or both)
 * and renders any of them to display text through toMessage. Each subclass only carries data.
 * toMessage picks a branch by runtime type, builds one string per entry and passes the list to
 * joinLines, which decides how entries are separated.
 */
package app.offline;

import android.content.res.Resources;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import app.util2.ContextUtils;
import b2.ErrorMessageFormatter;




import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

public abstract class SyncErrorDescription {

	public final String toMessage(Resources resources) {
		String joinLines;
		if (this instanceof PlaceholderDescription) {
			throw null;
		}
		// Only ArcGISRuntimeException entries with a non-null additional message contribute, each
		// with a newline appended; any other exception is dropped.
		if (this instanceof ExceptionListDescription) {
			Iterable iterable = ((ExceptionListDescription) this).exceptions;
			ArrayList arrayList = new ArrayList();
			for (Object obj : iterable) {
				String message = null;
				ArcGISRuntimeException arcGISRuntimeException = obj instanceof ArcGISRuntimeException ? (ArcGISRuntimeException) obj : null;
				if (arcGISRuntimeException != null) {
					message = arcGISRuntimeException.getAdditionalMessage();
					if (message != null) {
						message = message.concat("\n");
					}
				}
				if (message != null) arrayList.add(message);
			}
			joinLines = joinLines(arrayList);
		} else if (this instanceof LayerErrorDescription) {
			Iterable<LayerSyncError> iterable2 = ((LayerErrorDescription) this).layerErrors;
			ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
			for (LayerSyncError layerSyncError : iterable2) {
				// Each layer gets a localized header from sync_error_layer_header with the layer
				// name, then a newline, then the layer's prebuilt edit lines.
				StringBuilder line = ErrorMessageFormatter.builderOf(resources.getString(R.string.sync_error_layer_header, layerSyncError.layerName), "\n");
				line.append(layerSyncError.message);
				arrayList2.add(line.toString());
			}
			joinLines = joinLines(arrayList2);
		} else {
			// Any subclass not handled above fails with NoWhenBranchMatchedException.
			if (!(this instanceof CombinedErrorDescription)) {
				throw new NoWhenBranchMatchedException();
			}
			Iterable iterable3 = ((CombinedErrorDescription) this).exceptions;
			ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
			Iterator it = iterable3.iterator();
			while (it.hasNext()) {
				// Combined errors use the plain exception messages and the layer messages without
				// headers; a null getMessage becomes a null entry.
				arrayList4.add(((Exception) it.next()).getMessage());
			}
			Iterable<LayerSyncError> iterable4 = ((CombinedErrorDescription) this).layerErrors;
			ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
			Iterator<LayerSyncError> it2 = iterable4.iterator();
			while (it2.hasNext()) {
				arrayList5.add(it2.next().message);
			}
			joinLines = joinLines(CollectionUtils.plus(arrayList5, arrayList4));
		}
		return joinLines;
	}

	/**
	 * With two or more entries, each is followed by a newline, so [a, b] gives "a\nb\n"; a single
	 * entry is returned unchanged, so [a] gives "a".
	 */
	public static String joinLines(ArrayList messages) {
		String joined;
		if (CollectionUtils.count(messages) > 1) {
			joined = "";
			for (String it : (ArrayList<String>) messages) {
				joined = joined + it + "\n";
			}
		} else {
			joined = (String) CollectionUtils.firstOrNull(messages);
		}
		return joined;
	}

	public static final class PlaceholderDescription extends SyncErrorDescription {
	}

	public static final class ExceptionListDescription extends SyncErrorDescription {

		/**
		 * Kept as passed in; toMessage iterates it on every call.
		 */
		public final Iterable<Exception> exceptions;

		public ExceptionListDescription(Iterable<? extends Exception> iterable) {
			this.exceptions = (Iterable) iterable;
		}
	}

	public static final class LayerErrorDescription extends SyncErrorDescription {

		public final Iterable<LayerSyncError> layerErrors;

		public LayerErrorDescription(ArrayList arrayList) {
			this.layerErrors = arrayList;
		}
	}

	public static final class CombinedErrorDescription extends SyncErrorDescription {
		public final Iterable<Exception> exceptions;
		public final Iterable<LayerSyncError> layerErrors;

		public CombinedErrorDescription(ArrayList arrayList, ArrayList arrayList2) {
			this.exceptions = arrayList;
			this.layerErrors = arrayList2;
		}
	}
}
