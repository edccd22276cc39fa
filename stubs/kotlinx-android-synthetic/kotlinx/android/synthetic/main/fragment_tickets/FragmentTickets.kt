/*
 * Stand-in for the Kotlin Android Extensions synthetic view properties
 * (kotlinx.android.synthetic), whose compiler plugin cannot run under kotlin-maven-plugin. Each
 * property looks its view up by id in the fragment's view, as the plugin's would.
 * Layout fragment_tickets.
 */
package kotlinx.android.synthetic.main.fragment_tickets

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellavio.aeon.customer.R

val Fragment.rclMain: RecyclerView get() = requireView().findViewById(R.id.rclMain)
val Fragment.layoutError: View get() = requireView().findViewById(R.id.layoutError)
val Fragment.buttonRetry: View get() = requireView().findViewById(R.id.buttonRetry)
val Fragment.textTitleError: TextView get() = requireView().findViewById(R.id.textTitleError)
val Fragment.textContentError: TextView get() = requireView().findViewById(R.id.textContentError)
val Fragment.swipeRefresh: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefresh)
