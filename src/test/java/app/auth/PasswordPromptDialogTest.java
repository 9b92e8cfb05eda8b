/*
 * Shows PasswordPromptDialog for a user-credential challenge from a layer named Hydrants inside a
 * resumed activity, then drives the dialog's buttons and fields. The helper prompt builds the
 * challenge with a given failure count and initial user name, runs the main looper so the dialog
 * appears, and returns the latest dialog. Each answer passes through the callback into responses,
 * so the tests can check the user name, the credential and the echoed token 7.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordPromptDialogTest {
    /**
     * Filled by the prompt's callback, once for each answer given.
     */
    private final List<ChallengePromptResponse> responses = new ArrayList<>();
    private Fragment fragment;

    @Before
    public void setUp() {
        // The activity is driven through resume so that its fragment manager accepts a synchronous
        // commit and the fragment can show dialogs.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        fragment = new Fragment();
        // commitNow attaches the fragment before prompt runs, so promptAndProcessChallenge gets a
        // fragment that is already added.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "layers").commitNow();
    }

    private AlertDialog prompt(int failureCount, String initialUsername) {
        // a secured layer asks for a user name and password while the map loads
        AuthenticationChallenge challenge = new AuthenticationChallenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, null, null, failureCount);
        // The 7 is the token the response must carry back, whichever button answers.
        ChallengePromptInfo info = new ChallengePromptInfo(new ProcessChallengeInfo(challenge, "Hydrants", initialUsername), false, 7, responses::add);
        PasswordPromptDialog.promptAndProcessChallenge(fragment, info);
        // The dialog is shown through the main looper, so it exists only after idling.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void enteredCredentialsAnswerTheLayersChallenge() {
        // A failure count of 1 yields the plain message format, while 2 in the other test yields
        // the wrong-password format.
        AlertDialog dialog = prompt(1, "field.worker");
        assertEquals(fragment.getString(R.string.password_alert_dialog_message_format, "Hydrants"), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("field.worker", ((EditText) dialog.findViewById(R.id.username_textinput)).getText().toString());
        // no password yet: the dialog can't be confirmed
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) dialog.findViewById(R.id.password_textinput)).setText("   ");
        // A password made only of spaces still leaves OK disabled, so blank input counts as no
        // password.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) dialog.findViewById(R.id.password_textinput)).setText("s3cret");
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());

        // Idling after the click lets the posted callback run before responses is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Exactly one response arrives, holding the pre-filled user name, the typed password and
        // the token.
        assertEquals(1, responses.size());
        assertEquals("field.worker", responses.get(0).username);
        assertEquals(7, responses.get(0).token);
        assertEquals("field.worker", responses.get(0).userCredential.getUsername());
        assertEquals("s3cret", responses.get(0).userCredential.getPassword());
    }

    @Test
    public void aRepeatedFailureSaysSoAndCancellingAnswersWithoutCredentials() {
        AlertDialog dialog = prompt(2, null);
        assertEquals(fragment.getString(R.string.password_alert_dialog_entered_wrong_message_format, "Hydrants"), ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        // Cancel still answers once, with the same token but no user name and no credential.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, responses.size());
        assertNull(responses.get(0).username);
        assertNull(responses.get(0).userCredential);
        assertEquals(7, responses.get(0).token);
    }
}
