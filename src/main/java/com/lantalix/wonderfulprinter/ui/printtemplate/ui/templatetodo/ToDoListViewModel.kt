/*
 * Empty view model for the to-do list template; adds nothing to BaseViewModel.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatetodo

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel

class ToDoListViewModel : BaseViewModel() {

}
