/*
 * Inflates every layout in R.layout, and for each one whose root carries a data-binding "layout/"
 * tag it checks three things: the generated DataBinderMapperImpl maps the tag back to the same id,
 * DataBindingUtil binds the view, and every View field of the binding is filled. A second test
 * inflates six layouts given only by numeric id. A plain Application is configured, so none of the
 * app's own startup code runs.
 */
package com.jallenia.novel.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.jallenia.novel.DataBinderMapperImpl
import com.jallenia.novel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class LayoutBindingTest {

    /**
     * A bare AppCompatActivity gives the inflater a themed context; it is built again for each
     * test instance.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun everyBindingLayoutInflatesIntoItsBindingWithEachBoundView() {
        val mapper = DataBinderMapperImpl()
        var bound = 0
        // Reads every R.layout field by reflection; layouts that fail to inflate, or whose root
        // has no String tag starting with layout/, are skipped.
        for (field in R.layout::class.java.fields) {
            val root = runCatching { inflater.inflate(field.getInt(null), null, false) }.getOrNull() ?: continue
            val tag = root.tag as? String ?: continue
            if (!tag.startsWith("layout/")) continue
            // The tag is the message, and the mapper must return the id the field holds.
            assertEquals(tag, field.getInt(null), mapper.getLayoutId(tag))
            val binding = DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(root)
            assertNotNull(tag, binding)
            // Only instance fields whose type is a View are checked; a null field means the
            // binding missed one of its views.
            for (view in binding!!.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) && !Modifier.isStatic(it.modifiers) }) {
                assertNotNull("$tag ${view.name}", view.get(binding))
            }
            bound++
        }
        // Exactly 76 layouts must bind, so adding or removing a binding layout changes this
        // number.
        assertEquals(76, bound)
    }

    @Test
    fun dialogLayoutsNamedByNumberInflate() {
        for (id in intArrayOf(2131427494, 2131427495, 2131427499, 2131427500, 2131427501, 2131427513)) {
            assertNotNull(inflater.inflate(id, null, false))
        }
    }
}
