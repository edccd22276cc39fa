/*
 * Shows a grid of image files in one of two modes, chosen at construction. Link mode loads each
 * item's link, hides the remove button, and can show a "+N" count on the third cell. The other
 * mode loads each local uri with a remove button, or shows an empty placeholder when no uri is
 * set. The host sets the callbacks and calls setList and setWidth. Both values are copied into
 * each holder when it is created, so they must be set before the list is first laid out.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.base.BaseMainAdapter
import com.bellavio.aeon.customer.apoint.presentation.base.BaseRecyclerViewViewHolder
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.ImageViewSquare
import com.bellavio.aeon.customer.data.model.ImageFile

class ImageFileAdapter(private val isLink: Boolean = false) : BaseMainAdapter<ImageFile>() {
    /**
     * Receives the item and its adapter position when the close icon on a cell is tapped.
     */
    var remove: ((ImageFile, position: Int) -> Unit)? = null
    var click: ((ImageFile) -> Unit)? = null
    /**
     * Runs after click on the same tap of a whole cell, and also receives the position.
     */
    var clickUrl: ((ImageFile,position: Int) -> Unit)? = null
    /**
     * The total count behind the "+N" label, set by setList. It is kept apart from the adapter's
     * own list size.
     */
    private var maxSize: Int = 0
    /**
     * The width the cells are sized from, set by setWidth and applied as layout params in pixels.
     */
    private var maxWidth: Int = 0

    fun setList(size: Int) {
        maxSize = size
    }

    fun setWidth(size: Int) {
        maxWidth = size
    }

    override fun onCreateHolder(view: ViewGroup): BaseRecyclerViewViewHolder<ImageFile> {
        return ItemFile(
            onBindView(
                R.layout.item_image_file_ticket,
                view
            ), isLink,maxSize,maxWidth
        ).apply {
            itemView.findViewById<ImageViewSquare>(R.id.imageMainClose).setSafeOnClickListener {
                // Skips taps on a holder that is no longer bound, which would otherwise index
                // mList with -1.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                remove?.invoke(this@ImageFileAdapter.mList[bindingAdapterPosition],bindingAdapterPosition)
            }
            itemView.setSafeOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                // A tap on the cell calls click and then clickUrl, each only if it has been set.
                click?.invoke(this@ImageFileAdapter.mList[bindingAdapterPosition])
                clickUrl?.invoke(this@ImageFileAdapter.mList[bindingAdapterPosition],bindingAdapterPosition)
            }
        }
    }

    class ItemFile(view: View, private val showLink: Boolean,private val maxSize : Int,private val maxWidth: Int) :
        BaseRecyclerViewViewHolder<ImageFile>(view) {
        override fun bind(item: ImageFile) {
            // Each cell side is a third of maxWidth minus 30, using integer division: with
            // maxWidth 1080 both sides become 330.
            itemView.findViewById<ImageViewSquare>(R.id.imageMainTicket).layoutParams.width =
                maxWidth / 3 - 30
            itemView.findViewById<ImageViewSquare>(R.id.imageMainTicket).layoutParams.height =
                maxWidth / 3 - 30
            if (showLink) {
                itemView.findViewById<ImageViewSquare>(R.id.imageMainClose).visibility = View.GONE
                // A null link fails this check and takes the image branch.
                if (item.link?.contains("video_") == true){
                    Glide.with(itemView.context).load(item.link)
                        .error(R.drawable.image_video).into(itemView.findViewById<ImageView>(R.id.imageMainTicket))
                }else{
                    Glide.with(itemView.context).load(item.link)
                        .error(R.drawable.bg_place_hole_image).into(itemView.findViewById<ImageView>(R.id.imageMainTicket))
                }
                // Only the third cell carries the overflow label. With maxSize 7 it reads "+4" and
                // the image is dimmed to 0.1 alpha; with maxSize 3 or less the label is hidden.
                if (bindingAdapterPosition==2){
                    itemView.findViewById<AeonTextView>(R.id.textMoreImage).visibility = View.VISIBLE
                    if (maxSize<=3){
                        itemView.findViewById<AeonTextView>(R.id.textMoreImage).visibility = View.GONE
                    }else{
                        itemView.findViewById<AeonTextView>(R.id.textMoreImage).text = "+${maxSize-3}"
                        itemView.findViewById<ImageViewSquare>(R.id.imageMainTicket).alpha = 0.1f
                    }
                }
            } else {
                itemView.findViewById<AeonTextView>(R.id.textMoreImage).visibility = View.GONE
                // Without a uri the cell shows the empty picker icon and has nothing to remove.
                if (item.uri == null) {
                    itemView.findViewById<ImageViewSquare>(R.id.imageMainClose).visibility =
                        View.GONE
                    itemView.findViewById<ImageViewSquare>(R.id.imageMainTicket)
                        .setImageResource(R.drawable.defaut_empty_picker_ic)
                } else {
                    itemView.findViewById<ImageViewSquare>(R.id.imageMainClose).visibility =
                        View.VISIBLE
                    Glide.with(itemView.context).load(item.uri)
                        .error(R.drawable.bg_place_hole_image).into(itemView.findViewById<ImageView>(R.id.imageMainTicket))
                }
            }


        }
    }
}
