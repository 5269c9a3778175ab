/*
 * Lets the user fetch a web page, lists the media links its Open Graph meta tags name, and queues
 * a tapped link with the system DownloadManager. fetch trims the link and reads the page on a
 * worker thread. read turns the parsed page into a MediaObjects, and show puts that result back
 * into the list adapter on the UI thread. A tap on a row passes that row's string to download,
 * which saves into the folder from AppHelper.downloadFolder. download also appends the enqueue id
 * to MainActivity.downloadid, where the queue screen later looks it up.
 */
package com.melviza.downloaderapp;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.File;
import java.util.ArrayList;

import utils.AppHelper;

/**
 * The screen that the ten site downloaders share: it reads a page's Open Graph media and hands a
 * tapped file to the download manager.
 */

public class DownloaderActivity extends AppCompatActivity {

    /**
     * The link field: prefilled from the "sharedurl" extra, and read again on each Fetch.
     */
    private EditText url;
    /**
     * After a fetch that found media, this shows the page's og:description, or the page title when
     * there is none.
     */
    private TextView text;
    /**
     * Backs the list with video links first, then image links; a row tap hands its string straight
     * to download.
     */
    private ArrayAdapter<String> files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloader);
        url = (EditText) findViewById(R.id.url);
        text = (TextView) findViewById(R.id.text);
        // When a shared link opened this screen the extra carries it; a plain start has no extra,
        // and the field stays empty.
        url.setText(getIntent().getStringExtra("sharedurl"));
        files = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(files);
        list.setOnItemClickListener((parent, view, position, id) -> download(files.getItem(position)));
        findViewById(R.id.fetch).setOnClickListener(v -> fetch());
    }

    void fetch() {
        final String link = url.getText().toString().trim();
        // The check runs after trim, so a link of only spaces counts as empty and never reaches
        // the network.
        if (link.isEmpty()) {
            say("Paste a link first");
            return;
        }
        // The page is read off the main thread, since Android forbids network I/O there; views are
        // only touched again through runOnUiThread.
        new Thread(() -> {
            MediaObjects media;
            try {
                media = read(Jsoup.connect(link).get());
            } catch (Exception e) {
                // Any failure, whether a malformed link, a network error or an HTTP error status,
                // becomes null, which show reports as an unfetchable link.
                media = null;
            }
            // media is assigned in both try and catch, so it is not effectively final; this copy
            // is what the lambda can capture.
            final MediaObjects found = media;
            runOnUiThread(() -> show(found));
        }).start();
    }

    static MediaObjects read(Document page) {
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> videos = new ArrayList<>();
        // Each og:video tag adds its content in page order, with duplicates kept; a tag without
        // content adds an empty string.
        for (Element meta : page.select("meta[property=og:video]")) {
            videos.add(meta.attr("content"));
        }
        for (Element meta : page.select("meta[property=og:image]")) {
            images.add(meta.attr("content"));
        }
        // Elements.attr takes the first matching tag that has the attribute and gives an empty
        // string when none has it. That case falls back to the title: a page with only
        // <title>Page</title> shows "Page".
        String description = page.select("meta[property=og:description]").attr("content");
        return new MediaObjects(images, videos, description.isEmpty() ? page.title() : description);
    }

    void show(MediaObjects media) {
        // The list is cleared first, so a failed or empty fetch never leaves the previous page's
        // links tappable.
        files.clear();
        // null means the fetch threw, and empty lists mean the page had neither tag; in both cases
        // the description text is left as it was.
        if (media == null) {
            say("Could not fetch this link");
        } else if (media.getVideolist().isEmpty() && media.getImagelist().isEmpty()) {
            say("No video or image found at this link");
        } else {
            text.setText(media.getText());
            // Videos are added before images, so with one of each the image is row 1.
            files.addAll(media.getVideolist());
            files.addAll(media.getImagelist());
        }
    }

    void download(String link) {
        Uri uri = Uri.parse(link);
        // The link's last path segment is both the file name and the download title: a link ending
        // in /v/clip.mp4 is saved as clip.mp4 in the download folder.
        String name = uri.getLastPathSegment();
        // The downloader notification switch counts as on when it was never set.
        boolean notify = getSharedPreferences(getString(R.string.pref_appname), MODE_PRIVATE)
                .getBoolean(getString(R.string.pref_notificationdownloader), true);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(name);
        request.setDestinationUri(Uri.fromFile(new File(AppHelper.downloadFolder(this), name)));
        request.setNotificationVisibility(notify ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_HIDDEN);
        // The id goes into the static list that the queue screen uses to filter its
        // DownloadManager query.
        MainActivity.downloadid.add(((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request));
        say("Download started: " + name);
    }

    void say(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
