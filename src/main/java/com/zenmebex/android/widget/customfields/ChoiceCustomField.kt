package com.zenmebex.android.widget.customfields

import android.content.Context
import android.widget.CheckBox
import com.zenmebex.android.data.configuration.BasicFeature
import com.zenmebex.android.data.configuration.ColorMap
import com.google.gson.JsonArray
import com.google.gson.JsonElement

/** A CheckBox per choice; the value is the JSON array of the checked choices. */
class ChoiceCustomField(
    context: Context,
    @Suppress("UNUSED_PARAMETER") colorMap: ColorMap?,
    field: BasicFeature.CustomField,
    readOnly: Boolean,
) : CustomFieldView(context, field, readOnly) {
    private val boxes = ArrayList<CheckBox>()

    override fun addControls() {
        for (choice in field.choices.orEmpty()) {
            val box = CheckBox(context)
            box.text = choice
            // Reports every checked box, not just this one, in the order of the choices list.
            box.setOnCheckedChangeListener { _, _ ->
                changed(JsonArray().apply { boxes.filter { it.isChecked }.forEach { add(it.text.toString()) } })
            }
            boxes.add(box)
            addView(box)
        }
    }

    override fun showValue(value: JsonElement) {
        // A non-array value unchecks every box; array items must be primitives, or asString
        // throws.
        val checked = if (value.isJsonArray) value.asJsonArray.map { it.asString } else emptyList()
        // Setting isChecked fires the listener above; setValue keeps that from being reported.
        boxes.forEach { it.isChecked = it.text.toString() in checked }
    }
}
