/*
 * Robolectric tests of the downloader, queue, My videos, settings and help screens, run against a
 * local HTTP server so fetches stay on the machine. Each test gets a fresh server and an empty
 * MainActivity.downloadid. The fetch helper clicks the Fetch button, then polls until the worker
 * thread's result has reached the list or a toast.
 */
package com.melviza.downloaderapp;

import static com.melviza.downloaderapp.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    HttpServer server;
    String site;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build site.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            // Any path containing twitter.com gets a page whose og tags point back at this server;
            // every other path gets a bare page with only a title.
            String page = exchange.getRequestURI().getPath().contains("twitter.com")
                    ? "<title>Page</title><meta property=og:video content=" + site + "/v/clip.mp4>"
                    + "<meta property=og:image content=" + site + "/i/pic.jpg><meta property=og:description content='A clip'>"
                    : "<title>Nothing here</title>";
            // The length passed is the char count, which equals the byte count here because these
            // pages are ASCII.
            exchange.sendResponseHeaders(200, page.length());
            exchange.getResponseBody().write(page.getBytes());
            exchange.close();
        });
        server.start();
        // downloadid is static and can keep ids from an earlier test, which would upset the index
        // 0 lookups and the empty check.
        MainActivity.downloadid.clear();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    static void fetch(DownloaderActivity screen, ListView files) throws Exception {
        // Remembered so that a new toast can be told apart from the last one.
        String toast = ShadowToast.getTextOfLatestToast();
        screen.findViewById(R.id.fetch).performClick();
        // Up to 200 rounds of 50 ms, about 10 s. Idling the main looper runs the posted show call,
        // and the loop stops once rows appear or the latest toast changes.
        for (int i = 0; i < 200 && files.getCount() == 0 && toast == ShadowToast.getTextOfLatestToast(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sharedLinkListsThePageMediaAndATapDownloadsIt() throws Exception {
        // Setting the static field directly makes MainActivity act as after a share; the
        // twitter.com part of the path picks tweetapi and gets the server's media page.
        sharedFile.url = site + "/twitter.com/status/1";
        start(null);
        DownloaderActivity tweet = Robolectric.buildActivity(tweetapi.class, next()).setup().get();
        // Checked before any download, so the queue shows its empty message.
        TextView none = (TextView) Robolectric.buildActivity(queue.class).setup().get().findViewById(android.R.id.empty);
        assertEquals("No downloads yet", none.getText().toString());
        ListView files = (ListView) tweet.findViewById(R.id.list);
        fetch(tweet, files);
        assertEquals("A clip", ((TextView) tweet.findViewById(R.id.text)).getText().toString());
        // One video and one image with videos first, so the image is row 1.
        assertEquals(2, files.getCount());
        assertEquals(site + "/i/pic.jpg", files.getItemAtPosition(1));
        // Tapping row 0 downloads the video; its id becomes the first entry in downloadid.
        files.performItemClick(null, 0, 0);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(app().getSystemService(DownloadManager.class))
                .getRequest(MainActivity.downloadid.get(0)));
        assertEquals(site + "/v/clip.mp4", request.getUri().toString());
        // The destination is pref_dir plus the link's last path segment.
        assertEquals(new File(prefs().getString("pref_dir", ""), "clip.mp4").getPath(), request.getDestination().getPath());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());

        // A queue screen created after this reads the changed status through its query.
        request.setStatus(DownloadManager.STATUS_RUNNING);
        ListView queued = (ListView) Robolectric.buildActivity(queue.class).setup().get().findViewById(android.R.id.list);
        assertEquals("clip.mp4: running", queued.getItemAtPosition(0));
    }

    @Test
    public void emptyUnreachableOrBarePagesShowAMessage() throws Exception {
        DownloaderActivity vimeo = Robolectric.buildActivity(vimeo.class).setup().get();
        ListView files = (ListView) vimeo.findViewById(R.id.list);
        fetch(vimeo, files);
        // An empty field fails before any thread starts.
        assertEquals("Paste a link first", ShadowToast.getTextOfLatestToast());
        ((EditText) vimeo.findViewById(R.id.url)).setText(site + "/bare");
        fetch(vimeo, files);
        assertEquals("No video or image found at this link", ShadowToast.getTextOfLatestToast());
        // With the server stopped the fetch fails, read throws, and show reports the failure;
        // nothing was queued along the way.
        server.stop(0);
        fetch(vimeo, files);
        assertEquals("Could not fetch this link", ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.downloadid.isEmpty());
    }

    @Test
    public void myVideosListsTheFolderAndOpensAFile() throws Exception {
        // Starting MainActivity creates the folder that pref_dir names, so the test file can be
        // made inside it.
        start(null);
        assertTrue(new File(prefs().getString("pref_dir", ""), "clip.mp4").createNewFile());
        ListView files = (ListView) Robolectric.buildActivity(recyclerview.class).setup().get().findViewById(android.R.id.list);
        assertEquals("clip.mp4", files.getItemAtPosition(0));
        files.performItemClick(null, 0, 0);
        Intent open = next();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The data is a file URI for the created file; only its ending is checked because the
        // folder path varies.
        assertTrue(open.getDataString().endsWith("/clip.mp4"));
    }

    @Test
    public void settingsSwitchWritesTheAppPreferences() {
        ListView settings = Robolectric.buildActivity(SettingsActivity.class).setup().get().getListView();
        // The assertion expects a click on row 1 of the preference list to set pref_notification
        // to true in the app's named preferences.
        settings.performItemClick(null, 1, 0);
        assertTrue(prefs().getBoolean("pref_notification", false));
    }

    @Test
    public void helpShowsItsSteps() {
        // guideapp's TextView is the only child of the content frame.
        ViewGroup content = (ViewGroup) Robolectric.buildActivity(guideapp.class).setup().get().findViewById(android.R.id.content);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("My videos"));
    }
}
