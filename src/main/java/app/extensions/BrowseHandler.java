/*
 * Fragment helpers that build and show Material dialogs, an action sheet and the app's
 * notification settings screen, next to a Glide encoder that writes a GIF's source bytes to a
 * file. The message and text-input dialogs use the MaterialAlertDialogStyle theme and return the
 * dialog already shown. The message and confirm helpers turn a missing context into an
 * InvalidObjectException, rethrown unchecked through sneakyThrow, while the text-input helper
 * relies on requireContext. The action sheet gets its data through an activity-scoped
 * ActionSheetSegue view model that is filled before the ActionSheet fragment is shown.
 */
package app.extensions;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.actionsheet.ActionSheet;
import app.actionsheet.ActionSheetDefinition;
import app.actionsheet.ActionSheetItem;
import app.actionsheet.ActionSheetSegue;
import app.featureutils.ResultKt;
import app.picker.DialogClickListener;
import app.picker.TextFocusListener;

import com.bumptech.glide.load.EncodeStrategy;
import image.options.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.esri.arcgisruntime.internal.security.DialogClickDispatcher;
import com.esri.fieldmaps.DialogCancelListener;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.gms.internal.clearcut.v_2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Instances serve as the GIF encoder and implement v_2 through a; the static helpers need no
 * instance.
 */
public final class BrowseHandler implements ResourceEncoder, v_2 {
    public BrowseHandler() {}

    // The argument only selects this constructor; it is not used.
    public BrowseHandler(int ignored) {}

    /**
     * Shows a one-button dialog and returns it: the OK button hands onConfirm to a
     * DialogClickListener, and a cancel such as a back press hands onCancel to a
     * DialogCancelListener.
     */
    public static final AlertDialog showMessageDialog(Fragment fragment, String title, String message,
            Function0 onConfirm, Function0 onCancel) {
        try {
            // getContext is null when the fragment is not attached; that case throws
            // InvalidObjectException, which the catch below rethrows unchanged.
            Context context = fragment.getContext();
            if (context == null) {
                throw new InvalidObjectException("need a context");
            }
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context,
                    com.esri.fieldmaps.R.style.MaterialAlertDialogStyle);
            // Title and message are written straight into the builder's AlertParams, which create
            // reads when it builds the dialog.
            AlertController.AlertParams params = builder.P;
            params.mTitle = title;
            params.mMessage = message;
            builder.setPositiveButton(com.esri.fieldmaps.R.string.ok, new DialogClickListener(onConfirm, 2));
            params.mOnCancelListener = new DialogCancelListener(onCancel, 1);
            AlertDialog dialog = builder.create();
            Resources resources = fragment.getResources();
            ThreadLocal<TypedValue> typedValueCache = ResourcesCompat.sTempTypedValue;
            // The background drawable is loaded with a null theme, so it is not resolved against
            // the dialog's theme.
            Drawable background = ResourcesCompat.Api21Impl.getDrawable(resources,
                    com.esri.fieldmaps.R.drawable.dialog_background, null);
            // getWindow can return null; then the dialog keeps its default background.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(background);
            }
            dialog.show();
            return dialog;
        } catch (Throwable thrown) {
            // Any failure, including the InvalidObjectException above, leaves as the same
            // Throwable without being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Does nothing for an empty item list or a fragment with no activity; otherwise it stores the
     * definition's items, title and options in the ActionSheetSegue view model and shows a new
     * ActionSheet on the activity's fragment manager.
     */
    public static final void showActionSheet(Fragment fragment, ActionSheetDefinition definition) {
        List<ActionSheetItem> items = definition.items;
        if (items.isEmpty()) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // ViewModelLazy calls these three producers only when getValue first runs, and each reads
        // from the hosting activity, so the segue is scoped to the activity rather than to this
        // fragment.
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return fragment.requireActivity().getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        ViewModelLazy viewModelLazy = ResultKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(ActionSheetSegue.class), new StoreProducer(), new ExtrasProducer(),
                new FactoryProducer());
        // Each getValue returns the one cached segue, so items, title and options all land on the
        // same instance.
        ActionSheetSegue segue = (ActionSheetSegue) viewModelLazy.getValue();
        segue.items = items;
        ActionSheetSegue segue1 = (ActionSheetSegue) viewModelLazy.getValue();
        String title = definition.title;
        segue1.title = title;
        ((ActionSheetSegue) viewModelLazy.getValue()).options = definition.options;
        // The segue is filled before show, so its data is in place when the sheet's fragment
        // transaction runs.
        DialogFragment sheet = new ActionSheet();
        FragmentManager manager = activity.getSupportFragmentManager();
        sheet.show(manager, "recentURI");
    }

    /**
     * Opens the system notification settings for this app; a non-null channel id also names that
     * channel, while null names only the app package.
     */
    public static final void openNotificationSettings(Fragment fragment, String channelId) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.setFlags(268435456);
        // requireContext throws IllegalStateException when the fragment is not attached, before
        // any activity is started.
        intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().getPackageName());
        if (channelId != null) {
            intent.putExtra("android.provider.extra.CHANNEL_ID", channelId);
        }
        fragment.startActivity(intent);
    }

    /**
     * Shows a dialog with one text field, a hint and positive and negative buttons, and returns it
     * already shown; initialText must be non-null because its length is read.
     */
    public static final AlertDialog showTextInputDialog(Fragment fragment, String title, String positiveText,
            String initialText, String hint, Function1 onConfirm, Function0 onCancel, Function1 onTextChanged,
            Integer inputType, boolean requestFocus) {
        Context context = fragment.requireContext();
        LayoutInflater inflater = fragment.getLayoutInflater();
        TextInputLayout hintLayout = null;
        // Inflated with a null parent because the dialog, not a view group, hosts the view; each
        // lookup below falls back to null when the view or id is missing.
        View view = inflater.inflate(com.esri.fieldmaps.R.layout.custom_text_alert_dialog, null);
        TextInputEditText editText;
        if (view != null) {
            editText = (TextInputEditText) view.findViewById(com.esri.fieldmaps.R.id.text_alert_textinput);
        } else {
            editText = null;
        }
        // The instanceof checks also map a null lookup to null, so every later use only needs a
        // null test.
        if (!(editText instanceof TextInputEditText)) {
            editText = null;
        }
        if (inputType != null && editText != null) {
            editText.setInputType(inputType);
        }
        boolean positiveEnabled = false;
        // Empty initial text leaves the field as inflated, so the hint shows until the user types.
        if (initialText.length() > 0 && editText != null) {
            editText.setText(initialText);
        }
        MaterialTextView messageView;
        if (view != null) {
            messageView = (MaterialTextView) view.findViewById(com.esri.fieldmaps.R.id.message);
        } else {
            messageView = null;
        }
        if (!(messageView instanceof MaterialTextView)) {
            messageView = null;
        }
        // The layout's message view is emptied and its visibility changed, since this helper
        // supplies no message.
        if (messageView != null) {
            messageView.setText("");
        }
        if (messageView != null) {
            messageView.setVisibility(8);
        }
        View paddedLayout;
        if (view != null) {
            paddedLayout = (TextInputLayout) view.findViewById(com.esri.fieldmaps.R.id.text_input_layout);
        } else {
            paddedLayout = null;
        }
        if (!(paddedLayout instanceof TextInputLayout)) {
            paddedLayout = null;
        }
        if (paddedLayout != null) {
            // Adds 32 pixels of top padding to the input layout; setPadding takes raw pixels, not
            // dp.
            paddedLayout.setPadding(0, 32, 0, 0);
        }
        // Looks up the same input layout again for the hint, so foundLayout and paddedLayout refer
        // to the same view.
        TextInputLayout foundLayout;
        if (view != null) {
            foundLayout = (TextInputLayout) view.findViewById(com.esri.fieldmaps.R.id.text_input_layout);
        } else {
            foundLayout = null;
        }
        if (foundLayout instanceof TextInputLayout) {
            hintLayout = foundLayout;
        }
        if (hintLayout != null) {
            hintLayout.setHint(hint);
        }
        // One flag object is handed to the positive, negative, cancel and dismiss listeners, so
        // they all read and write the same state.
        kotlin.jvm.internal.Ref.BooleanRef handled = new kotlin.jvm.internal.Ref.BooleanRef();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context,
                com.esri.fieldmaps.R.style.MaterialAlertDialogStyle);
        AlertController.AlertParams params = builder.P;
        params.mTitle = title;
        params.mView = view;
        // Zero clears any layout resource id, so the inflated view in mView is the one the dialog
        // uses.
        params.mViewLayoutResId = 0;
        // A null positiveText falls back to the OK string; the negative label is always the cancel
        // string.
        if (positiveText == null) {
            positiveText = context.getResources().getString(com.esri.fieldmaps.R.string.ok);
        }
        builder.setPositiveButton(positiveText, new TextInputClickListener(editText, onConfirm, handled));
        builder.setNegativeButton(context.getResources().getString(com.esri.fieldmaps.R.string.cancel),
                new DialogClickDispatcher(2, onCancel, handled));
        params.mOnCancelListener = new CancelListener(onCancel, handled);
        // onCancel goes to the negative button, the cancel listener and the dismiss listener
        // alike.
        params.mOnDismissListener = new DismissListener(onCancel, handled);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The button is read after show because the alert controller creates its button views when
        // the dialog is first shown; for example, initial text "abc" enables it, while "", "   "
        // or a missing field leaves it disabled.
        View positiveButton = dialog.mAlert.mButtonPositive;
        if (positiveButton != null) {
            if (editText != null) {
                Editable currentText = editText.getText();
                if (currentText != null) {
                    positiveEnabled = !StringsKt.isBlank(currentText);
                }
            }
            positiveButton.setEnabled(positiveEnabled);
        }
        if (editText != null) {
            // The watcher is added after the setText above, so the initial text never reaches
            // onTextChanged.
            editText.addTextChangedListener(new InputTextWatcher(dialog, onTextChanged));
        }
        // The focus listener is set before requestFocus so it is in place when the field gains
        // focus; with requestFocus false, neither step runs.
        if (requestFocus) {
            if (editText != null) {
                editText.setOnFocusChangeListener(new TextFocusListener(editText, context, 1));
            }
            if (editText != null) {
                editText.requestFocus();
            }
        }
        return dialog;
    }

    /**
     * Delegates to MaterialDialogs.showMaterialDialog with the fragment's context; a fragment with
     * no context throws InvalidObjectException through sneakyThrow, as in showMessageDialog.
     */
    public static final AlertDialog showConfirmDialog(Fragment fragment, String title, String message,
            String positiveText, String negativeText, Function0 onPositive, Function0 onNegative,
            Function0 onDismiss) {
        try {
            Context context = fragment.getContext();
            if (context == null) {
                throw new InvalidObjectException("need a context");
            }
            return MaterialDialogs.showMaterialDialog(context, title, message, positiveText, negativeText, onPositive,
                    onNegative, onDismiss);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a new array of length bytes starting at offset, so offset 2 and length 3 copy
     * indices 2, 3 and 4; a range running past the end is padded with zeros, and an offset below
     * zero or past the end throws.
     */
    @Override
    public final byte[] a(int offset, int length, byte[] bytes) {
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    /**
     * SOURCE matches encode, which writes the GIF's original data rather than its decoded frames.
     */
    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        // data must be a Resource wrapping a GifDrawable; anything else fails this cast with
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) ((Resource) data).get();
        boolean encoded;
        try {
            // asReadOnlyBuffer gives a separate view with its own position, so writing the file
            // does not move the decoder's buffer.
            ByteBufferUtil.toFile(drawable.state.frameLoader.gifDecoder.getData().asReadOnlyBuffer(), file);
            encoded = true;
        } catch (IOException e) {
            // A write failure is logged under the GifEncoder tag when that tag's level allows it,
            // and is reported as false rather than thrown.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            encoded = false;
        }
        return encoded;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...), although nothing
        // is ever returned.
        throw (T) thrown;
    }
}
