package com.zenmebex.android

import androidx.loader.app.LoaderManager
import com.zenmebex.android.data.Gathering
import java.util.concurrent.atomic.AtomicInteger

/** The app's base fragment: the loaders and the active gathering of its [Activity]. */
open class Fragment : androidx.fragment.app.Fragment() {
    val loaderManagerInstance: LoaderManager
        get() = LoaderManager.getInstance(this)

    /**
     * Throws unless the fragment is attached to an Activity of this package's Activity class.
     */
    val activeGathering: Gathering
        get() = (requireActivity() as Activity).activeGathering

    /** A new id on each call, so that no two fragments' loaders share one. */
    fun generateLoaderId() = loaderIds.incrementAndGet()

    /**
     * Shared by every fragment in the process, so ids never repeat; the first id handed out is 1.
     */
    private companion object {
        val loaderIds = AtomicInteger()
    }
}
