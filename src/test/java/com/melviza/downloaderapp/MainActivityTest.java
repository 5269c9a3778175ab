/*
 * Robolectric tests of the main screen: its ten downloader rows, drawer menu, share routing,
 * first-start setup, startup notification, ads and back handling. The static helpers start
 * MainActivity through resume, take the next intent the app started, and open the preferences file
 * named downloaderapp; ScreensTest imports them too. Started intents queue up in the shadow
 * application, so each next call consumes one and returns null once none is left.
 */
package com.melviza.downloaderapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static String nextScreen() {
        return next().getComponent().getClassName();
    }

    /**
     * Mode 0 is MODE_PRIVATE. These reads see the app's writes only while this name matches the
     * file the app opens through R.string.pref_appname.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("downloaderapp", 0);
    }

    @Test
    public void launchShowsTheTenRowsAndTheyOpenTheirDownloaders() {
        MainActivity activity = start(null);
        assertEquals("Video Downloader", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        assertEquals(10, rows.getAdapter().getItemCount());
        // Row 3 maps to tweetapi in subLayoutClass.DOWNLOADERS; its logo sits in the left compound
        // drawable slot, index 0.
        TextView twitter = (TextView) rows.getChildAt(3);
        assertEquals("Twitter Downloader", twitter.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.tweet), ((ColorDrawable) twitter.getBackground()).getColor());
        assertNotNull(twitter.getCompoundDrawables()[0]);
        twitter.performClick();
        assertEquals(tweetapi.class.getName(), nextScreen());
        // gokeek is a menu item on the activity itself, so keek opens without touching any row.
        shadowOf(activity).clickMenuItem(R.id.gokeek);
        assertEquals(keek.class.getName(), nextScreen());
    }

    @Test
    public void drawerOpensItsScreensAndLinks() {
        Menu menu = ((NavigationView) start(null).findViewById(R.id.nav_view)).getMenu();
        int[] items = {R.id.queue, R.id.myvideo, R.id.settings, R.id.help, R.id.rateus, R.id.moreapp, R.id.privacy, R.id.feedback};
        // Activity items are compared by short class name, which keeps a leading dot for classes
        // in the app package; link items are compared by their data URI, and a null data is what
        // tells the two apart.
        String[] opened = {".queue", ".recyclerview", ".SettingsActivity", ".guideapp",
                "market://details?id=com.melviza.downloaderapp", "market://search?q=pub:Melviza",
                "https://apps-privacy.example/privacy", "mailto:feedback@mail.example?subject=com.melviza.downloaderapp"};
        for (int i = 0; i < items.length; i++) {
            menu.performIdentifierAction(items[i], 0);
            Intent intent = next();
            assertEquals(opened[i], intent.getData() == null ? intent.getComponent().getShortClassName() : intent.getDataString());
        }
        // Sharing goes through a chooser, so the send intent is carried inside it as EXTRA_INTENT.
        menu.performIdentifierAction(R.id.sharethisapp, 0);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.melviza.downloaderapp"));
    }

    @Test
    public void sharedLinkReachesItsDownloaderAndOtherHostsNone() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://twitter.com/a/status/1");
        // Checks that the manifest routes a plain-text send to sharedFile before driving it.
        assertEquals(sharedFile.class.getName(), app().getPackageManager().resolveActivity(send, 0).activityInfo.name);
        Robolectric.buildActivity(sharedFile.class, send).setup();
        // sharedFile has started MainActivity; starting that intent lets MainActivity read the
        // shared link and open the matching downloader.
        start(next());
        Intent open = next();
        assertEquals(tweetapi.class.getName(), open.getComponent().getClassName());
        assertEquals("https://twitter.com/a/status/1", open.getStringExtra("sharedurl"));
        // putExtra replaces the text on the same intent. A host with no downloader makes
        // MainActivity start nothing, so next gives null.
        Robolectric.buildActivity(sharedFile.class, send.putExtra(Intent.EXTRA_TEXT, "https://example.com/v/1")).setup();
        start(next());
        assertNull(next());
    }

    @Test
    public void firstStartCreatesTheFolderAndPreferencesOnce() {
        // A fresh run has no preferences, so the first start creates the folder, stores it as
        // pref_dir and writes pref_notification as false, which is why no notification appears.
        start(null);
        assertTrue(new File(prefs().getString("pref_dir", "")).isDirectory());
        assertFalse(prefs().getBoolean("pref_notification", true));
        assertTrue(shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        // The value changed between the two starts survives, which shows the second start did not
        // rerun the first-start setup.
        prefs().edit().putBoolean("pref_notificationdownloader", false).commit();
        start(null);
        assertFalse(prefs().getBoolean("pref_notificationdownloader", true));
    }

    @Test
    public void notificationSettingPostsAShortcutToMainActivity() throws Exception {
        // isFistTime, spelled as the app reads it, set to false skips first-start setup, so the
        // true notification flag is kept and acted on.
        prefs().edit().putBoolean("isFistTime", false).putBoolean("pref_notification", true).commit();
        start(null);
        // Sending the content intent acts as a tap on the notification; it must start
        // MainActivity.
        shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent.send();
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void adsLoadAndBackClosesTheDrawerFirst() {
        MainActivity activity = start(null);
        LinearLayout ads = (LinearLayout) activity.findViewById(R.id.unitads);
        // The ad container gets exactly one view, and the interstitial is already loaded by the
        // end of startup.
        assertEquals(1, ads.getChildCount());
        assertTrue(MainActivity.mInterstitialAd.isLoaded());
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // The closing animation runs on the main looper, and a second of idling lets it play out
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the closing slide moves as the screen draws
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Back only closed the drawer; the activity keeps running.
        assertFalse(activity.isFinishing());
    }
}
