package com.zenmebex.android.widget.customfields

import android.content.Context
import android.widget.RatingBar
import com.zenmebex.android.data.configuration.BasicFeature
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/** A RatingBar; the value is the number of stars. */
class RatingCustomField(context: Context, field: BasicFeature.CustomField, readOnly: Boolean) :
    CustomFieldView(context, field, readOnly) {
    private lateinit var bar: RatingBar

    override fun addControls() {
        bar = RatingBar(context)
        // rating is a Float, so four stars are reported as 4.0.
        bar.setOnRatingBarChangeListener { _, rating, _ -> changed(JsonPrimitive(rating)) }
        addView(bar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun showValue(value: JsonElement) {
        // A non-numeric primitive makes asFloat throw; a non-primitive value shows zero stars.
        bar.rating = if (value.isJsonPrimitive) value.asFloat else 0f
    }
}
