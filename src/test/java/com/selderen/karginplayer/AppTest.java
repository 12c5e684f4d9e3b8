/*
 * Robolectric tests that drive the app through its screens: the category list, the videos of one
 * category, and the YouTube and Dailymotion players, with the libraries reporting what they did to
 * the Android log. The helpers chain together. rows drains the main looper so posted database
 * deliveries reach a list before its rows are read. tap clicks a row and returns the intent that
 * the click started. start then launches the activity that intent names. Outcomes are checked by
 * counting log messages by tag and prefix.
 */
package com.selderen.karginplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dailymotion.websdk.DMWebVideoView;
import com.selderen.karginplayer.activity.VideosActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // Prints the first screen; the default run leaves nested classes out.
    @RunWith(RobolectricTestRunner.class)
    public static class Start {

        @Test
        public void start() {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            System.out.println(activity.getTitle() + rows(activity.findViewById(R.id.recCategories)));
        }
    }

    /**
     * Idles the main looper first because database results are posted there and the rows exist
     * only after they run. It then joins the text of each attached child, each preceded by a
     * newline, so rows A, B and C give "\nA\nB\nC". Only laid-out children are counted, not the
     * adapter's full item count.
     */
    private static String rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += "\n" + ((TextView) list.getChildAt(i)).getText();
        }
        return rows;
    }

    /**
     * Loads the rows first so the clicked child exists. Returns null when the click starts no
     * activity, which the category test relies on.
     */
    private static Intent tap(Activity activity, int list, int row) {
        RecyclerView rows = activity.findViewById(list);
        rows(rows);
        rows.getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    // Starts the activity that the intent names.
    private static Activity start(Intent intent) {
        // setup runs create, start and resume, so the returned activity is fully shown.
        return Robolectric.buildActivity(shadowOf(intent).getIntentClass().asSubclass(Activity.class), intent).setup().get();
    }

    private static Activity openFirstCategory() {
        return start(tap(Robolectric.setupActivity(MainActivity.class), R.id.recCategories, 0));
    }

    private static long logs(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(message)).count();
    }

    @Test
    public void browseCategories() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("\nSketches\nNews\nMusic", rows(activity.findViewById(R.id.recCategories)));
        assertEquals(1, logs("FirebaseAnalytics", "app_open"));
        Intent intent = tap(activity, R.id.recCategories, 1);
        assertEquals(VideosActivity.class, shadowOf(intent).getIntentClass());
        assertEquals("news", intent.getStringExtra("category"));
    }

    @Test
    public void leavingTheListsStopsTheirListeners() {
        // Both activities are destroyed before the looper runs, so the posted deliveries must find
        // their listeners gone. A nonzero sum means a list kept listening after its activity
        // ended.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().destroy().get();
        RecyclerView videos = Robolectric.buildActivity(VideosActivity.class, new Intent().putExtra("category", "sketches")).create().destroy().get().findViewById(R.id.recVideos);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.adapter.getItemCount() + videos.getAdapter().getItemCount());
    }

    @Test
    public void openCategoryWhereOtherTypesStartNothing() {
        Activity activity = openFirstCategory();
        assertEquals("\nMarket\nBus stop\nArchive", rows(activity.findViewById(R.id.recVideos)));
        assertEquals("Sketches", activity.getTitle());
        // Row 2 is expected to have a type that no player handles, so the tap must start no
        // activity.
        assertNull(tap(activity, R.id.recVideos, 2));
    }

    @Test
    public void playYoutubeVideo() {
        start(tap(openFirstCategory(), R.id.recVideos, 0));
        assertEquals(1, logs("YouTubePlayer", "playing aZ3kE9xQw1L"));
    }

    @Test
    public void playDailyMotionVideoWithAds() {
        Activity activity = start(tap(openFirstCategory(), R.id.recVideos, 1));
        DMWebVideoView player = activity.findViewById(R.id.player);
        assertTrue(shadowOf(player).getLastLoadedUrl().endsWith("/x5kqfd2?autoplay=1"));
        player.onEvent("timeupdate", 300);
        player.onEvent("video_end", 400);
        assertEquals(1, logs("InterstitialAd", "showing"));
        // Idling runs the posted onAdClosed before the next time update is sent.
        shadowOf(Looper.getMainLooper()).idle();
        player.onEvent("timeupdate", 600.4);
        assertEquals(2, logs("InterstitialAd", "showing"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
