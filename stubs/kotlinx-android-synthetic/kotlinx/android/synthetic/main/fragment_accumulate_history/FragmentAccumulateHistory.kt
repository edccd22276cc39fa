/*
 * Stand-in for the Kotlin Android Extensions synthetic view properties
 * (kotlinx.android.synthetic), whose compiler plugin cannot run under kotlin-maven-plugin. Each
 * property looks its view up by id in the fragment's view, as the plugin's would.
 * Layout fragment_accumulate_history.
 */
package kotlinx.android.synthetic.main.fragment_accumulate_history

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bellavio.aeon.customer.R
import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator

val Fragment.rclMain: RecyclerView get() = requireView().findViewById(R.id.rclMain)
val Fragment.layoutColor: View get() = requireView().findViewById(R.id.layoutColor)
val Fragment.layoutError: View get() = requireView().findViewById(R.id.layoutError)
val Fragment.layoutEmpty: View get() = requireView().findViewById(R.id.layoutEmpty)
val Fragment.layoutLoading: View get() = requireView().findViewById(R.id.layoutLoading)
val Fragment.layoutContainer: View get() = requireView().findViewById(R.id.layoutContainer)
val Fragment.buttonRetry: View get() = requireView().findViewById(R.id.buttonRetry)
val Fragment.textEError: TextView get() = requireView().findViewById(R.id.textEError)
val Fragment.viewPager: ViewPager get() = requireView().findViewById(R.id.viewPager)
val Fragment.dotsIndicator: DotIndicator get() = requireView().findViewById(R.id.dotsIndicator)
