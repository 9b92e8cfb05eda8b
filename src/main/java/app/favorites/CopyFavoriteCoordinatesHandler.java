/*
 * Copies a favorite's text to the system clipboard as plain text, labelled with its title, then
 * shows a short snackbar that names that title. The callback receives a CopyData value. It does
 * nothing when the fragment has no context. It skips the clipboard write when the clipboard
 * service is missing, and skips the snackbar when the activity or root view is missing. It returns
 * Unit so that it fits a one-argument Kotlin function.
 */
package app.favorites;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.editing.CoroutineLauncher;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CopyFavoriteCoordinatesHandler extends Lambda implements Function1 {
    public final FavoriteDetailsFragment fragment;

    public CopyFavoriteCoordinatesHandler(FavoriteDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException if the caller passes anything other than CopyData.
        FavoriteDetailsViewModel.CopyData copyData = (FavoriteDetailsViewModel.CopyData) value;
        Fragment fragment = this.fragment;
        Context context = fragment.getContext();
        // A detached fragment has no context, so the whole copy is skipped without any message.
        if (context != null) {
            ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
            String data = copyData.getData();
            String title = copyData.getTitle();
            // The title becomes the clip's label and data becomes the copied text, so a clipboard
            // reader sees both.
            ClipData clipData = ClipData.newPlainText(title, data);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
            }
            String format = fragment.getString(R.string.copy_snackbar_message_format);
            // String.format fills the resource format's placeholders with the title, so the user
            // sees which item was copied.
            String message = String.format(format, title);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                View view = CoroutineLauncher.findRootView(activity);
                if (view != null) {
                    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
