package com.zenmebex.android

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenmebex.android.databinding.PersonalEventAddViewBinding
import com.zenmebex.android.databinding.SessionListItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * A real MainActivity gives the inflater a themed context.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun thePersonalEventFormTakesText() {
        val form = PersonalEventAddViewBinding.inflate(inflater)
        assertEquals(6, (form.root.getChildAt(0) as ViewGroup).childCount)
        form.personalEventEndTime.setText("18:30")
        assertEquals("18:30", form.personalEventEndTime.text.toString())
        assertEquals("End time", form.personalEventEndTime.hint)
    }

    @Test
    fun aSessionRowIsAttachedToItsParent() {
        val list = LinearLayout(activity)
        val row = SessionListItemBinding.inflate(inflater, list, true)
        assertSame(row.root, list.getChildAt(0))
        // session_location_name sits inside the centre column, not directly under the root.
        assertSame(row.sessionCenterColumn, row.sessionLocationName.parent)
    }

    @Test
    fun bindNamesTheMissingView() {
        val row = SessionListItemBinding.inflate(inflater)
        // Removing one required view makes bind fail and name that view.
        row.sessionCenterColumn.removeView(row.sessionName)
        val e = assertThrows(NullPointerException::class.java) { SessionListItemBinding.bind(row.root) }
        assertEquals("Missing required view with ID: com.zenmebex.android:id/session_name", e.message)
    }
}
