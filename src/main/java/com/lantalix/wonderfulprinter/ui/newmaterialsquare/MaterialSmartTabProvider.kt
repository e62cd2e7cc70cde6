/*
 * Builds the tab views for a SmartTabLayout. The first tab is a horizontal row holding the page
 * title and an up-arrow icon, and every other tab is a single text view. Both kinds take their
 * title from the PagerAdapter and share the same text colour and vertical centring, but the first
 * tab has a smaller left margin.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.lantalix.beautifulprinter.R

class MaterialSmartTabProvider : SmartTabLayout.TabProvider {
    override fun createTabView(
        container: ViewGroup,
        position: Int,
        adapter: PagerAdapter
    ): View {
        // Only position 0 gets the title-plus-arrow layout; every other position falls through to
        // the plain text tab below.
        if (position == 0) {
            val tab = LinearLayout(container.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                // LinearLayout.LayoutParams extends MarginLayoutParams, so this cast succeeds, and
                // assigning it back applies the margins.
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = SizeUtils.dp2px(13f)
                params.rightMargin = SizeUtils.dp2px(18f)
                layoutParams = params
                orientation = LinearLayout.HORIZONTAL

                val title = TextView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    gravity = Gravity.CENTER_VERTICAL
                    text = adapter.getPageTitle(position)
                    setTextColor(ColorUtils.getColor(R.color.text_color_2d2d2d))
                    id = TEXT_VIEW_ID
                    // The title copies pressed and selected state from its parent row, so
                    // state-based colours follow the tab as a whole.
                    isDuplicateParentStateEnabled = true
                    setPadding(0, 0, SizeUtils.dp2px(4f), 0)
                }
                addView(title)

                val image = ImageView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // The fixed ids let the title and arrow be found inside the first tab.
                    id = IMAGE_VIEW_ID
                    setImageResource(R.drawable.icon_material_tab_arrow_up)
                }
                addView(image)
            }
            return tab
        } else {
            // Plain tabs carry equal 18dp margins on both sides and no id or arrow.
            return TextView(container.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = SizeUtils.dp2px(18f)
                params.rightMargin = SizeUtils.dp2px(18f)
                layoutParams = params

                setTextColor(ColorUtils.getColor(R.color.text_color_2d2d2d))
                gravity = Gravity.CENTER_VERTICAL
                text = adapter.getPageTitle(position)
            }
        }
    }


    /**
     * Raw view ids given to the first tab's title and arrow views.
     */
    companion object {
        const val TEXT_VIEW_ID: Int = 18
        const val IMAGE_VIEW_ID: Int = 17
    }
}
