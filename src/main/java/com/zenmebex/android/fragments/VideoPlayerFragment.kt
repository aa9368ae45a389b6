/*
 * Shows one video, chosen by id, by loading its row through a cursor loader scoped to the active
 * gathering. A row with a media URL gets an HMAC-signed link opened in the web view. A row without
 * one plays its playlist URL in a native ExoPlayer view. Only one of the two views is made visible
 * per load. setVideoId places the fragment in the video_player container, tagged with the id.
 */
package com.zenmebex.android.fragments

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.zenmebex.android.Activity
import com.zenmebex.android.Config
import com.zenmebex.android.Fragment
import com.zenmebex.android.R
import com.zenmebex.android.data.providers.VideoProvider
import com.zenmebex.android.databinding.VideoPlayerFragmentBinding
import com.zenmebex.android.util.CryptoUtils
import com.zenmebex.android.util.CursorHelper
import com.zenmebex.android.util.DateFormats
import com.zenmebex.android.util.WebViews
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.Date

/**
 * With a null videoId no loader starts, so the layout stays as inflated.
 */
class VideoPlayerFragment(private val videoId: Long? = null) : Fragment(), LoaderManager.LoaderCallbacks<Cursor> {
    private lateinit var binding: VideoPlayerFragmentBinding
    private var player: SimpleExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = VideoPlayerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (videoId != null) {
            // The loader is started only with an id, which is what lets onCreateLoader use
            // videoId!!.
            loaderManagerInstance.initLoader(generateLoaderId(), arguments, this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Frees the player whenever the fragment leaves the foreground.
        player?.release()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val projection = arrayOf(
            "playlist_url",
            "media_url",
            "media_uuid",
            "media_secret",
        )

        // Needs the fragment attached to an activity; the URI combines the active gathering id
        // with the video id.
        return CursorLoader(
            activity!!,
            VideoProvider.getContentUri(activeGathering.id, videoId!!),
            projection,
            null,
            null,
            null,
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        // A null or empty result leaves both views untouched.
        if (cursor == null || !cursor.moveToFirst()) {
            return
        }

        val helper = CursorHelper(cursor)
        val mediaUrl = helper.getString("media_url")
        if (mediaUrl != null) {
            // Used as the HMAC key for the link's signature.
            val mediaSecret = helper.getString("media_secret")

            // Outside production, point the development media host at the emulator's host machine
            val url = Uri.parse(
                if (Config.PRODUCTION) mediaUrl else {
                    mediaUrl.replace("devserver.example", "devserver.10.0.2.2.nip.io")
                }
            )

            // The signed expiry and timestamp are the same values appended as query parameters
            // below, so the link carries exactly what was signed.
            val (timestamp, fileSignature) = hmacSignature(
                url = url,
                expires = 3600.toString(),
                secret = mediaSecret,
            )

            binding.webView.visibility = View.VISIBLE
            binding.videoPlayer.visibility = View.GONE
            WebViews.loadUrlFullFeatured(binding.webView, url
                .buildUpon()
                .appendQueryParameter("expires", 3600.toString())
                .appendQueryParameter("timestamp", timestamp)
                .appendQueryParameter("signature", fileSignature).toString())
        } else {
            // With no media URL the playlist plays natively; without a playlist URL the player
            // stays empty but still visible. A reload releases the player it replaces.
            player?.release()
            player = SimpleExoPlayer.Builder(activity!!).build()
            val playlist = helper.getString("playlist_url")
            if (playlist != null) {
                val mediaItem = MediaItem.fromUri(playlist)
                player?.setMediaItem(mediaItem)
                player?.prepare()
            }

            binding.videoPlayer.player = player
            binding.webView.visibility = View.GONE
            binding.videoPlayer.visibility = View.VISIBLE
        }
    }

    private fun hmacSignature(
        method: String = "GET",
        url: Uri,
        expires: String,
        secret: String,
    ): Pair<String, String> {
        // Taken once and returned with the signature, so the link can carry the exact string that
        // was hashed.
        val timestamp = DateFormats.getServerFormat().format(Date())

        // For path /v/1.mp4 and timestamp T this gives "GET /v/1.mp4 T 3600" plus two newlines; a
        // null path is dropped, and query parameters are not part of it.
        val canonicalString = arrayOf(
            method,
            url.path,
            timestamp,
            expires,
        ).filterNotNull().joinToString(" ") + "\n\n"

        return timestamp to CryptoUtils.hmacSha256(canonicalString, secret)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
    }

    companion object {
        @JvmStatic
        fun setVideoId(activity: Activity, videoId: Long) {
            val videoIdString = videoId.toString()
            // Skips the transaction when a fragment with this id's tag already exists, so
            // repeating the same id keeps current playback; a different id replaces the
            // container's fragment.
            if (activity.supportFragmentManager.findFragmentByTag(videoIdString) == null) {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.video_player, VideoPlayerFragment(videoId), videoIdString)
                    .commit()
            }
        }
    }
}
