/*
 * Plays one Dailymotion video, whose id arrives as the "video" intent extra, and shows an
 * interstitial ad during playback. initAd runs first so the ad is already loading when the player
 * starts. The player's event listener then shows the ad, and closing the ad starts loading the
 * next one with the same request.
 */
package com.selderen.karginplayer.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dailymotion.websdk.DMWebVideoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selderen.karginplayer.R;

public class DailyMotionPlayerActivity extends AppCompatActivity {

    DMWebVideoView player;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_motion_player);

        initAd();

        player = findViewById(R.id.player);
        String video = getIntent().getStringExtra("video");
        player.setAutoPlay(true);
        player.setVideoId(video);
        player.load();

        player.setEventListener(new DMWebVideoView.Listener() {
            @Override
            public void onEvent(String event) {
                // The ad shows at video end, and on any time update where currentTime is less than
                // 1 past a multiple of 600. For example, 1200.3 % 600 gives 0.3, so it shows.
                // Several updates inside that window each call show.
                if (event.equals("video_end") || (event.equals("timeupdate") && player.currentTime % 600 < 1)) {
                    interstitialAd.show();
                }
            }
        });

    }

    private void initAd() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.big_banner));

        final AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd.loadAd(adRequest);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back is handed to the player instead of the default activity behaviour.
        player.handleBackPress(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.loadUrl("");
    }
}
