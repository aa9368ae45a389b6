package com.zenmebex.android.data

/** A gathering, whose tracks, videos and video terms the providers keep apart by [id]. */
class Gathering(val id: Long)
