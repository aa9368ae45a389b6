package com.zenmebex.android

import android.widget.CheckBox
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.zenmebex.android.data.configuration.BasicFeature
import com.zenmebex.android.data.configuration.ColorMap
import com.zenmebex.android.data.configuration.OAuthProvider
import com.zenmebex.android.widget.CustomFieldsView
import com.zenmebex.android.widget.customfields.CustomFieldView
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class CustomFieldsTest {
    /**
     * Four fields, one of them of type date, which the form gives no view, so three remain.
     */
    private val fields = Gson().fromJson("""[{"id": 1, "name": "Diet", "field_type": "choice", "choices": ["vegan", "halal"]},
        {"id": 2, "name": "Talk", "field_type": "rating"}, {"id": 3, "name": "Note", "field_type": "input"},
        {"id": 4, "name": "Day", "field_type": "date"}]""", Array<BasicFeature.CustomField>::class.java).toList()

    private fun form(readOnly: String): CustomFieldsView {
        // readOnly is passed as the string "true" or "false", the way XML layouts pass it.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.readOnly, readOnly).build()
        return CustomFieldsView(RuntimeEnvironment.getApplication(), attrs).apply {
            setCustomFields(fields, Gson().fromJson("""{"text": "#112233"}""", ColorMap::class.java))
        }
    }

    private fun CustomFieldsView.field(i: Int) = getChildAt(i) as CustomFieldView

    @Test
    fun whatTheUserEntersIsReportedAndGivenValuesAreShown() {
        val form = form("false")
        var changes = 0
        form.setOnChangeListener { changes++ }
        assertEquals(3, form.childCount)
        // #112233 is parsed as the opaque colour 0xff112233.
        assertEquals(0xff112233.toInt(), (form.field(0).getChildAt(0) as TextView).currentTextColor)
        (form.field(0).getChildAt(2) as CheckBox).performClick()
        (form.field(1).getChildAt(1) as RatingBar).rating = 4f
        (form.field(2).getChildAt(1) as EditText).setText("late")
        // One change each from the click, the rating and the text.
        assertEquals(3, changes)
        // The keys are field ids as strings, and the rating is a float.
        assertEquals(JsonParser.parseString("""{"1": ["halal"], "2": 4.0, "3": "late"}"""), JsonParser.parseString(form.valuesAsJSON))
        form.setValuesFromJSON("""{"1": ["vegan"], "3": "early"}""")
        assertEquals(true, (form.field(0).getChildAt(1) as CheckBox).isChecked)
        assertEquals(false, (form.field(0).getChildAt(2) as CheckBox).isChecked)
        assertEquals("early", (form.field(2).getChildAt(1) as EditText).text.toString())
        // setValuesFromJSON reports nothing, so the count stays at 3.
        assertEquals(3, changes)
    }

    @Test
    fun readOnlyFieldsTakeNoInputAndEmptyOnesAreRemoved() {
        val form = form("true")
        // An empty array and an empty string count as empty, so only the rating field stays.
        form.setValuesFromJSON("""{"1": [], "2": 3, "3": ""}""")
        assertEquals(1, form.childCount)
        assertEquals(2, form.field(0).getFieldID())
        assertFalse(form.field(0).getChildAt(1).isEnabled)
    }

    @Test
    fun anOAuthProviderIsReadFromConfiguration() {
        val provider = Gson().fromJson("""{"id": 3, "client_id": "app", "name": "Portal", "logo_url": " ",
            "authentication_url": "https://sso.example/auth", "authorization_url": "https://sso.example/token"}""",
            OAuthProvider::class.java)
        assertEquals("app", provider.clientId)
        assertEquals("Portal", provider.name)
        assertEquals(URI("https://sso.example/token"), provider.authorizationUrl)
        // A blank logo_url reads as null.
        assertNull(provider.logoUrl)
    }
}
