/*
 * Holds the FTConnect dialog's status in LiveData, starting at Connection so observers first see
 * the connecting state.
 */
package com.lantalix.wonderfulprinter.ui.device.ftconnect

import androidx.lifecycle.MutableLiveData
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel

class FTConnectDialogViewModel : BaseViewModel() {
    /**
     * FTConnect连接状态
     */
    val ftConnectStatusMutableLiveData =  MutableLiveData<FTConnectStatus?>(FTConnectStatus.Connection)
}
