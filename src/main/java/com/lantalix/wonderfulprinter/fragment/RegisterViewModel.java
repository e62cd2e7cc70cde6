/*
 * View model for RegisterFragment2 that adds nothing to BaseViewModel.
 */
package com.lantalix.wonderfulprinter.fragment;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

public class RegisterViewModel extends BaseViewModel {

    public RegisterViewModel() {
        super();
    }
}
