/*
 * Serves a gathering's video terms through one collection URI, handing the matcher and the
 * videos_terms table name to AbstractProvider, and widens change notifications to that gathering's
 * videos.
 */
package com.zenmebex.android.data.providers;

import android.content.UriMatcher;
import android.net.Uri;

public class VideoTermProvider extends AbstractProvider
{
    public static String AUTHORITY = "org.trynova.gd.novamobile.VideoTermProvider";
    public static UriMatcher URI_MATCHER;

    static
    {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, "gatherings/#/videos_terms", 1);
    }

    @Override
    UriMatcher getUriMatcher() {
        return URI_MATCHER;
    }

    @Override
    void notifyChange(int match, Uri uri) {
        // The base notification runs first; the extra notify is built from the gathering id read
        // from this same URI, so only that gathering's video URI is signalled.
        super.notifyChange(match, uri);

        // Also notify listeners of the gathering's videos, since they depend on video terms.
        getContentResolver().notifyChange(VideoProvider.getContentUri(getGatheringId(uri)), null);
    }

    @Override
    String getPrimaryTableName() {
        return "videos_terms";
    }

    public static Uri getContentUri(long gatheringId) {
        return Uri.parse("content://" + AUTHORITY + "/gatherings/" + gatheringId + "/videos_terms");
    }
}
