/*
 * Binds a WebPageViewModel to the real description layout and steps through its two stages,
 * evaluation of the HTML and the web view's page load. The progress view stays up until both
 * finish; only then does the web view show and the model's callback run.
 */
package popup.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.binding2.WebViewBinding;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The popup's custom HTML description in the details list: progress while it is evaluated and while its page loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPageViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Data binding delivers live data only to an owner that is at least started, so a resumed
     * owner is needed for html and evaluating to reach the views.
     */
    private final LifecycleOwner owner = MapScreenSetup.resumedOwner();

    @Test
    public void theDescriptionShowsProgressUntilEvaluatedAndItsPageHasLoaded() {
        MutableLiveData<String> html = new MutableLiveData<>("<p>Inspected in May</p>");
        MutableLiveData<Boolean> evaluating = new MutableLiveData<>(Boolean.TRUE);
        AtomicBoolean shown = new AtomicBoolean();
        // Returning Unit.INSTANCE is how a Java lambda fits a Kotlin function type that returns
        // Unit.
        WebPageViewModel model = new WebPageViewModel(app, html, evaluating, () -> {
            shown.set(true);
            return Unit.INSTANCE;
        });
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.popup_details_description_item, null, false);
        WebViewBinding binding = new WebViewBinding(null, root);
        binding.setVariable(2, model);
        binding.setLifecycleOwner(owner);
        binding.executePendingBindings();

        WebView web = (WebView) binding.icon;
        assertEquals(View.VISIBLE, binding.secondaryView.getVisibility());
        assertEquals(View.INVISIBLE, web.getVisibility());
        // The HTML is already loaded into the web view while evaluating is still true, behind the
        // progress view.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Inspected in May"));

        evaluating.setValue(Boolean.FALSE);
        binding.executePendingBindings();
        // The page itself is still loading.
        assertEquals(View.VISIBLE, binding.secondaryView.getVisibility());
        assertFalse(shown.get());

        // Robolectric loads no page, so the test calls the web view client's onPageFinished
        // itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.secondaryView.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shown.get());
    }
}
