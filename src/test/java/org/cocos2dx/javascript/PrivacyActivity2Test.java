/*
 * Robolectric tests of the privacy gate, opened as the launcher. Accepting the non-cancelable
 * agreement dialog stores a flag, starts AppActivity and finishes the gate, and later launches
 * skip the dialog. Refusing finishes the gate, starts nothing and stores nothing, so the next
 * launch asks again.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivity2Test {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest names as launcher, as Android does. */
    private Activity launch() throws Exception {
        // Resolving the launcher through the package manager tests the manifest entry as well, not
        // just the class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("PlayerPrefs", Activity.MODE_PRIVATE);
    }

    private void click(int button) {
        shownDialog().getButton(button).performClick();
        // This idles the main looper so that work the button handler posted has run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog shownDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议和隐私政策", shadowOf(dialog).getTitle().toString());
        // The dialog must not close on back or on an outside touch, so the user has to pick a
        // button.
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    @Test
    public void acceptingEntersAppActivityAndSkipsTheDialogAfterwards() throws Exception {
        Activity gate = launch();
        assertTrue(gate instanceof PrivacyActivity2);
        click(DialogInterface.BUTTON_POSITIVE);

        assertTrue(prefs().getBoolean("PrivacyAccepted", false));
        assertEquals(AppActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());

        Activity again = launch();
        // ShadowDialog keeps every dialog shown in this test, so the count staying at one shows
        // that the second launch opened none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(AppActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingFinishesStoresNothingAndAsksAgain() throws Exception {
        Activity gate = launch();
        click(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(gate.isFinishing());
        assertNull(shadowOf(gate).getNextStartedActivity());
        // The test checks contains rather than the value, so refusing must not even write false.
        assertFalse(prefs().contains("PrivacyAccepted"));

        launch();
        // There are two shown dialogs: the refused one and a fresh one from the second launch.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        shownDialog();
    }
}
