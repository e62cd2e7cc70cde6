/*
 * View model for the subject list screen that adds nothing to BaseViewModel.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.subject

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel

class SubjectLibListViewModel : BaseViewModel()
