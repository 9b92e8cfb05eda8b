/*
 * Builds the panel binding directly on an inflated edit_feature_fragment and checks what the
 * constructor leaves behind. The binding must be registered on the root view, and each view in the
 * list must be found with its tag cleared. mDivider is only checked for presence, and its tag is
 * not asserted.
 */
package app.databinding2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.esri.fieldmaps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The feature editor's panel (edit_feature_fragment) as the binding mapper builds it for its tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapPanelBindingImplTest {

    @Test
    public void thePanelsTaggedViewsAreBoundAndTheirBindingTagsCleared() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.edit_feature_fragment, null, false);
        MapPanelBindingImpl binding = new MapPanelBindingImpl(null, root);
        // Constructing the binding attaches it to the root, so DataBindingUtil returns this same
        // instance instead of building a new one.
        assertSame(binding, DataBindingUtil.getBinding(root));
        View[] views = {binding.mBottomLayout, binding.mTopLayout, binding.mActionButton, binding.mEmptyStateText,
                binding.mDescriptionText, binding.mTitleText, binding.mFooterText, binding.mPrimaryButton,
                binding.mTertiaryButton, binding.mSecondaryButton, binding.imageView, binding.mDeviceRecycler};
        for (View view : views) {
            assertNotNull(view);
            // The binding_N tags are only for the mapper; once bound they are cleared.
            assertNull(view.getTag());
        }
        assertNotNull(binding.mDivider);
    }
}
