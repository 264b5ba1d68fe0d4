/*
 * Drives MainActivity in Robolectric as a user would, against a GhrServer started for each test on
 * a free port and reached through the ghr.url system property. Helpers fire the search action,
 * press menu items through the activity's panel callbacks, and read rows and text views of
 * whichever fragment fills R.id.content. Answers arrive on other threads, so checks go through
 * waitFor, which keeps running the main looper until a condition holds.
 */
package com.brabetor.genetichealthconditions;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.brabetor.genetichealthconditions.fragment.FavoritesFragment;
import com.brabetor.genetichealthconditions.fragment.SearchFragment;
import com.brabetor.genetichealthconditions.fragment.SummaryFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ghr.GhrServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job as a user runs it: MainActivity as it starts, against the GHR stand-in in stubs/ghr.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private GhrServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; url() then reports the one bound.
        server = new GhrServer(0);
        System.setProperty("ghr.url", server.url());
        // setup() takes the activity through create, start and resume, so its SearchFragment is
        // already in place.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void startsOnSearchAndOpensFavorites() {
        assertNotNull(ActiveAndroid.getDatabase());
        assertTrue(fragment() instanceof SearchFragment);
        assertNotNull(activity.findViewById(R.id.adView));
        click(menu(), R.id.mnuFavorites);
        waitFor(() -> fragment() instanceof FavoritesFragment);
    }

    @Test
    public void searchShowsFirstPage() {
        search("SYNDROME");
        // The upper-case query still matches, since GhrServer compares lower-cased names and
        // queries.
        waitFor(() -> list().getAdapter().getItemCount() == 20);
        assertEquals("Alport syndrome", row(0));
        assertEquals("Usher syndrome", row(19));
    }

    @Test
    public void emptyQuerySendsNothingAndFailedSearchToasts() {
        System.setProperty("ghr.url", server.url() + "missing/"); // answers 404
        // An empty query must send no request: after idling, no toast has been shown.
        search("");
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        search("syndrome");
        waitFor(() -> "Error Occured".equals(ShadowToast.getTextOfLatestToast()));
        // With the server down the next search fails to connect instead of getting a 404; the
        // count of 2 shows a second toast appeared, not the first read again.
        server.stop();
        search("syndrome");
        waitFor(() -> ShadowToast.shownToastCount() == 2
                && "Error Occured".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scrollingToTheEndLoadsTheRest() {
        for (int round = 0; round < 2; round++) { // a new search pages again
            search("syndrome");
            waitFor(() -> list().getAdapter().getItemCount() == 20);
            // Scrolling far past the end brings the last row into view, which asks for the next
            // page; here it holds the one remaining match, giving 21 rows.
            list().scrollBy(0, 100000);
            waitFor(() -> list().getAdapter().getItemCount() == 21);
        }
        assertEquals("Williams syndrome", row(20));
        server.stop();
        // Once every row is loaded, a further scroll must raise no error toast even with the
        // server stopped.
        list().scrollBy(0, 100000);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowOpensSummary() {
        search("cystic");
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        clickRow(0);
        // Runs the row click's pending transaction now, so the loading dialog is already showing.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.getSupportFragmentManager().popBackStackImmediate(); // back while it loads
        // Leaving the summary while it loads must dismiss its dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        openSummary("cystic");
        assertTrue(text(R.id.txtDescription).contains("thick, sticky mucus"));
        assertTrue(text(R.id.txtDescription).contains("1 in 3,500"));
        assertTrue(text(R.id.txtSynonyms).contains("mucoviscidosis"));
        // The inheritance line joins code and memo, e.g. AR and "autosomal recessive" read "AR -
        // autosomal recessive".
        assertTrue(text(R.id.txtInheritance).contains("AR - autosomal recessive"));
    }

    @Test
    public void shareSendsSummary() {
        openSummary("marfan");
        click(menu(), R.id.mnuShare);
        // Share starts a chooser; the intent it wraps in EXTRA_INTENT carries the summary text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("connective tissue") && text.contains("MFS") && text.contains("AD - autosomal dominant"));
    }

    @Test
    public void starTogglesFavorite() {
        openSummary("rett");
        Menu menu = menu();
        assertEquals(R.drawable.ic_unfavorite, icon(menu));
        click(menu, R.id.mnuFavorite);
        assertEquals(R.drawable.ic_fav_white, icon(menu));
        click(menu, R.id.mnuFavorite);
        assertEquals(R.drawable.ic_unfavorite, icon(menu));
        // A third click leaves it a favorite going into the recreate.
        click(menu, R.id.mnuFavorite);
        activity = controller.recreate().get(); // rotation
        waitFor(() -> !text(R.id.txtDescription).isEmpty());
        assertEquals(R.drawable.ic_fav_white, icon(menu()));
        activity.getSupportFragmentManager().popBackStackImmediate();
        openSummary("rett");
        // Reopened from the search list, the summary still shows it starred, so the state outlives
        // the fragment.
        assertEquals(R.drawable.ic_fav_white, icon(menu()));
    }

    @Test
    public void favoritesListOpensAndForgets() {
        openSummary("lynch");
        click(menu(), R.id.mnuFavorite);
        activity.getSupportFragmentManager().popBackStackImmediate();
        click(menu(), R.id.mnuFavorites);
        waitFor(() -> fragment() instanceof FavoritesFragment && list().getAdapter().getItemCount() == 1);
        assertEquals("Lynch syndrome", row(0));
        clickRow(0);
        waitFor(() -> text(R.id.txtDescription).contains("colon cancer"));
        // Unstarring from a summary opened out of favorites must drop it from the list shown on
        // Back.
        click(menu(), R.id.mnuFavorite);
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> fragment() instanceof FavoritesFragment && list().getAdapter().getItemCount() == 0);
    }

    /**
     * Each query given here must match exactly one condition, as the wait for one row requires.
     */
    private void openSummary(String query) {
        search(query);
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        clickRow(0);
        waitFor(() -> fragment() instanceof SummaryFragment && !text(R.id.txtDescription).isEmpty());
    }

    private void search(String query) {
        EditText etSearch = activity.findViewById(R.id.etSearch);
        etSearch.setText(query);
        // Fires the search action as the keyboard's search key does, after the text is set.
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private Fragment fragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private RecyclerView list() {
        return fragment().getView().findViewById(R.id.recyclerView);
    }

    private String row(int position) {
        // Rows off screen have no view holder, so the row is scrolled in and layout is run before
        // the lookup.
        list().scrollToPosition(position);
        idle();
        View item = list().findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.txtResultName)).getText().toString();
    }

    private void clickRow(int position) {
        idle();
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Menu menu() {
        // Built fresh on each call through the panel callback, so the current fragments add their
        // items.
        Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu;
    }

    private void click(Menu menu, int id) {
        // onMenuItemSelected offers the item to the activity and then to its fragments, so
        // fragment items such as share are handled.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
    }

    private int icon(Menu menu) {
        // Robolectric records which drawable resource the star's icon was made from.
        return shadowOf(menu.findItem(R.id.mnuFavorite).getIcon()).getCreatedFromResId();
    }

    private void idle() {
        // Advances the main looper by 50 ms, running the tasks due in that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds of idling plus a 20 ms real sleep, giving background requests at least
        // 4 s (200 × 20 ms) before failing.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }
}
