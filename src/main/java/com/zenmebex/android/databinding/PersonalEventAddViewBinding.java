/*
 * Binds the personal event form layout, a ScrollView holding six text inputs, to typed fields.
 * Both inflate overloads end in bind, which looks up each input by id and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.google.android.material.textfield.TextInputEditText;

public final class PersonalEventAddViewBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the layout root to ScrollView, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText personalEventDescription;

  @NonNull
  public final TextInputEditText personalEventEndDate;

  @NonNull
  public final TextInputEditText personalEventEndTime;

  @NonNull
  public final TextInputEditText personalEventName;

  @NonNull
  public final TextInputEditText personalEventStartDate;

  @NonNull
  public final TextInputEditText personalEventStartTime;

  private PersonalEventAddViewBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText personalEventDescription,
      @NonNull TextInputEditText personalEventEndDate,
      @NonNull TextInputEditText personalEventEndTime,
      @NonNull TextInputEditText personalEventName,
      @NonNull TextInputEditText personalEventStartDate,
      @NonNull TextInputEditText personalEventStartTime) {
    this.rootView = rootView;
    this.personalEventDescription = personalEventDescription;
    this.personalEventEndDate = personalEventEndDate;
    this.personalEventEndTime = personalEventEndTime;
    this.personalEventName = personalEventName;
    this.personalEventStartDate = personalEventStartDate;
    this.personalEventStartTime = personalEventStartTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalEventAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalEventAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; addView then attaches it only when asked, and a null parent with attachToParent
    // true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.personal_event_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalEventAddViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of the labelled
    // block, id still names the missing view; checks run in field order, so only the first missing
    // one is reported.
    missingId: {
      id = R.id.personal_event_description;
      TextInputEditText personalEventDescription = rootView.findViewById(id);
      if (personalEventDescription == null) {
        break missingId;
      }

      id = R.id.personal_event_end_date;
      TextInputEditText personalEventEndDate = rootView.findViewById(id);
      if (personalEventEndDate == null) {
        break missingId;
      }

      id = R.id.personal_event_end_time;
      TextInputEditText personalEventEndTime = rootView.findViewById(id);
      if (personalEventEndTime == null) {
        break missingId;
      }

      id = R.id.personal_event_name;
      TextInputEditText personalEventName = rootView.findViewById(id);
      if (personalEventName == null) {
        break missingId;
      }

      id = R.id.personal_event_start_date;
      TextInputEditText personalEventStartDate = rootView.findViewById(id);
      if (personalEventStartDate == null) {
        break missingId;
      }

      id = R.id.personal_event_start_time;
      TextInputEditText personalEventStartTime = rootView.findViewById(id);
      if (personalEventStartTime == null) {
        break missingId;
      }

      return new PersonalEventAddViewBinding((ScrollView) rootView, personalEventDescription,
          personalEventEndDate, personalEventEndTime, personalEventName, personalEventStartDate,
          personalEventStartTime);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
