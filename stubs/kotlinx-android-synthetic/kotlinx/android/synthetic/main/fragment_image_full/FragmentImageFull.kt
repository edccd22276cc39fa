/*
 * Stand-in for the Kotlin Android Extensions synthetic view properties
 * (kotlinx.android.synthetic), whose compiler plugin cannot run under kotlin-maven-plugin. Each
 * property looks its view up by id in the fragment's view, as the plugin's would.
 * Layout fragment_image_full.
 */
package kotlinx.android.synthetic.main.fragment_image_full

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bellavio.aeon.customer.R

val Fragment.image: ImageView get() = requireView().findViewById(R.id.image)
