/*
 * Hosts the YouTube player: onCreate sets the layout and starts the player view's initialization
 * with this activity as listener, and the player library then calls back with success or failure.
 * On success the video ID from the launching intent's "video" extra is loaded; on failure the
 * result is shown in a long toast.
 */
package com.selderen.karginplayer.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.selderen.karginplayer.DeveloperKey;
import com.selderen.karginplayer.R;

public class YoutubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);

        ((YouTubePlayerView) findViewById(R.id.player)).initialize(DeveloperKey.KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // A restored player already holds its video, so the video is loaded only on a fresh start.
        if (!wasRestored) {
            youTubePlayer.loadVideo(getIntent().getStringExtra("video"));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, result.toString(), Toast.LENGTH_LONG).show();
    }
}
