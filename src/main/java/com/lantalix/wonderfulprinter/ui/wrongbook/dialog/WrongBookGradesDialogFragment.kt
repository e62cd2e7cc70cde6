/*
 * Declares an empty dialog fragment, marked deprecated, with no behaviour.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.dialog

import androidx.fragment.app.DialogFragment

@Deprecated("错题本年级被废除")
class WrongBookGradesDialogFragment : DialogFragment(){
}
