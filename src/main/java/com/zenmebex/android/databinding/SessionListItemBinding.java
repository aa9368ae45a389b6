/*
 * Binds the session list row layout, a LinearLayout root with thirteen child views, to typed
 * fields so callers can fill name, dates, times, time zone, location, categories and colour strips
 * without looking them up again. Both inflate overloads funnel into bind, which resolves each id
 * in turn and throws if any is absent.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebTextImageView;

public final class SessionListItemBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot; bind casts the supplied view to LinearLayout, so
   * binding a view whose root is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * sessionCategoryTerms and sessionLocationName are the project's WebTextImageView rather than
   * plain TextViews; bind resolves them by id like the rest, so changing their widget type in the
   * layout makes that assignment fail with a ClassCastException.
   */
  @NonNull
  public final WebTextImageView sessionCategoryTerms;

  @NonNull
  public final LinearLayout sessionCenterColumn;

  @NonNull
  public final TextView sessionEndTime;

  @NonNull
  public final LinearLayout sessionLeftColumn;

  @NonNull
  public final WebTextImageView sessionLocationName;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final LinearLayout sessionRightColumn;

  @NonNull
  public final LinearLayout sessionSpeakers;

  @NonNull
  public final TextView sessionStartDate;

  @NonNull
  public final TextView sessionStartTime;

  @NonNull
  public final LinearLayout sessionTermColors;

  @NonNull
  public final TextView sessionTimeZone;

  @NonNull
  public final LinearLayout sessionTrackColors;

  private SessionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WebTextImageView sessionCategoryTerms, @NonNull LinearLayout sessionCenterColumn,
      @NonNull TextView sessionEndTime, @NonNull LinearLayout sessionLeftColumn,
      @NonNull WebTextImageView sessionLocationName, @NonNull TextView sessionName,
      @NonNull LinearLayout sessionRightColumn, @NonNull LinearLayout sessionSpeakers,
      @NonNull TextView sessionStartDate, @NonNull TextView sessionStartTime,
      @NonNull LinearLayout sessionTermColors, @NonNull TextView sessionTimeZone,
      @NonNull LinearLayout sessionTrackColors) {
    this.rootView = rootView;
    this.sessionCategoryTerms = sessionCategoryTerms;
    this.sessionCenterColumn = sessionCenterColumn;
    this.sessionEndTime = sessionEndTime;
    this.sessionLeftColumn = sessionLeftColumn;
    this.sessionLocationName = sessionLocationName;
    this.sessionName = sessionName;
    this.sessionRightColumn = sessionRightColumn;
    this.sessionSpeakers = sessionSpeakers;
    this.sessionStartDate = sessionStartDate;
    this.sessionStartTime = sessionStartTime;
    this.sessionTermColors = sessionTermColors;
    this.sessionTimeZone = sessionTimeZone;
    this.sessionTrackColors = sessionTrackColors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by addView only on request; this keeps bind's
    // argument the inflated row itself rather than the parent, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.session_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before findViewById so a null result can break out of the labelled
    // block with id still pointing at the missing view; the first absent id, in field order, ends
    // the search.
    missingId: {
      id = R.id.session_category_terms;
      WebTextImageView sessionCategoryTerms = rootView.findViewById(id);
      if (sessionCategoryTerms == null) {
        break missingId;
      }

      id = R.id.session_center_column;
      LinearLayout sessionCenterColumn = rootView.findViewById(id);
      if (sessionCenterColumn == null) {
        break missingId;
      }

      id = R.id.session_end_time;
      TextView sessionEndTime = rootView.findViewById(id);
      if (sessionEndTime == null) {
        break missingId;
      }

      id = R.id.session_left_column;
      LinearLayout sessionLeftColumn = rootView.findViewById(id);
      if (sessionLeftColumn == null) {
        break missingId;
      }

      id = R.id.session_location_name;
      WebTextImageView sessionLocationName = rootView.findViewById(id);
      if (sessionLocationName == null) {
        break missingId;
      }

      id = R.id.session_name;
      TextView sessionName = rootView.findViewById(id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.session_right_column;
      LinearLayout sessionRightColumn = rootView.findViewById(id);
      if (sessionRightColumn == null) {
        break missingId;
      }

      id = R.id.session_speakers;
      LinearLayout sessionSpeakers = rootView.findViewById(id);
      if (sessionSpeakers == null) {
        break missingId;
      }

      id = R.id.session_start_date;
      TextView sessionStartDate = rootView.findViewById(id);
      if (sessionStartDate == null) {
        break missingId;
      }

      id = R.id.session_start_time;
      TextView sessionStartTime = rootView.findViewById(id);
      if (sessionStartTime == null) {
        break missingId;
      }

      id = R.id.session_term_colors;
      LinearLayout sessionTermColors = rootView.findViewById(id);
      if (sessionTermColors == null) {
        break missingId;
      }

      id = R.id.session_time_zone;
      TextView sessionTimeZone = rootView.findViewById(id);
      if (sessionTimeZone == null) {
        break missingId;
      }

      id = R.id.session_track_colors;
      LinearLayout sessionTrackColors = rootView.findViewById(id);
      if (sessionTrackColors == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast here, not checked.
      return new SessionListItemBinding((LinearLayout) rootView, sessionCategoryTerms,
          sessionCenterColumn, sessionEndTime, sessionLeftColumn, sessionLocationName, sessionName,
          sessionRightColumn, sessionSpeakers, sessionStartDate, sessionStartTime, sessionTermColors,
          sessionTimeZone, sessionTrackColors);
    }
    // Reports the missing view by its resource name, so the message shows which of the thirteen
    // ids the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
