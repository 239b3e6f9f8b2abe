/*
 * These tests walk the services tab of the home screen: nested catalogue lists, detail pages
 * loaded into a WebView from asset files, a link page, search, a downloadable PDF form, the fee
 * table and restoring the screens after the activity is recreated. setUp signs a user in, builds
 * HomeBaseActivity and clicks the second bottom-bar item. The helpers always read whichever
 * fragment is in root_frame_services, so each assertion sees the screen on top. Each step idles
 * the main looper so fragment transactions and clicks settle before the next lookup.
 */
package com.renvovia.ekhidmat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.ekhidmat.activities.HomeActivity;
import com.renvovia.ekhidmat.activities.HomeBaseActivity;
import com.renvovia.ekhidmat.fragments.CitizenServicesSubFragment;
import com.renvovia.ekhidmat.fragments.DownloadsFragment;
import com.renvovia.ekhidmat.fragments.NewLGCDCommercial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * This is typed as FragmentActivity so the recreation test can swap in a HomeActivity and
     * reuse the same helpers.
     */
    private FragmentActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.host();
        TestSupport.signIn("35201-7000000-7", "Sana", "device-7000000", "some-key");
        home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        ((android.view.ViewGroup) HomeBaseActivity.bottomBar).getChildAt(1).performClick();
        // Lets the tab switch commit before the first top() lookup.
        ShadowLooper.idleMainLooper();
    }

    private View top() {
        // This is the fragment currently in the frame. If the frame is empty, getView on null
        // throws.
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.root_frame_services);
        return f.getView();
    }

    private void tap(int position) {
        ShadowLooper.idleMainLooper();
        // The tap is sent as touch events at the row centre rather than as performClick on the
        // row.
        TestSupport.tapRow(top().findViewById(R.id.recycler_view), position);
    }

    private void back() {
        // Back pops the services frame's back stack, one screen per call.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    private int rows() {
        return ((RecyclerView) top().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private String title() {
        return ((TextView) top().findViewById(R.id.title)).getText().toString();
    }

    /** Opens a screen in the services frame as a step of its own, as the service menus do. */
    private void open(Fragment screen) {
        // addToBackStack lets back() return to the screen that was replaced.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.root_frame_services, screen).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void instructionsShowTheServicePage() {
        // The path is Citizen Services, then Certificates, then Birth Certificate, and its first
        // entry loads "docs/<name>_Instruction.html" from assets.
        tap(0);
        assertEquals("Citizen Services", title());
        tap(0);
        assertEquals("Certificates", title());
        tap(0);
        assertEquals("Birth Certificate", title());
        tap(0);
        WebView web = top().findViewById(R.id.webview_id);
        assertEquals("file:///android_asset/docs/Birth Certificate_Instruction.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void innerMenuOpensAndSlashInTheNameBecomesUnderscore() {
        tap(1);
        tap(1);
        tap(0);
        // The service name keeps its slash in the title.
        assertEquals("Shop Registration/Renewal", title());
        tap(2);
        // In the asset path the slash becomes an underscore, giving "Shop
        // Registration_Renewal_FAQ.html" from the third entry.
        assertEquals("file:///android_asset/faqs/Shop Registration_Renewal_FAQ.html", shadowOf((WebView) top().findViewById(R.id.webview_id)).getLastLoadedUrl());
    }

    @Test
    public void linkEntryOpensItsWebPage() {
        // The second Citizen Services entry is a link and loads a web address instead of an asset.
        tap(0);
        tap(1);
        assertEquals("Verification Portal", title());
        assertEquals("https://example.org/", shadowOf((WebView) top().findViewById(R.id.webview_id)).getLastLoadedUrl());
    }

    @Test
    public void goingBackShowsTheListItCameFrom() {
        tap(1);
        assertEquals("Business Services", title());
        back();
        // The top-level catalogue has three rows.
        assertEquals(3, rows());
        tap(0);
        tap(0);
        back();
        assertEquals("Citizen Services", title());
        back();
        // The top level shows an empty title.
        assertEquals("", title());
        assertEquals(3, rows());
    }

    @Test
    public void searchNarrowsTheListAsTheUserTypes() {
        // The search field only exists after the search icon is tapped.
        top().findViewById(R.id.search_iv).performClick();
        ShadowLooper.idleMainLooper();
        EditText search = top().findViewById(R.id.etSearch);
        RecyclerView list = top().findViewById(R.id.recycler_view);
        // "cert" matches three entries.
        search.setText("cert");
        assertEquals(3, list.getAdapter().getItemCount());
        search.setText("CERT x");
        // When nothing matches, the list's adapter is cleared to null rather than left empty.
        assertNull(list.getAdapter());
        search.setText("tax");
        tap(0);
        assertEquals("Property Tax", title());
        tap(0);
        back();
        back();
        // Going back rebuilt the list screen, so its search field is looked up again.
        EditText again = top().findViewById(R.id.etSearch);
        again.setText("SH");
        assertEquals(1, rows());
        // Backing out of the search restores the full three-row catalogue.
        back();
        assertEquals(3, rows());
    }

    @Test
    public void aServiceWithoutPagesSaysNoData() {
        tap(0);
        tap(0);
        // The third certificate entry is a service with no pages.
        tap(2);
        assertEquals("Marriage Certificate", title());
        tap(0);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        // Instead of loading a page, the WebView stays unloaded and a toast appears.
        assertNull(shadowOf((WebView) top().findViewById(R.id.webview_id)).getLastLoadedUrl());
    }

    @Test
    public void downloadsShowTheFormAndShareIt() {
        tap(1);
        tap(0);
        // The fourth entry of this service is its downloads list, whose title is saved for the
        // check after back().
        tap(3);
        String downloads = title();
        tap(0);
        // The PDF viewer sets the activity title to the file name with page 1 of 2.
        TestSupport.until(() -> String.valueOf(home.getTitle()).equals("trade_license_form.pdf 1 / 2"));
        top().findViewById(R.id.print).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        // Print hands the cached PDF to another app through the FileProvider content URI, typed as
        // a PDF.
        assertEquals("content://com.renvovia.ekhidmat.FileProvider.LegacyCompatFileProvider/cache/trade_license_form.pdf", view.getData().toString());
        back();
        assertEquals(downloads, title());
    }

    @Test
    public void feeTableKeepsItsRowsWhenTheUserComesBackToIt() {
        // No catalogue row leads to the LGCD commercial menu, so it is opened as its own menu opens it.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.root_frame_services, new NewLGCDCommercial()).addToBackStack(null).commit();
        // Lets the menu's transaction commit before ll_info is looked up.
        ShadowLooper.idleMainLooper();
        top().findViewById(R.id.ll_info).performClick();
        ShadowLooper.idleMainLooper();
        // The fee table starts with 73 rows.
        assertEquals(73, ((RecyclerView) top().findViewById(R.id.table_recycler_view)).getAdapter().getItemCount());
        // A blank fragment covers the table, so coming back rebuilds its view.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.root_frame_services, new Fragment()).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
        back();
        // After the view is rebuilt, the table must show the same 73 rows.
        assertEquals(73, ((RecyclerView) top().findViewById(R.id.table_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void servicePagesComeBackWhenTheActivityIsRecreated() {
        // The controller is kept so recreate() can be called, and home is reassigned so the
        // helpers read this activity.
        ActivityController<HomeActivity> pages = Robolectric.buildActivity(HomeActivity.class).setup();
        home = pages.get();
        tap(0);
        tap(0);
        tap(0); // a service's detail page
        String detail = title();
        // The downloads screen is given an English title and an Urdu one.
        open(new DownloadsFragment("Trade License", "تجارتی لائسنس"));
        tap(0); // the form opens on top of the list
        open(new CitizenServicesSubFragment());
        top().findViewById(R.id.ll_FardForRecord).performClick();
        // The activity is destroyed and rebuilt, and home is then pointed at the new instance.
        pages.recreate();
        home = pages.get();
        ShadowLooper.idleMainLooper();
        assertEquals("Issuance of Fard for Record", title());
        // The first back closes the Fard page and the second closes the sub menu, which brings the
        // PDF viewer back with its title.
        back();
        back();
        TestSupport.until(() -> String.valueOf(home.getTitle()).equals("trade_license_form.pdf 1 / 2"));
        back();
        // One more back shows the one-row downloads list.
        assertEquals("Trade License", title());
        assertEquals(1, rows());
        back();
        assertEquals(detail, title());
        // The last back shows the detail page with its four entries.
        assertEquals(4, rows());
    }
}
