/*
 * Abstract binding for a screen that exposes its toolbar, a messages switch with its summary text,
 * and a divider view, plus a MessageViewModel held in mSettings. Subclasses receive the view model
 * through setSettings.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.profile.MessageViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class TroubleshootFragmentBinding extends ViewDataBinding {

    public static final int DEFAULT_MODE = 0;

    public MessageViewModel mSettings;

    public final View divider;

    public final SwitchMaterial messagesToggle;

    public final MaterialTextView messagesToggleSummary;

    public final Toolbar toolbar;

    public TroubleshootFragmentBinding(final Object _bindingComponent, final View _root, final View divider,
            final SwitchMaterial messagesToggle, final MaterialTextView messagesToggleSummary,
            final Toolbar toolbar) {
        // The 1 reserves a single LiveData slot for the subclass to observe.
        super(_bindingComponent, _root, 1);
        this.divider = divider;
        this.messagesToggle = messagesToggle;
        this.messagesToggleSummary = messagesToggleSummary;
        this.toolbar = toolbar;
    }

    public abstract void setSettings(MessageViewModel settings);
}
