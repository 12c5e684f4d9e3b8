/*
 * Holds the name TextView of one video row, so the adapter can set its text without looking up the
 * view again on each bind.
 */
package com.selderen.karginplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selderen.karginplayer.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    public TextView txtName;

    public VideoViewHolder(View itemView) {
        super(itemView);
        txtName = itemView.findViewById(R.id.txtName);
    }
}
