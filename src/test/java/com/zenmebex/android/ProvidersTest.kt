package com.zenmebex.android

import android.content.ContentValues
import android.net.Uri
import com.zenmebex.android.data.providers.TrackProvider
import com.zenmebex.android.data.providers.VideoProvider
import com.zenmebex.android.data.providers.VideoTermProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProvidersTest {
    private val resolver = RuntimeEnvironment.getApplication().contentResolver

    private fun insert(uri: Uri, vararg values: Pair<String, Any>) =
        resolver.insert(uri, ContentValues().apply { values.forEach { (k, v) -> put(k, v.toString()) } })!!

    /**
     * Sorting by _id returns rows in insertion order.
     */
    private fun column(uri: Uri, name: String) = resolver.query(uri, arrayOf(name), null, null, "_id")!!
        .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    @Test
    fun tracksAreReadAndChangedWithinTheirGathering() {
        val tracks = TrackProvider.getContentUri(1)
        val main = insert(tracks, "name" to "Main", "position" to 1)
        val side = insert(tracks, "name" to "Side", "position" to 2)
        // The row in gathering 2 must not appear in gathering 1's reads.
        insert(TrackProvider.getContentUri(2), "name" to "Other")
        assertEquals(listOf("Main", "Side"), column(tracks, TrackProvider.Columns.NAME))
        assertEquals(listOf("Main"), column(main, "name"))
        assertEquals(1, resolver.update(main, ContentValues().apply { put("name", "Keynote") }, null, null))
        assertEquals(1, resolver.delete(side, null, null))
        assertEquals(listOf("Keynote"), column(tracks, "name"))
        // A row id from gathering 1 under gathering 2's URI matches nothing, so no row is deleted.
        assertEquals(0, resolver.delete(Uri.parse("${TrackProvider.getContentUri(2)}/${main.lastPathSegment}"), null, null))
    }

    @Test
    fun videoTermsNotifyTheirGatheringsVideos() {
        val terms = VideoTermProvider.getContentUri(1)
        insert(terms, "video_id" to 5, "term_id" to 9)
        assertEquals(listOf("9"), column(terms, "term_id"))
        // Inserting a term also notifies the videos of the same gathering.
        assertTrue(shadowOf(resolver).notifiedUris.any { it.uri == VideoProvider.getContentUri(1) })
        // Video terms have no single-row URI, so this one throws.
        assertThrows(IllegalArgumentException::class.java) { column(Uri.withAppendedPath(terms, "1"), "term_id") }
    }

    @Test
    fun aVideoIsReadByItsOwnUri() {
        insert(VideoProvider.getContentUri(1), "playlist_url" to "file:///a.m3u8")
        val video = insert(VideoProvider.getContentUri(1), "playlist_url" to "file:///b.m3u8")
        // The returned URI equals the one getContentUri builds from the new id.
        assertEquals(video, VideoProvider.getContentUri(1, video.lastPathSegment!!.toLong()))
        assertEquals(listOf("file:///b.m3u8"), column(video, "playlist_url"))
    }
}
