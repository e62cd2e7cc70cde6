/*
 * Keeps the note paper template's text settings as observable LiveData, starting from a default
 * TextSetting; setTextSetting posts the new value so it may be called off the main thread.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote

import androidx.lifecycle.MutableLiveData
import com.lantalix.wonderfulprinter.entity.TextSetting
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel

class NotePaperViewModel : BaseViewModel() {

    private val mTextSetting = MutableLiveData<TextSetting>(TextSetting())

    fun getTextSetting(): MutableLiveData<TextSetting>? {
        return mTextSetting
    }

    fun setTextSetting(textSetting: TextSetting) {
        mTextSetting.postValue(textSetting)
    }
}
