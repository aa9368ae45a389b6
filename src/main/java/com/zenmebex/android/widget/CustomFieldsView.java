/*
 * Builds a vertical list of custom-field editors and moves their values in and out as a JSON
 * object keyed by field id. setCustomFields creates one view per supported field type and wires
 * its changes into a shared id-to-value table; setValuesFromJSON pushes values into views found by
 * id, so fields must be set first. getValuesAsJSON serializes that table, and in read-only mode
 * fields without a usable value are removed from the layout.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.widget.LinearLayout;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.BasicFeature;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.widget.customfields.ChoiceCustomField;
import com.zenmebex.android.widget.customfields.CustomFieldView;
import com.zenmebex.android.widget.customfields.RatingCustomField;
import com.zenmebex.android.widget.customfields.TextEntryCustomField;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CustomFieldsView extends LinearLayout {
    /**
     * Views by field id; setValuesFromJSON uses it to route each JSON entry, and the read-only
     * pass walks it.
     */
    SparseArray<CustomFieldView> customFieldViews = new SparseArray<CustomFieldView>();
    /**
     * Current values by field id. Hashtable rejects null values, so a null from a field is stored
     * as JsonNull.INSTANCE instead.
     */
    Hashtable<Integer, JsonElement> customFieldValues = new Hashtable<Integer, JsonElement>();
    OnChangeListener onChangeListener;
    ColorMap colorMap;
    AttributeSet attrs;
    Boolean readOnly;

    public interface OnChangeListener {
        void onChanged();
    }

    public CustomFieldsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        setOrientation(VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFieldsView);
        // The read-only flag is false when the attribute is not set.
        readOnly = a.getBoolean(R.styleable.CustomFieldsView_readOnly, false);
        a.recycle();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setValuesFromJSON(String json) {
        JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);

        if(jsonObject != null) {
            for (Map.Entry<String, JsonElement> value : jsonObject.entrySet()) {
                // Keys must be integer strings such as "12"; any other key throws
                // NumberFormatException and stops the remaining entries.
                int id = Integer.parseInt(value.getKey());
                CustomFieldView fieldView = customFieldViews.get(id);
                if (fieldView != null) {
                    customFieldValues.put(fieldView.getFieldID(), value.getValue());
                    fieldView.setValue(value.getValue());
                }
                else {
                    Log.d("error", "set value of custom field id: " + id);
                }
            }

            // A field stays only if its stored value is present, not JsonNull, not an empty array
            // and not an empty primitive string. For {"3": "", "5": [1]} field 3 is removed, field
            // 5 kept, and any field with no stored value is removed too. Removed views stay in
            // customFieldViews, so the index loop is unaffected.
            if (readOnly == true) {
                // go through all fields and remove empty values or ones that don't have values
                for (int i = 0; i < customFieldViews.size(); i++) {
                    CustomFieldView fieldView = customFieldViews.valueAt(i);
                    JsonElement jsonValue = customFieldValues.get(fieldView.getFieldID());
                    boolean remove = true;

                    if (jsonValue != null && jsonValue != JsonNull.INSTANCE) {
                        boolean empty = false;
                        if (jsonValue.isJsonArray()) {
                            // remove empty arrays
                            if (jsonValue.getAsJsonArray().size() == 0) {
                                empty = true;
                            }
                        }
                        if (jsonValue.isJsonPrimitive()) {
                            if (jsonValue.getAsString().isEmpty()) {
                                empty = true;
                            }
                        }
                        if (empty == false) {
                            remove = false;
                        }
                    }

                    if (remove) {
                        removeView(fieldView);
                    }
                }
            }
        }
    }

    public String getValuesAsJSON() {
        // serialize nulls so fields without a value are still included
        Gson gson = new GsonBuilder().serializeNulls().create();
        // Integer keys are written as JSON object keys, e.g. {"3":null,"5":[1]}, the same shape
        // setValuesFromJSON parses.
        return gson.toJson(customFieldValues);
    }

    public void setCustomFields(List<BasicFeature.CustomField> fields, ColorMap colorMap) {
        this.colorMap = colorMap;
        // Views and the id map are reset, but customFieldValues keeps any earlier entries, so they
        // are still serialized by getValuesAsJSON.
        customFieldViews.clear();
        removeAllViews();

        if (fields != null) {
            for (final BasicFeature.CustomField field : fields) {
                CustomFieldView fieldView = null;

                // Types other than choice, rating and input get no view and are skipped; a null
                // field_type makes the String switch throw NullPointerException.
                switch (field.field_type) {
                    case "choice":
                        fieldView = new ChoiceCustomField(getContext(), this.colorMap, field, readOnly);
                        break;
                    case "rating":
                        fieldView = new RatingCustomField(getContext(), field, readOnly);
                        break;
                    case "input":
                        fieldView = new TextEntryCustomField(getContext(), field, readOnly);
                        break;
                }

                if (fieldView != null) {
                    fieldView.createSubViews();
                    fieldView.applyTheme(colorMap);
                    // The listener captures field.id, so values are recorded under the configured
                    // id and the outer listener is told after each store.
                    fieldView.setOnChangeListener((JsonElement value) -> {
                        // save value
                        customFieldValues.put(field.id, value == null ? JsonNull.INSTANCE : value);

                        if (onChangeListener != null) {
                            onChangeListener.onChanged();
                        }
                    });

                    customFieldViews.put(field.id, fieldView);
                    addView(fieldView);
                }
            }
        }
    }
}
