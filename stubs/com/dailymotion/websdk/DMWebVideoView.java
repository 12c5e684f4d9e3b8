// Stand-in for the Dailymotion player: a WebView; the page reports its events to onEvent.
package com.dailymotion.websdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class DMWebVideoView extends WebView {

    public double currentTime;
    private boolean autoPlay;
    private String videoId;
    private Listener listener;

    public interface Listener {

        void onEvent(String event);
    }

    public DMWebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "player");
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setEventListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        loadUrl("https://www.dailymotion.com/embed/video/" + videoId + "?autoplay=" + (autoPlay ? 1 : 0));
    }

    @JavascriptInterface
    public void onEvent(String event, double time) {
        currentTime = time;
        listener.onEvent(event);
    }

    public void handleBackPress(Activity activity) {
        activity.finish();
    }
}
