/*
 * Binds a HeaderItemBinding to the popup attribute row with a HeaderViewModel built from a label,
 * value and frames LiveData, and a tap action. The lifecycle owner must be resumed for the bound
 * LiveData to update the views. The tests check the label and value text, the tap action, the
 * progress frames shown until a value arrives, and the timing of the text animator kept in the
 * value view's tag after a stop and restart.
 */
package app.binding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.Animatable;
import android.os.Looper;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.popup.PopupSteps;
import app.ui.TextFrameSequence;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import popup.details.HeaderViewModel;

/** An attribute row of the popup details (field label, value, copy on tap), bound as the popup module's mapper binds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderItemBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets the lambda record the tap from inside the model.
     */
    private final boolean[] tapped = {false};
    private final MutableLiveData<CharSequence> value = new MutableLiveData<>();
    private final MutableLiveData<TextFrameSequence> frames = new MutableLiveData<>();
    /**
     * A resumed owner keeps the LiveData observers active, so that setValue reaches the views.
     */
    private final LifecycleOwner owner = MapScreenSetup.resumedOwner();

    private HeaderItemBinding bind() {
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.popup_details_attribute_item, null, false);
        HeaderItemBinding binding = new HeaderItemBinding(null, root);
        binding.setLifecycleOwner(owner);
        // The tap action returns Unit.INSTANCE because it implements a Kotlin function type from
        // Java.
        binding.setVariable(2, new HeaderViewModel("Owner", value, frames, () -> {
            tapped[0] = true;
            return Unit.INSTANCE;
        }));
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void rowShowsTheLabelAndValueAndATapRunsTheRowAction() {
        value.setValue("Parks department");
        HeaderItemBinding binding = bind();
        // iconView shows the label and titleView the value, going by the assertions on these
        // fields.
        assertEquals("Owner", ((TextView) binding.iconView).getText().toString());
        assertEquals("Parks department", ((TextView) binding.titleView).getText().toString());
        assertFalse(tapped[0]);
        // Clicking the root runs the model's action, which sets tapped to true.
        binding.getRoot().performClick();
        assertTrue(tapped[0]);
    }

    @Test
    public void progressFramesRunOverTheValueUntilItIsEvaluated() {
        HeaderItemBinding binding = bind();
        frames.setValue(PopupSteps.getSteps());
        binding.executePendingBindings();
        TextView valueView = (TextView) binding.titleView;
        // While frames are set, the value view shows the first step's text, which here is two
        // dashes.
        assertEquals("-" + "-", valueView.getText().toString());
        // Clearing the frames before setting the value lets the real value replace the animation
        // text.
        frames.setValue(null);
        value.setValue("12.5");
        binding.executePendingBindings();
        assertEquals("12.5", valueView.getText().toString());
    }

    @Test
    public void framesStoppedAndStartedWithinAFrameRunAsOneLoop() {
        HeaderItemBinding binding = bind();
        frames.setValue(new TextFrameSequence(new ArrayList<>(List.of(new TextFrameSequence.Frame(new SpannedString("a")),
                new TextFrameSequence.Frame(new SpannedString("b")), new TextFrameSequence.Frame(new SpannedString("c"))))));
        binding.executePendingBindings();
        TextView valueView = (TextView) binding.titleView;
        // The animator is read from the view's tag, so the test can stop and start the same
        // instance the binding installed.
        Animatable animator = (Animatable) valueView.getTag(R.id.charSequenceAnimator);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        animator.stop();
        animator.start();
        // the restarted run shows its first frame for a whole frame (175 ms), then the next
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // At 200 ms after binding, a run that had not restarted would be on b (175 ms is less than
        // 200), but the restart at 100 ms means a still shows.
        assertEquals("a", valueView.getText().toString());
        // 100 plus 75 makes 175 ms since the restart, which is one whole frame, so b is now shown.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(75));
        assertEquals("b", valueView.getText().toString());
    }
}
