/*
 * Launches the app's launcher activity under Robolectric with faked Wi-Fi and mobile-data states,
 * then checks what the screen does. When online, the WebView must load SITE and the offline layout
 * must be hidden. Offline, nothing is loaded and the offline layout shows. Other tests drive
 * links, pull-to-refresh and the Back button through the activity's own listeners. Network state
 * lives in the application's shadow ConnectivityManager, so connect must run before start, and it
 * can be called again mid-test to change what the running activity sees.
 */
package fenrevo.enammedicalcollege;

import static android.net.ConnectivityManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class websiteTest {
    /**
     * Compared exactly, query string included, against the WebView's last loaded URL.
     */
    static final String SITE = "https://college.example/mobile.php";

    /** Sets Wi-Fi and mobile data up, down or absent (null), then starts the app as the launcher does. */
    static Activity start(Boolean wifi, Boolean mobile) throws Exception {
        // Network state is set before the activity is built, because setup() runs the lifecycle
        // through resume and the activity checks the network then.
        Context app = RuntimeEnvironment.getApplication();
        connect(wifi, mobile);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the launcher intent, so the tests follow whichever
        // activity the manifest declares as the launcher.
        Class<?> screen = Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), launch).setup().get();
    }

    /**
     * Each call replaces both network types; null removes a type entirely, as on a device with no
     * mobile radio.
     */
    static void connect(Boolean wifi, Boolean mobile) {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        cm.setNetworkInfo(TYPE_WIFI, network(wifi, TYPE_WIFI));
        cm.setNetworkInfo(TYPE_MOBILE, network(mobile, TYPE_MOBILE));
    }

    static NetworkInfo network(Boolean up, int type) {
        // Arguments: no detailed state, the given type, subtype 0, available true, and connected
        // set to up. For example, network(false, TYPE_WIFI) gives Wi-Fi that exists but is not
        // connected.
        return up == null ? null : ShadowNetworkInfo.newInstance(null, type, 0, true, up);
    }

    static void assertOnline(Activity screen, boolean online) {
        WebView web = screen.findViewById(R.id.myWebView);
        // Offline means no URL was ever loaded, so the expected value is null rather than some
        // error page.
        assertEquals(online ? SITE : null, shadowOf(web).getLastLoadedUrl());
        // The hidden view must be INVISIBLE, not GONE.
        assertEquals(online ? View.VISIBLE : View.INVISIBLE, web.getVisibility());
        assertEquals(online ? View.INVISIBLE : View.VISIBLE, screen.findViewById(R.id.noInternetLayout).getVisibility());
    }

    @Test public void wifiLoadsTheSiteOnADeviceWithoutMobileData() throws Exception {
        assertOnline(start(true, null), true);
    }

    @Test public void mobileDataLoadsTheSite() throws Exception {
        assertOnline(start(false, true), true);
    }

    @Test public void noNetworkOrNoNetworkTypesShowsTheOfflineView() throws Exception {
        Activity screen = start(false, false);
        assertOnline(screen, false);
        // The offline layout's first child is expected to be the image.
        ImageView image = (ImageView) ((ViewGroup) screen.findViewById(R.id.noInternetLayout)).getChildAt(0);
        assertEquals(R.drawable.nointernet, shadowOf(image.getDrawable()).getCreatedFromResId());
        // A second activity, with both network types absent rather than disconnected, must also
        // show the offline view.
        assertOnline(start(null, null), false);
    }

    @Test public void linkLoadsInTheSameWebView() throws Exception {
        WebView web = start(true, true).findViewById(R.id.myWebView);
        // True means the client handles the link itself and loads it in this same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SITE + "?p=2"));
        assertEquals(SITE + "?p=2", shadowOf(web).getLastLoadedUrl());
    }

    @Test public void pullToRefreshChecksTheNetworkOfflineElseReloadsAndAFinishedLoadStopsTheSpinner() throws Exception {
        Activity screen = start(false, false);
        WebView web = screen.findViewById(R.id.myWebView);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefresh);
        // The listener is read from the private field mListener.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(swipe, "mListener");
        swipe.setRefreshing(true);
        refresh.onRefresh();
        // Refreshing while offline must clear the spinner itself, since no page load will finish
        // to do it.
        assertFalse(swipe.isRefreshing());
        assertOnline(screen, false);
        connect(true, null);
        // The network comes up without restarting the activity, so this refresh must load the
        // site.
        refresh.onRefresh();
        assertOnline(screen, true);
        swipe.setRefreshing(true);
        refresh.onRefresh();
        // One reload after three refreshes shows that only the refresh on an already loaded page
        // reloads it; the earlier one loaded the URL.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        shadowOf(web).getWebViewClient().onPageFinished(web, SITE);
        assertFalse(swipe.isRefreshing());
    }

    @Test public void backWalksPageHistoryThenAsksToExit() throws Exception {
        Activity screen = start(true, true);
        WebView web = screen.findViewById(R.id.myWebView);
        // Two history entries let the first Back go back a page instead of asking to exit.
        shadowOf(web).pushEntryToHistory(SITE);
        shadowOf(web).pushEntryToHistory(SITE + "?p=2");
        screen.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Are you sure you want to Exit?", answerExit(screen, AlertDialog.BUTTON_NEGATIVE));
        assertFalse(screen.isFinishing());
        answerExit(screen, AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    /** Presses Back, clicks the given button of the dialog it shows and gives the dialog's message. */
    static String answerExit(Activity screen, int button) {
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Runs the queued dialog work so the click's dismissal has happened before isShowing is
        // checked.
        shadowOf(screen.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
