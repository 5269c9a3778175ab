/*
 * Lists the names in the download folder once, at creation, and opens a tapped file with whatever
 * app handles its guessed MIME type.
 */
package com.melviza.downloaderapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.net.URLConnection;

import utils.AppHelper;

/**
 * My videos: the files in the download folder; a tap opens one.
 */

public class recyclerview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        final File folder = AppHelper.downloadFolder(this);
        // File.list gives null when the folder is missing or cannot be read; that becomes an empty
        // list, so the empty view names the folder instead.
        String[] names = folder.list();
        final ArrayAdapter<String> files = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                names == null ? new String[0] : names);
        ListView list = (ListView) findViewById(android.R.id.list);
        TextView empty = (TextView) findViewById(android.R.id.empty);
        empty.setText("No videos in " + folder + " yet");
        list.setEmptyView(empty);
        list.setAdapter(files);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = new File(folder, files.getItem(position));
            Intent open = new Intent(Intent.ACTION_VIEW);
            // The type is guessed from the file name's extension alone and is null for an
            // extension it does not know.
            open.setDataAndType(Uri.fromFile(file), URLConnection.guessContentTypeFromName(file.getName()));
            startActivity(open);
        });
    }
}
