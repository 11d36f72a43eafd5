/*
 * Exercises HideAppActivity against two fake launcher apps, registered in Robolectric's shadow
 * package manager before each activity start. Helpers read app names from the RecyclerView's
 * attached rows and wait for the adapter's asynchronous filter to publish.
 */
package io.virtualapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import io.virtualapp.R;
import io.virtualapp.home.adapters.HideAppAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HideAppActivityTest {

    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    private HideAppActivity activity;

    /**
     * Registers packageName.Main with the given label and a MAIN/LAUNCHER filter, so the
     * activity's launcher query returns it; tappingIconHidesThatApp rebuilds the same component
     * name.
     */
    private void install(String packageName, String label) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(pm).addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    @Before
    public void setUp() {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        // Apps are installed first because the activity queries the package manager only once, in
        // onCreate.
        activity = Robolectric.buildActivity(HideAppActivity.class).setup().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_apps);
    }

    private List<String> names() {
        RecyclerView list = list();
        List<String> names = new ArrayList<>();
        // Only rows the RecyclerView has attached are read, so this reflects what is laid out, not
        // the adapter's full item count.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_app_name)).getText().toString());
        }
        return names;
    }

    /** Types into the search field and waits for the filter's background thread to publish. */
    private List<String> search(String text, int expected) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edt_search)).setText(text);
        return published(expected);
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the main looper so filter results
     * posted there get applied. The final idle lays out rows even when the count already matched.
     * On timeout it returns whatever is shown, and the caller's assertion fails.
     */
    private List<String> published(int expected) throws InterruptedException {
        for (int i = 0; i < 500 && list().getAdapter().getItemCount() != expected; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return names();
    }

    @Test
    public void listsLauncherAppsByName() {
        // Uses containsAll rather than equality, since the query spans all packages and can also
        // return this app's own launcher entries.
        assertTrue(names().containsAll(List.of("Mail", "Maps")));
    }

    @Test
    public void tappingIconHidesThatApp() {
        int row = names().indexOf("Maps");
        // The test expects two taps on the Maps icon to leave Maps' component disabled and Mail's
        // at its default state.
        list().getChildAt(row).findViewById(R.id.item_app_icon).performClick();
        list().getChildAt(row).findViewById(R.id.item_app_icon).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName("com.example.maps", "com.example.maps.Main")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                pm.getComponentEnabledSetting(new ComponentName("com.example.mail", "com.example.mail.Main")));
    }

    @Test
    public void searchFiltersByName() throws InterruptedException {
        int all = names().size();
        // mAP matching only Maps means the filter is expected to compare names regardless of case.
        assertEquals(List.of("Maps"), search("mAP", 1));
        assertEquals(List.of(), search("zzz", 0));
        ((HideAppAdapter) list().getAdapter()).getFilter().filter(null);
        assertEquals(all, published(all).size());
    }
}
