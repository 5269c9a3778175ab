/*
 * Drives the home screen: it picks an ad setup from the ads string resource, runs a one-time
 * preference setup, wires the navigation drawer and lists ten downloader entries in a
 * RecyclerView. Links left in sharedFile.url are taken in onCreate and onResume, cleared, and
 * routed by sharedURLTransfer to the matching downloader activity. Ad state lives in static
 * fields: mInterstitialAd is created only when ads is "1" and startAppAd only when it is "2", and
 * onBackPressed and requestNewInterstitial depend on the same setting. Drawer and toolbar menu
 * items open other screens, or store, mail and browser intents.
 */
package com.melviza.downloaderapp;

import utils.AppHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import app.ads.BannerAds;
import app.ads.StartAppConfig;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate only when the ads string is "2"; onBackPressed uses it only under that
     * same check.
     */
    static StartAppAd startAppAd;
    public static ArrayList<Long> downloadid = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * Static, so it is shared across instances of this activity. It is built in onCreate only when
     * ads is "1", and requestNewInterstitial dereferences it, so that method must only run after
     * this setup.
     */
    static InterstitialAd mInterstitialAd;

    static int counter = 10;
    /**
     * True from onStart until onStop.
     */
    static boolean active = false;

    /**
     * Loads a fresh default request into the shared interstitial. It is called once at setup and
     * again from onAdClosed, so a new ad starts loading as soon as one is dismissed.
     */
    static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Builds the fixed list of ten entries, each with an index from 0 to 9, an icon, a label and a
     * color, and hands it to subLayoutClass as the adapter. mRecyclerView must already be
     * assigned, which onCreate does just before calling this.
     */
    void loadMedia() {

        ArrayList<subLayoutMap> subLayoutMapArrayList = new ArrayList<>();

        subLayoutMapArrayList.add(new subLayoutMap(0, ContextCompat.getDrawable(this, R.drawable.facelogo), "Facebook Downloader", ContextCompat.getColor(this, R.color.face)));

        subLayoutMapArrayList.add(new subLayoutMap(1, ContextCompat.getDrawable(this, R.drawable.whatsapplogo), "Whatsapp Downloader", ContextCompat.getColor(this, R.color.whatsapp)));

        subLayoutMapArrayList.add(new subLayoutMap(2, ContextCompat.getDrawable(this, R.drawable.instagramlogo), "Instagram Downloader", ContextCompat.getColor(this, R.color.insta)));

        subLayoutMapArrayList.add(new subLayoutMap(3, ContextCompat.getDrawable(this, R.drawable.tweetlogo), "Twitter Downloader", ContextCompat.getColor(this, R.color.tweet)));

        subLayoutMapArrayList.add(new subLayoutMap(4, ContextCompat.getDrawable(this, R.drawable.pinterestlogo), "Pinterest Downloader", ContextCompat.getColor(this, R.color.pin)));
        subLayoutMapArrayList.add(new subLayoutMap(5, ContextCompat.getDrawable(this, R.drawable.dailymotionlogo), "Dailymotion Downloader", ContextCompat.getColor(this, R.color.daily)));
        subLayoutMapArrayList.add(new subLayoutMap(6, ContextCompat.getDrawable(this, R.drawable.tumblrlogo), "Tumblr Downloader", ContextCompat.getColor(this, R.color.tumb)));
        subLayoutMapArrayList.add(new subLayoutMap(7, ContextCompat.getDrawable(this, R.drawable.vimeologo), "Vimeo Downloader", ContextCompat.getColor(this, R.color.vim)));
        subLayoutMapArrayList.add(new subLayoutMap(8, ContextCompat.getDrawable(this, R.drawable.vinelogo), "Vine Downloader", ContextCompat.getColor(this, R.color.vin)));
        subLayoutMapArrayList.add(new subLayoutMap(9, ContextCompat.getDrawable(this, R.drawable.keeklogo), "Keek Downloader", ContextCompat.getColor(this, R.color.k)));

        RecyclerView.Adapter mAdapter = new subLayoutClass(MainActivity.this, subLayoutMapArrayList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer consumes the back press without leaving the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // With StartApp ads the SDK is told of the back press before the normal back handling
            // runs.
            if (getResources().getString(R.string.ads).toLowerCase().equals("2")){
                startAppAd.onBackPressed();
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The lowercased ads string picks the ad source. "1" shows a Google Mobile Ads banner or
        // native ad, "2" shows a StartApp banner, and "3" or any other value shows no banner.
        if (getResources().getString(R.string.ads).toLowerCase().equals("1")) {
            try {
                Random random = new Random();
                // nextInt(2) yields 0 or 1, so each launch takes the banner path or the native-ad
                // path with equal odds.
                int r = random.nextInt(2);
                switch (r) {
                    case 0:
                        BannerAds.showBannerAd(this, (LinearLayout) findViewById(R.id.unitads));
                        break;
                    case 1:
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int widthPixels = displayMetrics.widthPixels;
                        if (getResources().getString(R.string.admobNative).toLowerCase().equals("on")) {
                            float fullInWidth = AppHelper.pxToDp(widthPixels, this);
                            // 70 is taken off the converted screen width, and the native ad is
                            // used only when at least 280 remains. Example: a width of 360 gives
                            // 290, so a 280x150 native ad is shown; a width of 320 gives 250,
                            // which falls back to a banner.
                            float inWidth = fullInWidth - 70;
                            if (inWidth >= 280.0f) {
                                BannerAds.showNativeAd(this, (LinearLayout) findViewById(R.id.unitads), new AdSize(280, 150));
                            } else {
                                BannerAds.showBannerAd(this, (LinearLayout) findViewById(R.id.unitads));
                            }
                        } else {
                            BannerAds.showBannerAd(this, (LinearLayout) findViewById(R.id.unitads));
                        }

                        break;
                }
            } catch (Exception e) {
                // Any exception in the random choice or the native setup retries with a plain
                // banner; if that also throws, the screen shows no ad.
                try {
                    BannerAds.showBannerAd(this, (LinearLayout) findViewById(R.id.unitads));
                } catch (Exception e1) {
                    e1.getStackTrace();
                }
            }
        } else if (getResources().getString(R.string.ads).toLowerCase().equals("2")){
            try {
                // StartApp is initialized here, before its banner is created and before startAppAd
                // is built later in this method.
                StartAppSDK.init(this, StartAppConfig.startAppId, true);
                Banner startAppBanner = new Banner(this);
                ((LinearLayout) findViewById(R.id.unitads)).addView(startAppBanner);
            }catch (Exception e){
                e.getStackTrace();
            }
        }else if (getResources().getString(R.string.ads).toLowerCase().equals("3")){
        }

        // The same preferences object is read again further down for the notification flag.
        SharedPreferences preferences = getSharedPreferences(getResources().getString(R.string.pref_appname), Context.MODE_PRIVATE);
        // The key is spelled "isFistTime" here and below, and both must match or the
        // first-run setup repeats on every launch.
        if (preferences.getBoolean("isFistTime", true)) {
            String foldername = getResources().getString(R.string.foldername);
            SharedPreferences.Editor editor = preferences.edit();
            // Only on API 23 and above is a default download folder created and its path saved
            // under pref_dir; older versions get no pref_dir here. If any step throws, pref_dir is
            // skipped, but the first-run flag is still cleared below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    String path = AppHelper.defaultFolder(foldername);
                    File f = new File(path);
                    if (!f.exists()) {
                        f.mkdir();
                    }
                    editor.putString(getResources().getString(R.string.pref_dir), path);
                } catch (Exception e) {
                }

            }
            editor.putBoolean("isFistTime", false);
            // The first run stores the notification flag as false. Because apply updates the
            // in-memory preferences at once, the check further down reads false, and no
            // notification is shown until that preference becomes true.
            editor.putBoolean(getResources().getString(R.string.pref_notification), false);
            editor.putBoolean(getResources().getString(R.string.pref_notificationdownloader), true);
            editor.apply();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer button to the drawer; syncState sets the icon to
        // match whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        if (getResources().getString(R.string.ads).toLowerCase().equals("1")) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(BannerAds.interstitialAdUnitId);
            // Reloading on close keeps a new ad loading for the next show; this activity only
            // loads the interstitial.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }
            });
            requestNewInterstitial();
        } else if (getResources().getString(R.string.ads).toLowerCase().equals("2")){
            startAppAd = new StartAppAd(this);
        }

        // The default of true applies only when the key was never written, and the first-run block
        // above always writes it.
        if (preferences.getBoolean(getResources().getString(R.string.pref_notification), true)) {
            try {
                AppHelper.showNotification(getResources().getString(R.string.app_name), "Click here to start download video!", R.mipmap.ic_launcher, this, MainActivity.class);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }

        try {
            // A link left in the static sharedFile.url is cleared before it is routed, so the
            // onResume check that follows on the same launch does not open it a second time. Any
            // exception here, including one from a null url, is caught and ignored.
            if (!sharedFile.url.isEmpty()) {
                String urlShared = sharedFile.url;
                sharedFile.url = "";
                sharedURLTransfer(urlShared);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

        // The list view must be set up before loadMedia runs, because loadMedia sets its adapter.
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        loadMedia();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each item opens a screen or an external intent. Whatever is picked, the drawer is then
        // closed and true is returned, so the item counts as handled.
        if (id == R.id.queue) {
            startActivity(new Intent(MainActivity.this, queue.class));
        } else if (id == R.id.myvideo) {
            startActivity(new Intent(MainActivity.this, recyclerview.class));
        } else if (id == R.id.settings) {
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        } else if (id == R.id.help) {
            startActivity(new Intent(MainActivity.this, guideapp.class));
        } else if (id == R.id.rateus) {
            try {
                // The store app's market: scheme is tried first; if no app handles it,
                // ActivityNotFoundException switches to the web URL of the same listing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        } else if (id == R.id.sharethisapp) {
            AppHelper.shareText("best downloader for #androidapps #facebook \n" + " https://play.google.com/store/apps/details?id=" + this.getPackageName() + " \n", this);
        } else if (id == R.id.moreapp) {
            try {
                // Same two-step store lookup as rate-us, this time searching by the publisher name
                // in the developer string.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + this.getResources().getString(R.string.developer))));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + this.getResources().getString(R.string.developer))));
            }
        } else if (id == R.id.quit) {
            // finish ends this activity, and System.exit then ends the whole process.
            finish();
            System.exit(0);
        } else if (id == R.id.privacy) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://apps-privacy.example/privacy"));
                startActivity(browserIntent);
            } catch (Exception e) {
                e.getStackTrace();
            }
        } else if (id == R.id.feedback) {
            try {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                // The subject is the package name, URI-encoded so it forms a valid mailto query
                // value.
                email.setData(Uri.parse("mailto:feedback@mail.example?subject="
                        + Uri.encode(this.getPackageName())));
                startActivity(email);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each toolbar menu item maps to one downloader screen or to the guide; unknown ids go to
        // the default handling.
        switch (item.getItemId()) {
            case R.id.gohelp:
                startActivity(new Intent(MainActivity.this, guideapp.class));
                return true;
            case R.id.gofacebook:
                startActivity(new Intent(MainActivity.this, faceapi.class));
                return true;
            case R.id.gowhatsapp:
                startActivity(new Intent(MainActivity.this, whatsappapi.class));
                return true;
            case R.id.goinstagram:
                startActivity(new Intent(MainActivity.this, instaapi.class));
                return true;
            case R.id.gotwitter:
                startActivity(new Intent(MainActivity.this, tweetapi.class));
                return true;
            case R.id.gopinterest:
                startActivity(new Intent(MainActivity.this, pinterest.class));
                return true;
            case R.id.godailymotion:
                startActivity(new Intent(MainActivity.this, dailymotion.class));
                return true;
            case R.id.gotumblr:
                startActivity(new Intent(MainActivity.this, tumblr.class));
                return true;
            case R.id.govimeo:
                startActivity(new Intent(MainActivity.this, vimeo.class));
                return true;
            case R.id.govine:
                startActivity(new Intent(MainActivity.this, vine.class));
                return true;
            case R.id.gokeek:
                startActivity(new Intent(MainActivity.this, keek.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Same consume-then-clear handling as in onCreate, so a link placed there while this
            // activity was in the background is routed when it comes back.
            if (!sharedFile.url.isEmpty()) {
                String urlShared = sharedFile.url;
                sharedFile.url = "";
                sharedURLTransfer(urlShared);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    /**
     * Routes a link by testing lowercased substrings in a fixed order; the first match wins, and
     * its activity receives the original link as the sharedurl extra. Example: a link containing
     * dai.ly opens dailymotion. Because the tests match anywhere in the text, a link that also
     * contains a host checked earlier goes to that earlier screen. A link matching none of the
     * eight patterns opens nothing, and since callers clear sharedFile.url first, that link is
     * dropped.
     */
    void sharedURLTransfer(String urlShared) {
        if (urlShared.toLowerCase().contains("twitter.com")) {
            Intent in = new Intent(this, tweetapi.class);
            in.putExtra("sharedurl", urlShared);
            startActivity(in);
        } else if (urlShared.toLowerCase().contains("instagram.com")) {
            Intent in = new Intent(this, instaapi.class);
            in.putExtra("sharedurl", urlShared);
            startActivity(in);
        } else if (urlShared.toLowerCase().contains("pinterest.com") || urlShared.toLowerCase().contains("pin.it")) {
            Intent in = new Intent(this, pinterest.class);
            in.putExtra("sharedurl", urlShared);
            startActivity(in);
        } else if (urlShared.toLowerCase().contains("dailymotion.com") || urlShared.toLowerCase().contains("dai.ly")) {
            Intent in = new Intent(this, dailymotion.class);
            in.putExtra("sharedurl", urlShared);
            startActivity(in);
        } else if (urlShared.toLowerCase().contains("keek.com") || urlShared.toLowerCase().contains("www.k.to")) {
            Intent in = new Intent(this, keek.class);
            in.putExtra("sharedurl", urlShared);
            startActivity(in);
        } else if (urlShared.toLowerCase().contains("tumblr.com")) {
            Intent in = new Intent(this, tumblr.class);
            in.putExtra("sharedurl", urlShared);
            startActivity(in);
        } else if (urlShared.toLowerCase().contains("vimeo.com")) {
            Intent in = new Intent(this, vimeo.class);
            in.putExtra("sharedurl", urlShared);
            startActivity(in);
        } else if (urlShared.toLowerCase().contains("vine.co")) {
            Intent in = new Intent(this, vine.class);
            in.putExtra("sharedurl", urlShared);
            startActivity(in);
        }
    }
}
