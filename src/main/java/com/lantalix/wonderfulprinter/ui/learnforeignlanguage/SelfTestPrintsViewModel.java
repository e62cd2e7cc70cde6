/*
 * Empty view model supplied to the self-test print fragment's base class.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

public class SelfTestPrintsViewModel extends BaseViewModel {
}
