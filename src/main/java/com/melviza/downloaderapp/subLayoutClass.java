/*
 * Adapts the main screen's subLayoutMap rows into plain TextViews built in code, and sends each
 * tap to the downloader activity chosen by the row's id. onCreateViewHolder styles a blank
 * white-text row with 8 dp padding. onBindViewHolder fills in the title, left logo and background
 * colour, and replaces the click listener.
 */
package com.melviza.downloaderapp;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The main screen's rows; a tap opens the downloader of the row's id.
 */

public class subLayoutClass extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed by subLayoutMap id, so valid ids run 0 to 9 in this order; id 3 opens tweetapi, as
     * the launch test checks for the Twitter row.
     */
    static final Class<?>[] DOWNLOADERS = {faceapi.class, whatsappapi.class, instaapi.class, tweetapi.class,
            pinterest.class, dailymotion.class, tumblr.class, vimeo.class, vine.class, keek.class};

    private Context context;
    private ArrayList<subLayoutMap> rows;

    public subLayoutClass(Context context, ArrayList<subLayoutMap> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(context);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setCompoundDrawablePadding(padding);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextSize(18);
        title.setTextColor(0xFFFFFFFF);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
        // TextView.
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final subLayoutMap row = rows.get(position);
        TextView title = (TextView) holder.itemView;
        title.setText(row.getTitle());
        title.setCompoundDrawablesWithIntrinsicBounds(row.getLogo(), null, null, null);
        title.setBackgroundColor(row.getColor());
        // The listener is set on every bind because a recycled view may last have shown another
        // row.
        title.setOnClickListener(v -> context.startActivity(new Intent(context, DOWNLOADERS[row.getId()])));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
