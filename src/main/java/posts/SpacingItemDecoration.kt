/*
 * Offsets come from the item's adapter position and column. Horizontal lists get only a left gap,
 * grids split the spacing across columns so the columns stay equally wide, and other layouts count
 * as one column.
 */
package posts

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even spacing between the items of a list or grid: [spacing] px between neighbours, and around
 * the outside too when [includeEdge].
 */
class SpacingItemDecoration(private val spacing: Int, private val includeEdge: Boolean = false) :
    RecyclerView.ItemDecoration() {

    /**
     * Takes the spacing in dp and converts it to whole pixels; for example, 8 dp at density 2.75
     * gives 22 px.
     */
    @JvmOverloads
    constructor(context: Context, spacing: Float = 8f, includeEdge: Boolean = false) :
        this((spacing * context.resources.displayMetrics.density).toInt(), includeEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager &&
            layoutManager.orientation == RecyclerView.HORIZONTAL) {
            outRect.left = if (position == 0 && !includeEdge) 0 else spacing
            return
        }
        val (spanCount, column) = when (layoutManager) {
            is GridLayoutManager ->
                layoutManager.spanCount to (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            is StaggeredGridLayoutManager ->
                layoutManager.spanCount to (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            else -> 1 to 0
        }
        if (includeEdge) {
            // With edges, spacing s=12 over n=3 columns gives left/right of 12/4, 8/8 and 4/12, so
            // every gap is 12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position in 0 until spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Without edges, s=12 and n=3 give 0/8, 4/4 and 8/0, so inner gaps are 12 and the
            // outer edges 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
