/*
 * Supplies a fixed list of fragments to a view pager. The page count is the list size, and page i
 * is the i-th fragment.
 */
package com.lantalix.wonderfulprinter.ui.draftbox

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DraftFragmentAdapter : FragmentPagerAdapter {
    val fragmentList: List<Fragment>

    constructor(fm: FragmentManager, fragmentList: List<Fragment>) : super(fm) {
        this.fragmentList = fragmentList
    }

    override fun getItem(position: Int): Fragment {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragmentList.get(position)
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
