/*
 * Lists each download whose id is in MainActivity.downloadid as "title: status". Both values come
 * from one DownloadManager query made when the screen is created, so the list does not refresh
 * while the screen stays open.
 */
package com.melviza.downloaderapp;

import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The downloads started in this run (MainActivity.downloadid) with their status.
 */

public class queue extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ArrayList<String> rows = new ArrayList<>();
        // With no ids the query is skipped and rows stays empty, so the empty view's message
        // shows.
        if (!MainActivity.downloadid.isEmpty()) {
            // The stored Long ids are unboxed into the long array that setFilterById takes.
            long[] ids = new long[MainActivity.downloadid.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = MainActivity.downloadid.get(i);
            }
            Cursor cursor = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).query(new DownloadManager.Query().setFilterById(ids));
            // Rows follow the cursor's order; an id the manager no longer knows yields no row.
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)) + ": "
                        + status(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))));
            }
            cursor.close();
        }
        ListView list = (ListView) findViewById(android.R.id.list);
        TextView empty = (TextView) findViewById(android.R.id.empty);
        empty.setText("No downloads yet");
        list.setEmptyView(empty);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * DownloadManager's statuses are the bits 1, 2, 4, 8 and 16, in this order; a download it
     * has not given one yet is pending.
     */
    static String status(int status) {
        // For example, 8 has three trailing zeros and reads "done". 0 gives 32, past the table, so
        // it reads "pending". A value with several bits set reads by its lowest one.
        int bit = Integer.numberOfTrailingZeros(status);
        return bit < 5 ? new String[]{"pending", "running", "paused", "done", "failed"}[bit] : "pending";
    }
}
