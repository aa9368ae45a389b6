package com.zenmebex.android.data.providers;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.zenmebex.android.data.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the rows of one table of a gathering. Each subclass matches
 * gatherings/#/... URIs: code 1 for all of the gathering's rows, code 2 for the one whose _id ends
 * the URI.
 */
public abstract class AbstractProvider extends ContentProvider
{
    private DatabaseHelper databaseHelper;

    abstract UriMatcher getUriMatcher();

    abstract String getPrimaryTableName();

    @Override
    public boolean onCreate() {
        // The database file is opened only at the first getReadableDatabase or getWritableDatabase
        // call.
        databaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    /**
     * Subclasses may override this to notify further URIs, chosen by match.
     */
    void notifyChange(int match, Uri uri) {
        getContentResolver().notifyChange(uri, null);
    }

    /**
     * Returns the segment after "gatherings", e.g. gatherings/7/videos/3 gives 7; throws
     * NumberFormatException if that segment is not a long.
     */
    long getGatheringId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return Long.parseLong(segments.get(segments.indexOf("gatherings") + 1));
    }

    ContentResolver getContentResolver() {
        return getContext().getContentResolver();
    }

    /**
     * Every entry point calls this first, so an unmatched URI throws IllegalArgumentException
     * before the database is touched.
     */
    private int match(Uri uri) {
        int match = getUriMatcher().match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return match;
    }

    /**
     * For match 2 and selection "name = ?" on videos this gives "videos.gathering_id = ? AND
     * videos._id = ? AND (name = ?)"; the parentheses stop an OR in the caller's selection from
     * escaping the gathering filter.
     */
    private String where(int match, String selection) {
        String table = getPrimaryTableName();
        return table + ".gathering_id = ?" + (match == 2 ? " AND " + table + "._id = ?" : "")
                + (selection == null ? "" : " AND (" + selection + ")");
    }

    /**
     * The order must follow where(): gathering id, then the row id for match 2, then the caller's
     * arguments.
     */
    private String[] whereArgs(int match, Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(getGatheringId(uri)));
        if (match == 2) {
            args.add(uri.getLastPathSegment());
        }
        if (selectionArgs != null) {
            Collections.addAll(args, selectionArgs);
        }
        return args.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        int match = match(uri);
        Cursor cursor = databaseHelper.getReadableDatabase().query(getPrimaryTableName(), projection,
                where(match, selection), whereArgs(match, uri, selectionArgs), null, null, sortOrder);
        // The cursor watches the request URI, so a notifyChange on it lets loaders reload.
        cursor.setNotificationUri(getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = match(uri);
        // Works on a copy, so the caller's values stay unchanged; gathering_id from the URI
        // replaces any given one.
        ContentValues row = new ContentValues(values);
        row.put("gathering_id", getGatheringId(uri));
        // insertOrThrow throws SQLException instead of returning -1.
        long id = databaseHelper.getWritableDatabase().insertOrThrow(getPrimaryTableName(), null, row);
        notifyChange(match, uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        int count = databaseHelper.getWritableDatabase().update(getPrimaryTableName(), values,
                where(match, selection), whereArgs(match, uri, selectionArgs));
        notifyChange(match, uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = match(uri);
        int count = databaseHelper.getWritableDatabase().delete(getPrimaryTableName(),
                where(match, selection), whereArgs(match, uri, selectionArgs));
        notifyChange(match, uri);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are declared for these URIs.
        return null;
    }
}
