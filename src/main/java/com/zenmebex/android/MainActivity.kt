package com.zenmebex.android

import android.os.Bundle
import android.widget.FrameLayout
import com.zenmebex.android.fragments.VideoPlayerFragment

/** The app's start: shows the video that its intent's video_id extra names. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets R.id.video_player, the id that the video player fragment is later
        // found by.
        setContentView(FrameLayout(this).apply { id = R.id.video_player })
        // Without a video_id extra the screen stays an empty frame.
        if (intent.hasExtra("video_id")) {
            VideoPlayerFragment.setVideoId(this, intent.getLongExtra("video_id", 0))
        }
    }
}
