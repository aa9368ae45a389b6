/*
 * Exposes a gathering's tracks through content URIs: the static matcher maps collection and
 * single-item paths under a gathering to codes, and the overrides hand that matcher and the tracks
 * table name to AbstractProvider.
 */
package com.zenmebex.android.data.providers;

import android.content.UriMatcher;
import android.net.Uri;
import android.provider.BaseColumns;

public class TrackProvider extends AbstractProvider
{
    public static String AUTHORITY = "org.trynova.gd.novamobile.TrackProvider";
    public static UriMatcher URI_MATCHER;

    public static interface Columns extends BaseColumns {
        public static final String _ID = "tracks._id";
        public static final String TRACK_ID = "tracks.track_id";
        public static final String NAME = "tracks.name";
        public static final String COLOR = "tracks.color";
        public static final String POSITION = "tracks.position";
    }

    static
    {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        // '#' matches one numeric segment, so gatherings/7/tracks gives 1, gatherings/7/tracks/12
        // gives 2, and any other path gives NO_MATCH.
        URI_MATCHER.addURI(AUTHORITY, "gatherings/#/tracks", 1);
        URI_MATCHER.addURI(AUTHORITY, "gatherings/#/tracks/#", 2);
    }

    @Override
    UriMatcher getUriMatcher() {
        return URI_MATCHER;
    }

    @Override
    String getPrimaryTableName() {
        return "tracks";
    }

    public static Uri getContentUri(long gatheringId) {
        return Uri.parse("content://" + AUTHORITY + "/gatherings/" + gatheringId + "/tracks");
    }
}
