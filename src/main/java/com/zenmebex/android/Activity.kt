package com.zenmebex.android

import androidx.appcompat.app.AppCompatActivity
import com.zenmebex.android.data.Gathering

/** The app's base activity; its intent's gathering_id extra names the active gathering. */
open class Activity : AppCompatActivity() {
    /**
     * A missing gathering_id extra yields a gathering with id -1.
     */
    val activeGathering: Gathering
        get() = Gathering(intent.getLongExtra("gathering_id", -1))
}
