/*
 * Drives ApplockFirstActivity through the same PreferenceSetting it reads. Lock status and type
 * are written before each open(), so a fresh activity picks them up. The tests cover the on/off
 * toggle image, the lock type label, the type chooser dialog and the back button.
 */
package io.virtualapp.lockScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.virtualapp.R;
import io.virtualapp.common.PreferenceSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ApplockFirstActivityTest {

    private final PreferenceSetting settings = new PreferenceSetting(RuntimeEnvironment.getApplication());

    private ApplockFirstActivity open() {
        return Robolectric.buildActivity(ApplockFirstActivity.class).setup().get();
    }

    private static int toggleImage(ApplockFirstActivity activity) {
        ImageView toggle = activity.findViewById(R.id.img_on_off);
        // getCreatedFromResId tells which drawable resource the image view holds, so it can be
        // compared with R.drawable ids.
        return shadowOf(toggle.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toggleShowsSavedStatus() {
        // With nothing saved, the activity is expected to show the status as off.
        assertEquals(R.drawable.toggle_off, toggleImage(open()));
        settings.setLOCK_STATUS(true);
        assertEquals(R.drawable.toggle_on, toggleImage(open()));
    }

    @Test
    public void tapFlipsSavedStatusAndImage() {
        ApplockFirstActivity activity = open();
        activity.findViewById(R.id.img_on_off).performClick();
        assertTrue(settings.getLOCK_STATUS());
        assertEquals(R.drawable.toggle_on, toggleImage(activity));
        activity.findViewById(R.id.img_on_off).performClick();
        assertFalse(settings.getLOCK_STATUS());
        assertEquals(R.drawable.toggle_off, toggleImage(activity));
    }

    private TextView labelFor(String type) {
        settings.setLOCK_TYPE(type);
        return open().findViewById(R.id.txt_lock_type);
    }

    @Test
    public void labelFollowsSavedTypeAndRowChoosesIt() {
        assertEquals("Pattern", labelFor("pattern").getText().toString());
        // The label does not depend on the type's case: PIN and pin both show Pin.
        assertEquals("Pin", labelFor("PIN").getText().toString());
        assertEquals(View.VISIBLE, labelFor("pin").getVisibility());
        // An empty type hides the label with INVISIBLE, which keeps its space in the layout.
        TextView label = labelFor("");
        assertEquals(View.INVISIBLE, label.getVisibility());
        // getRootView reaches views of the same activity, since labelFor opened a new activity
        // each time.
        label.getRootView().findViewById(R.id.ll_lock_type).performClick();
        // Choosing the second dialog item is expected to save lowercase pin and update the open
        // activity's label without reopening.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("pin", settings.getLOCK_TYPE());
        assertEquals("Pin", label.getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());
    }

    @Test
    public void backClosesScreen() {
        ApplockFirstActivity activity = open();
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
