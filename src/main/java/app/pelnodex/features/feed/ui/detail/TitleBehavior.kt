/*
 * Moves a title TextView along with an AppBarLayout inside a CoordinatorLayout, which calls
 * onDependentViewChanged each time the app bar moves or resizes.
 */
package app.pelnodex.features.feed.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.pelnodex.R
import com.google.android.material.appbar.AppBarLayout

class TitleBehavior(
    context: Context,
    attr: AttributeSet
) :
    CoordinatorLayout.Behavior<TextView>(context, attr) {

    private val titleOffset = context.resources.getDimensionPixelOffset(R.dimen._80sdp)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: TextView, dependency: View) =
        dependency is AppBarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: TextView, dependency: View): Boolean {
        val appBarLayout = dependency as AppBarLayout
        // Keeps the title's bottom edge level with the app bar's bottom edge.
        child.translationY = (appBarLayout.bottom - child.height).toFloat()
        val totalScrollRange = appBarLayout.totalScrollRange
        // dependency.y goes from 0 when expanded to minus totalScrollRange when collapsed, so the
        // factor goes from 1 to 0. For example, with a range of 400 and a y of -200, the title
        // shifts by half of titleOffset.
        child.translationX = (dependency.y / totalScrollRange + 1) * titleOffset
        return true
    }
}
