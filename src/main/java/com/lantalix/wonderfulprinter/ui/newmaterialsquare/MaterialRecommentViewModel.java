/*
 * Empty view model that gives the recommendation fragment its required view model type.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

public class MaterialRecommentViewModel extends BaseViewModel {
}
