/*
 * Adds nothing to BaseViewModel, so the picture home screen holds no state of its own.
 */
package com.lantalix.wonderfulprinter.ui.printpiture.home

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel

class PictureHomeViewModel : BaseViewModel()
