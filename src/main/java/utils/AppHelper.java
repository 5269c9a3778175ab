/*
 * Static helpers shared by the screens: pixel-to-dp conversion, a single app notification, a
 * plain-text share chooser, and the download folder path resolved from the app's preferences.
 */
package utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.melviza.downloaderapp.R;

import java.io.File;

public class AppHelper {

    /**
     * Divides by the display density: 84 px at density 2.625 gives 32 dp.
     */
    public static float pxToDp(int px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Posts a notification whose tap opens the given activity.
     */
    public static void showNotification(String title, String text, int icon, Context context, Class<?> activity) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for the same target
        // activity and refreshes its extras.
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, activity), PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification id is fixed at 1, so each call replaces the previous notification
        // rather than adding another; auto-cancel removes it when tapped.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
    }

    public static void shareText(String text, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * The folder that MainActivity's first start creates and stores as pref_dir.
     */
    public static String defaultFolder(String foldername) {
        // Only builds the path and creates nothing: external storage at /sdcard with the name
        // Videos gives /sdcard/Videos.
        return Environment.getExternalStorageDirectory() + File.separator + foldername;
    }

    /**
     * The download folder: pref_dir, else the default folder.
     */
    public static File downloadFolder(Context context) {
        // A stored pref_dir always wins over the default. The returned File may not exist yet, so
        // callers cannot assume the folder is there.
        return new File(context.getSharedPreferences(context.getString(R.string.pref_appname), Context.MODE_PRIVATE)
                .getString(context.getString(R.string.pref_dir), defaultFolder(context.getString(R.string.foldername))));
    }
}
