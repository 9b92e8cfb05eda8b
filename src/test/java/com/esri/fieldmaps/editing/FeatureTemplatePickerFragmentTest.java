/*
 * Checks that the template picker's adapter flattens its sections into one list, each section's
 * header item followed by its template names. The adapter's suspending section update runs inside
 * runBlocking, so it has finished before the adapter's current list is compared.
 */
package com.esri.fieldmaps.editing;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import app.editing.Section;
import app.ui.TitledToggleItem;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The template picker's list: each layer's section gives its header, then its templates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeatureTemplatePickerFragmentTest {
    @Test
    public void eachLayersHeaderComesBeforeItsTemplates() throws Exception {
        // The adapter needs a context, so a fully set-up Robolectric activity supplies one.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeatureTemplatePickerFragment.TemplatesAdapter adapter = new FeatureTemplatePickerFragment.TemplatesAdapter(activity);
        TitledToggleItem hydrants = new TitledToggleItem("Hydrants", false);
        TitledToggleItem valves = new TitledToggleItem("Valves", false);
        // Two sections, the first with two templates, so the expected list has five entries:
        // header, Hydrant, Dry hydrant, header, Valve.
        List<Section> sections = List.of(new Section(hydrants, List.of("Hydrant", "Dry hydrant")), new Section(valves, List.of("Valve")));

        // as the picker hands its visible sections to its list
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new SetSectionsCoroutine(adapter, sections).run(continuation));

        // List equality compares element by element, so both the order and each header's place
        // before its own templates are checked.
        assertEquals(List.of(hydrants, "Hydrant", "Dry hydrant", valves, "Valve"), adapter.getCurrentList());
    }
}
