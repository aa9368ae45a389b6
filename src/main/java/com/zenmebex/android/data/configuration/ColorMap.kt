package com.zenmebex.android.data.configuration

import android.graphics.Color

/** The configuration's named colours, such as "text" to "#333333". */
class ColorMap : HashMap<String, String>() {
    /** The colour of that name, or null where the configuration names none. */
    fun getColor(name: String): Int? = get(name)?.let(Color::parseColor)
}
