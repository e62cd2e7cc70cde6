/*
 * Stores a delivered image path on the fragment, then enables saving when hosted by
 * AddQuestionActivity.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

internal class SetContentImgPathAction(private val fragment: AddWrongBookInfoFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        fragment.contentImgPath = path
        (fragment.requireActivity() as? AddQuestionActivity)?.modifyBtnSaveEnable(true)
    }
}
