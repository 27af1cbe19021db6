package com.torvefen.valuepicker

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.torvefen.valuepicker.model.Orientation
import com.torvefen.valuepicker.model.PickerItem
import com.torvefen.valuepicker.model.Size

/**
 * A vertical, scrolling list of [PickerItem] rows. Tapping a row or calling [setSelectedItem]
 * highlights that row, scrolls it to the middle and calls [onItemSelectedListener].
 * Text size, colours, row size and the dividers flag apply to the rows built by the next
 * [setItems]. [orientation] and [isInfiniteScrollEnabled] are only stored: rows are always
 * vertical and the list ends at its last item.
 */
public class ValuePickerView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    private val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    var items: List<PickerItem> = emptyList()
        private set

    var onItemSelectedListener: ((PickerItem) -> Unit)? = null

    /** In pixels. */
    var textSize: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    var textColor: Int = Color.BLACK
    var dividerColor: Int = Color.GRAY

    /** The view is at most this many rows high (when [fixedItemSize] is set). */
    var maxVisibleItems: Int = 5

    /** Null: rows wrap their text. */
    var fixedItemSize: Size? = null
    var orientation: Orientation = Orientation.VERTICAL
    var isDividersEnabled: Boolean = false
    var isInfiniteScrollEnabled: Boolean = false

    init {
        addView(rows, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
    }

    fun setItems(items: List<PickerItem>) {
        this.items = items
        rows.removeAllViews()
        rows.dividerDrawable = GradientDrawable().apply {
            setColor(dividerColor)
            setSize(1, 1)
        }
        rows.showDividers = if (isDividersEnabled) LinearLayout.SHOW_DIVIDER_MIDDLE else LinearLayout.SHOW_DIVIDER_NONE
        items.forEach { item ->
            val row = TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                alpha = UNSELECTED_ALPHA
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ValuePickerView.textSize)
                setTextColor(this@ValuePickerView.textColor)
                setOnClickListener { setSelectedItem(item) }
            }
            rows.addView(row, LinearLayout.LayoutParams(fixedItemSize?.width ?: WRAP_CONTENT, fixedItemSize?.height ?: WRAP_CONTENT))
        }
    }

    /**
     * Does nothing for an item that is not in [items].
     */
    fun setSelectedItem(item: PickerItem) {
        val index = items.indexOf(item)
        if (index < 0) return
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i) as TextView
            row.isSelected = i == index
            row.alpha = if (i == index) 1f else UNSELECTED_ALPHA
            row.setTypeface(null, if (i == index) Typeface.BOLD else Typeface.NORMAL)
        }
        val selectedRow = rows.getChildAt(index)
        // Rows have no position before layout, so the scroll waits for it.
        post { smoothScrollTo(0, selectedRow.top - (height - selectedRow.height) / 2) }
        onItemSelectedListener?.invoke(item)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val rowHeight = fixedItemSize?.height
        if (rowHeight == null || rowHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // 1 px per divider row, as set in setItems.
        var maxHeight = maxVisibleItems * (rowHeight + if (isDividersEnabled) 1 else 0)
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            maxHeight = minOf(maxHeight, MeasureSpec.getSize(heightMeasureSpec))
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }

    private companion object {
        const val UNSELECTED_ALPHA = 0.4f
    }
}
