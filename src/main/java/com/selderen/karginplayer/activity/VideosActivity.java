/*
 * Lists the videos of one category and launches a player for the tapped video. The category key
 * from the "category" intent extra is used twice. It reads the category record under "categories"
 * once for the toolbar title, and it selects the child of "videos" whose entries feed a live
 * FirebaseRecyclerAdapter. A tap maps the video's type to a player activity and passes its link
 * along, and onDestroy releases the adapter's listeners.
 */
package com.selderen.karginplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.selderen.karginplayer.R;
import com.selderen.karginplayer.adapter.VideoViewHolder;
import com.selderen.karginplayer.model.Category;
import com.selderen.karginplayer.model.Video;

public class VideosActivity extends AppCompatActivity {

    FirebaseRecyclerAdapter<Video, VideoViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        RecyclerView recVideos = findViewById(R.id.recVideos);
        recVideos.setLayoutManager(new LinearLayoutManager(this));
        recVideos.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Set by MainActivity from the tapped category's database key.
        String category = getIntent().getStringExtra("category");

        FirebaseDatabase.getInstance().getReference("categories").child(category).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This is a single read, so renaming the category later does not change the title.
                setTitle(dataSnapshot.getValue(Category.class).getName());
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        Query query = FirebaseDatabase.getInstance().getReference("videos").child(category);

        adapter = new FirebaseRecyclerAdapter<Video, VideoViewHolder>(Video.class, R.layout.video_item, VideoViewHolder.class, query) {
            @Override
            protected void populateViewHolder(VideoViewHolder viewHolder, Video model, final int position) {
                viewHolder.txtName.setText(model.getName());

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shifted rows are not rebound.
                        openVideo(getItem(viewHolder.getAdapterPosition()));
                    }
                });
            }
        };

        recVideos.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.cleanup();
    }

    private void openVideo(Video video) {

        Intent intent;

        // Only "youtube" and "dailyMotion" open a player, and the match is case-sensitive. Any
        // other type returns without doing anything.
        if (video.getType().equals("youtube")) {
            intent = new Intent(this, YoutubePlayerActivity.class);
        } else if (video.getType().equals("dailyMotion")) {
            intent = new Intent(this, DailyMotionPlayerActivity.class);
        } else return;

        // DailyMotionPlayerActivity reads this extra as the id of the video to load.
        intent.putExtra("video", video.getLink());
        startActivity(intent);

    }

}
