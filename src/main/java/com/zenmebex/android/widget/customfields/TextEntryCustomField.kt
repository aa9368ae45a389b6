package com.zenmebex.android.widget.customfields

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.zenmebex.android.data.configuration.BasicFeature
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/** An EditText; the value is its text. */
class TextEntryCustomField(context: Context, field: BasicFeature.CustomField, readOnly: Boolean) :
    CustomFieldView(context, field, readOnly) {
    private lateinit var edit: EditText

    override fun addControls() {
        edit = EditText(context)
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Reports after every edit, each keystroke included; setText from showValue also fires
            // this.
            override fun afterTextChanged(s: Editable) = changed(JsonPrimitive(s.toString()))
        })
        addView(edit)
    }

    override fun showValue(value: JsonElement) {
        // Null, arrays and objects clear the text.
        edit.setText(if (value.isJsonPrimitive) value.asString else "")
    }
}
