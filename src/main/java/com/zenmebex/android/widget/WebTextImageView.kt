package com.zenmebex.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** A TextView for the web's text of a session row, such as its location and category terms. */
class WebTextImageView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
