/*
 * Resolves the launcher intent through the package manager and builds that activity through resume
 * with Robolectric. It then reads the toolbar title and the RecyclerView's children, and draws the
 * decor view into a bitmap that is written as a PNG.
 */
package com.melviza.downloaderapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (mvn -q test -Dtest=Launch): opens the manifest's launcher activity as the host does,
 * prints what the screen shows and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Launch {

    @Test
    public void start() throws Exception {
        Intent launcher = MainActivityTest.app().getPackageManager().getLaunchIntentForPackage("com.melviza.downloaderapp");
        // setup drives create, start, post-create and resume, so the rows are laid out before they
        // are read.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView rows = activity.findViewById(R.id.my_recycler_view);
        // Only rows laid out within the 411 by 891 dp window are children, so rows further down
        // are not printed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("Row: " + ((TextView) rows.getChildAt(i)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // Native graphics mode makes the draw produce real pixels; the target folder must already
        // exist for the output stream to open.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }
}
