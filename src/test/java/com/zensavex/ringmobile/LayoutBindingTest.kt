/*
 * Finds every generated binding class by listing the compiled databinding package on the test
 * class path. It calls each class's static inflate with a themed inflater. All failures are
 * collected before a single assertion, so one run reports every broken layout at once.
 */
package com.zensavex.ringmobile

import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /**
     * Every view-binding class in the build inflates its layout: bind() throws when a bound id is
     * missing or its view is of another class, and each public view field ends up set.
     */
    @Test
    fun everyBuiltBindingInflatesItsLayout() {
        // The inflater is wrapped in the app theme so that layouts resolving theme attributes
        // inflate as they do in the app.
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MiniZoneTheme))
        val pkg = "com.zensavex.ringmobile.databinding"
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // An empty listing fails the test, so it cannot pass by checking nothing.
        assertTrue("no binding classes built", names.isNotEmpty())

        val failures = mutableListOf<String>()
        for (name in names.sorted()) {
            val cls = Class.forName("$pkg.$name")
            try {
                val binding = cls.getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, inflater) as ViewBinding
                for (field in cls.fields) {
                    // Static fields and fields not typed as a View are skipped.
                    if (Modifier.isStatic(field.modifiers) || !View::class.java.isAssignableFrom(field.type)) continue
                    val view = field.get(binding)
                    // isInstance is false for null as well, so a field left unset is reported just
                    // like a view of the wrong class.
                    if (!field.type.isInstance(view)) failures += "$name.${field.name}: $view"
                }
            } catch (e: InvocationTargetException) {
                // Errors thrown inside inflate or bind reach here wrapped by reflection, so the
                // inner exception is the one recorded.
                failures += "$name: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
