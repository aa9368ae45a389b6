package com.zenmebex.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.zenmebex.android.data.providers.VideoProvider;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host: stores the video given by the system properties
 * playlist_url, media_url and media_secret in gathering 1, opens MainActivity on it and prints
 * what the screen shows. mvn -B test -Dtest=Start -Dmedia_url=... -Dmedia_secret=...
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Stores the video, shows it in MainActivity and returns the video player's view once loaded. */
    static View show(ContentValues video) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // parseId throws if the returned URI does not end in an id.
        long videoId = ContentUris.parseId(
                context.getContentResolver().insert(VideoProvider.getContentUri(1), video));
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra("gathering_id", 1L).putExtra("video_id", videoId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The fragment is tagged with the video id as a string.
        View root = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(videoId)).requireView();
        // Waits until exactly one of the two views is visible, for at most 500 rounds of about 10
        // ms (about 5 s).
        for (int i = 0; i < 500 && root.findViewById(R.id.web_view).getVisibility()
                == root.findViewById(R.id.video_player).getVisibility(); i++) {
            // Runs the main looper's queued tasks, such as loader results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return root;
    }

    @Test
    public void start() throws InterruptedException {
        ContentValues video = new ContentValues();
        // An unset property gives null, which stores SQL NULL in that column.
        for (String column : new String[] {"playlist_url", "media_url", "media_secret"}) {
            video.put(column, System.getProperty(column));
        }
        View root = show(video);
        WebView webView = root.findViewById(R.id.web_view);
        PlayerView player = root.findViewById(R.id.video_player);
        // If the wait timed out, both lines or neither one prints.
        if (webView.getVisibility() == View.VISIBLE) {
            System.out.println("web view: " + shadowOf(webView).getLastLoadedUrl());
        }
        if (player.getVisibility() == View.VISIBLE) {
            System.out.println("player: " + (player.getPlayer().getCurrentMediaItem() == null
                    ? "no media item" : player.getPlayer().getCurrentMediaItem().playbackProperties.uri));
        }
    }
}
