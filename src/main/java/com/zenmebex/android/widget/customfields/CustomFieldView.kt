package com.zenmebex.android.widget.customfields

import android.content.Context
import android.content.res.ColorStateList
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.zenmebex.android.data.configuration.BasicFeature
import com.zenmebex.android.data.configuration.ColorMap
import com.google.gson.JsonElement

/** One custom field: its name as a label, then the control that edits its value. */
abstract class CustomFieldView(
    context: Context,
    protected val field: BasicFeature.CustomField,
    private val readOnly: Boolean,
) : LinearLayout(context) {
    fun interface OnChangeListener {
        fun onChange(value: JsonElement?)
    }

    private var listener: OnChangeListener? = null
    /**
     * True only while setValue runs, so the listeners the controls fire meanwhile report nothing.
     */
    private var settingValue = false

    init {
        orientation = VERTICAL
    }

    fun getFieldID() = field.id

    fun setOnChangeListener(listener: OnChangeListener) {
        this.listener = listener
    }

    /** Shows the value without reporting it as the user's change. */
    fun setValue(value: JsonElement) {
        // showValue must run between these two lines; the controls fire their listeners
        // synchronously while it runs.
        settingValue = true
        showValue(value)
        settingValue = false
    }

    /**
     * Call this once after construction; the subclasses' fields used by addControls are not
     * initialised while this class's init runs.
     */
    fun createSubViews() {
        addView(TextView(context).apply { text = field.name })
        addControls()
        // Starts at 1, so the label stays enabled and only the controls follow readOnly.
        for (i in 1 until childCount) {
            getChildAt(i).isEnabled = !readOnly
        }
    }

    /** Colours the label and the controls with the configuration's "text" colour. */
    fun applyTheme(colorMap: ColorMap?) {
        // With no map or no "text" colour, the views keep their default colours.
        val color = colorMap?.getColor("text") ?: return
        for (i in 0 until childCount) {
            // CheckBox and EditText are TextViews too, so they also take the colour.
            when (val child = getChildAt(i)) {
                is TextView -> child.setTextColor(color)
                is RatingBar -> child.progressTintList = ColorStateList.valueOf(color)
            }
        }
    }

    protected abstract fun addControls()

    protected abstract fun showValue(value: JsonElement)

    protected fun changed(value: JsonElement) {
        if (!settingValue) {
            listener?.onChange(value)
        }
    }
}
