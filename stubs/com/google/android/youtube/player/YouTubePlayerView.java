// Stand-in for the YouTube Android Player API: its player logs the video it plays.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Ignores the key and always succeeds, where the YouTube API can fail.
        post(() -> listener.onInitializationSuccess(this, videoId -> Log.i("YouTubePlayer", "playing " + videoId), false));
    }
}
