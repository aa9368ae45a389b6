package com.zenmebex.android.data.providers;

import android.content.UriMatcher;
import android.net.Uri;

public class VideoProvider extends AbstractProvider
{
    /**
     * The authority that both the matcher and getContentUri use.
     */
    public static String AUTHORITY = "org.trynova.gd.novamobile.VideoProvider";
    public static UriMatcher URI_MATCHER;

    static
    {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        // # matches only digits, so a non-numeric gathering or video id does not match, and the
        // provider throws.
        URI_MATCHER.addURI(AUTHORITY, "gatherings/#/videos", 1);
        URI_MATCHER.addURI(AUTHORITY, "gatherings/#/videos/#", 2);
    }

    @Override
    UriMatcher getUriMatcher() {
        return URI_MATCHER;
    }

    @Override
    String getPrimaryTableName() {
        return "videos";
    }

    public static Uri getContentUri(long gatheringId) {
        return Uri.parse("content://" + AUTHORITY + "/gatherings/" + gatheringId + "/videos");
    }

    /**
     * Builds gatherings/<gatheringId>/videos/<videoId>, the match-2 form.
     */
    public static Uri getContentUri(long gatheringId, long videoId) {
        return Uri.withAppendedPath(getContentUri(gatheringId), String.valueOf(videoId));
    }
}
