package ly.img.android.pesdk.ui.sticker.example

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts [ExampleActivity] under Robolectric and prints what the screen shows: the title and the
 * labels of the items in each visible list. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleLauncher {
    @Test
    fun start() {
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        // Runs the work posted to the main looper, so the lists are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        println("Title: ${activity.title}")
        printLists(activity.window.decorView)
    }

    private fun printLists(view: View) {
        // Hidden or empty lists are skipped.
        if (view is HorizontalListView && view.isShown && view.childCount > 0) {
            println("List: " + (0 until view.childCount).joinToString(" | ") {
                // An item without a label prints as an empty entry.
                view.getChildAt(it).findViewById<TextView>(R.id.label)?.text ?: ""
            })
        }
        // Walks the view tree depth first, so lists print in tree order.
        if (view is ViewGroup) (0 until view.childCount).forEach { printLists(view.getChildAt(it)) }
    }
}
