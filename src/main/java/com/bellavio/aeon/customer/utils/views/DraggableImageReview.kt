/*
 * Shows a floating image preview that the user can drag within its parent and that snaps to the
 * left or right edge when released. Each constructor inflates the review layout into this view and
 * installs the touch handler. The handler records the grab point on press and clamps the view on
 * each move. On release it animates the snap and treats the gesture as either a click or a
 * finished drag, reporting moves and the chosen side to the listener.
 */
package com.bellavio.aeon.customer.utils.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.utils.AppLogger
import com.bellavio.aeon.customer.utils.views.Draggable.DRAG_TOLERANCE
import com.bellavio.aeon.customer.utils.views.Draggable.DURATION_MILLIS
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DraggableImageReview : RelativeLayout {
    private var draggableListener: DraggableListener? = null
    /**
     * Offset from the finger's raw screen position to the view's position, set on press so the
     * view keeps its grab point while moving.
     */
    private var widgetDX = 0f
    private var widgetDY = 0f
    /**
     * Position at press time, compared on release with DRAG_TOLERANCE to tell a tap from a drag.
     */
    private var widgetInitialX = 0f
    private var widgetInitialY = 0f
    internal lateinit var view: View

    private val ivReview: ImageView by lazy {
        view.findViewById<ImageView>(R.id.ivReview)
    }
    private val ivClose: ImageView by lazy {
        view.findViewById<ImageView>(R.id.ivClose)
    }


    /**
     * The !! throws if context is null, and inflating with attachToRoot true makes the layout this
     * view's child.
     */
    constructor(context: Context?) : super(context!!) {
        view = LayoutInflater.from(this.context).inflate(R.layout.layout_image_review, this, true)
        draggableSetup()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        view = LayoutInflater.from(this.context).inflate(R.layout.layout_image_review, this, true)
        draggableSetup()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        view = LayoutInflater.from(this.context).inflate(R.layout.layout_image_review, this, true)
        draggableSetup()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun draggableSetup() {
        this.setOnTouchListener { view, event ->
            val viewParent = view.parent as View
            val maxHeight = viewParent.height
            val maxWidth = viewParent.width
            // Largest x that keeps the view fully inside the parent; for example, a parent 1080
            // wide and a view 200 wide give 880.
            val rightLimit = maxWidth - view.width
            val maxMidWidth = maxWidth / 2
            val topLimit = maxHeight - view.height

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    widgetDX = view.x - event.rawX
                    widgetDY = view.y - event.rawY
                    widgetInitialX = view.x
                    widgetInitialY = view.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Clamps x to [0, rightLimit]: with rightLimit 880, a target of 950 becomes
                    // 880 and a target of -30 becomes 0.
                    view.x = min(rightLimit.toFloat(), max(0f, event.rawX + widgetDX))
                    view.y = min(topLimit.toFloat(), max(0f, event.rawY + widgetDY))
                    draggableListener?.onPositionChanged(view)
                }
                MotionEvent.ACTION_UP -> {
                    // The side is chosen from the finger's raw X against half the parent width,
                    // not from the view's own position.
                    if (event.rawX >= maxMidWidth) {
                        view.animate().x(rightLimit.toFloat()).setDuration(DURATION_MILLIS)
                            .setUpdateListener { draggableListener?.onPositionChanged(view) }
                            .start()
                    } else {
                        view.animate().x(0f).setDuration(DURATION_MILLIS)
                            .setUpdateListener { draggableListener?.onPositionChanged(view) }
                            .start()
                    }

                    // view.x still holds the released position here, because the snap animation
                    // updates it on later frames.
                    if (abs(view.x - widgetInitialX) <= DRAG_TOLERANCE
                        && abs(view.y - widgetInitialY) <= DRAG_TOLERANCE
                    ) {
                        performClick()
                    } else {
                        // Reported only for real drags, using the same side test as the snap.
                        draggableListener?.xAxisChanged(event.rawX >= maxMidWidth)
                    }
                }
                else -> return@setOnTouchListener false
            }
            // Down, move and up are consumed; other actions return false.
            true
        }
    }

    override fun performClick(): Boolean {
        AppLogger.error("DraggableImageView", "Click View")
        return super.performClick()
    }

    fun setListener(draggableListener: DraggableListener?) {
        this.draggableListener = draggableListener
    }

    fun setImageReview(urlImage: String?) {
        ImageUtils.loadImageNoError(ivReview, urlImage)
    }

    /**
     * Replaces any earlier close handler on ivClose.
     */
    fun setOnClickClose(listener: () -> Unit) {
        ivClose.setOnClickListener {
            listener.invoke()
        }
    }

}
