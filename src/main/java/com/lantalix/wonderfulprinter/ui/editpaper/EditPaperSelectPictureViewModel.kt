/*
 * Adds no fields or methods to BaseViewModel; its class body is empty.
 */
package com.lantalix.wonderfulprinter.ui.editpaper

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel

class EditPaperSelectPictureViewModel : BaseViewModel() {




}
