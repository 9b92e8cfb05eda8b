/*
 * Checks the about screen end to end in one test. It attaches the fragment to a bare activity,
 * then compares the version and build text views with the ProfileInfo held by the fragment's view
 * model. It then clicks the link row, expecting a custom-tab view intent, and clicks the footer,
 * expecting a chooser that wraps a send-to mail intent whose body names the same version and
 * build.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding2.AboutBinding;
import app.profile.ProfileInfo;

import com.esri.fieldmaps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The about screen: the app's version and build, a link row opened in the browser, and feedback by mail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheVersionAndOpensTheLicensingLinkAndTheFeedbackMail() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment inflates, so its themed attributes resolve.
        activity.setTheme(R.style.Theme_FieldMaps);
        AboutFragment fragment = new AboutFragment();
        // commitNow runs the transaction at once, so requireView returns the inflated view on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AboutBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        // Flushes pending data binding so the text views already hold the bound strings before
        // they are read.
        binding.executePendingBindings();
        // The expected strings come from the view model, so the test holds for whatever version
        // and build the app reports.
        ProfileInfo info = (ProfileInfo) fragment.viewModel.getValue();

        assertEquals(info.appVersion, binding.appVersionText.getText().toString());
        assertEquals(info.buildNumber, binding.buildNumberText.getText().toString());

        binding.actionView.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.vendor.example/en-us/legal/terms/full-master-agreement", link.getDataString());
        // The custom tabs session extra shows the link goes through a custom tab rather than a
        // plain browser intent.
        assertTrue(link.hasExtra("android.support.customtabs.extra.SESSION"));

        binding.footerView.performClick();
        // The chooser is only seen as started after the main looper runs what the footer click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Version: " + info.appVersion + " Build: " + info.buildNumber));
    }
}
