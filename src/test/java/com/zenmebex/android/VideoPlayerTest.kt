package com.zenmebex.android

import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.zenmebex.android.data.providers.VideoProvider
import com.zenmebex.android.fragments.VideoPlayerFragment
import com.zenmebex.android.util.CryptoUtils
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    /**
     * Stores the video in gathering 1 and returns the root once one of the two views shows.
     */
    private fun video(vararg values: Pair<String, String>) =
        Start.show(ContentValues().apply { values.forEach { (k, v) -> put(k, v) } })

    @Test
    fun aMediaUrlLoadsSignedInTheWebView() {
        val root = video("media_url" to "https://devserver.example/media/1.mp4", "media_secret" to "s3cret")
        val webView = root.requireViewById<WebView>(R.id.web_view)
        assertEquals(View.GONE, root.requireViewById<View>(R.id.video_player).visibility)
        assertEquals(View.VISIBLE, webView.visibility)
        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        val timestamp = url.getQueryParameter("timestamp")!!
        // With Config.PRODUCTION false, the media host is the development server's.
        assertEquals("devserver.10.0.2.2.nip.io", url.host)
        assertEquals("3600", url.getQueryParameter("expires"))
        // The timestamp uses the server format from DateFormats.
        assertTrue(timestamp.matches(Regex("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ")))
        // The signature is HMAC-SHA256 of "GET <path> <timestamp> <expires>" plus two newlines,
        // keyed with media_secret.
        assertEquals(CryptoUtils.hmacSha256("GET /media/1.mp4 $timestamp 3600\n\n", "s3cret"), url.getQueryParameter("signature"))
    }

    @Test
    fun aPlaylistPlaysInThePlayerAndStaysWhenAskedAgain() {
        val root = video("playlist_url" to "file:///tmp/talk.m3u8")
        val player = root.requireViewById<PlayerView>(R.id.video_player)
        assertEquals(View.GONE, root.requireViewById<View>(R.id.web_view).visibility)
        assertEquals(View.VISIBLE, player.visibility)
        assertEquals(Uri.parse("file:///tmp/talk.m3u8"), player.player!!.currentMediaItem!!.playbackProperties!!.uri)
        val activity = root.context as MainActivity
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.video_player)
        // Setting the same video id again keeps the existing fragment instead of replacing it.
        VideoPlayerFragment.setVideoId(activity, activity.intent.getLongExtra("video_id", 0))
        // Runs the pending transaction now, so the check below sees its result.
        activity.supportFragmentManager.executePendingTransactions()
        assertSame(fragment, activity.supportFragmentManager.findFragmentById(R.id.video_player))
    }

    @Test
    fun aReloadReleasesThePreviousPlayer() {
        val root = video("playlist_url" to "file:///tmp/talk.m3u8")
        val view = root.requireViewById<PlayerView>(R.id.video_player)
        val first = view.player as SimpleExoPlayer
        val uri = VideoProvider.getContentUri(1, (root.context as MainActivity).intent.getLongExtra("video_id", 0))
        // Updating the row sends a content notification, which reloads the video.
        root.context.contentResolver.update(uri, ContentValues().apply { put("playlist_url", "file:///tmp/b.m3u8") }, null, null)
        // Waits up to 500 rounds of 10 ms for a new player to replace the first.
        for (i in 0 until 500) if (view.player === first) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Releasing the first player ends its playback thread; join waits up to 2 s for that.
        first.playbackLooper.thread.join(2000)
        assertFalse(first.playbackLooper.thread.isAlive)
    }

    @Test
    fun hmacSha256MatchesRfc4231() {
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
            CryptoUtils.hmacSha256("what do ya want for nothing?", "Jefe"))
    }
}
