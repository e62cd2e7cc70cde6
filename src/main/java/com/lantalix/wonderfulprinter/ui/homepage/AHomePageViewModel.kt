/*
 * Holds home-page state: banners, printer battery level and live info, each exposed to the screen
 * as LiveData. The connected printer is read from PrinterManager once, at construction. loadBanner
 * and updatePrinterPower subscribe through autoDispose and turn their results into LiveData
 * values. Battery readings are grouped into HomePageViewModel.PrinterPower levels and are also
 * copied onto the printer's stateInfo.
 */
package com.lantalix.wonderfulprinter.ui.homepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rxandroid.MainThreadSchedulers
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.Ft800Printer
import com.lantalix.printersdk.PrinterManager
import com.lantalix.printersdk.base.Printer
import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity
import com.lantalix.wonderfulprinter.entity.LiveEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.getBatteryLevel
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import repository.HomePageRepository
import io.reactivex.schedulers.Schedulers

class AHomePageViewModel : BaseViewModel() {

    /**
     * Set only in init, so it does not follow later connection changes.
     */
    val curConnectedDevice = MutableLiveData<Printer>()
    val repository = HomePageRepository()

    /**
     * Written here and read by the screen through printerPowerStatus.
     */
    private val printerPowerMutableLiveData = MutableLiveData<HomePageViewModel.PrinterPower>()
    val liveInfoData = MutableLiveData<LiveEntity>()

    init {
        curConnectedDevice.value = PrinterManager.getCurrentPrinter()
    }

    /**
     * Read by the screen through bannerEntity.
     */
    private val bannerEntityMutableLiveData = MutableLiveData<List<HomePageBannerEntity>>()

    fun loadBanner() {
        val defaultResult = arrayListOf<HomePageBannerEntity>()

        //需要显示几个banner
        val topicCount: Int = if (!PrinterStateManager.isA4Printer() && PrinterStateManager.isFt800Printer()) {  //FT800
            // Three banners are requested only for an FT800 printer that is not an A4 printer; any
            // other case requests two.
            3
        } else {
            2
        }
        // The request runs on the io scheduler, and results are delivered on the main scheduler
        // before any LiveData write.
        autoDispose(
            repository.getBanners(topicCount)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe({
                    // A failed or empty response, and also any error, publishes an empty list, so
                    // observers always receive a value.
                    if (it.isResult && it.data.size > 0) {
                        bannerEntityMutableLiveData.value = it.data
                    } else {
                        bannerEntityMutableLiveData.value = defaultResult
                    }
                }, {
                    bannerEntityMutableLiveData.value = defaultResult
                })
        )
    }

    fun updatePrinterPower() {

        val curConnectDevice = PrinterManager.getCurrentPrinter()

        // With no printer connected, power reports NoConnectPrinter and no battery query is made.
        if (curConnectDevice == null) {

            printerPowerMutableLiveData.value =
                HomePageViewModel.PrinterPower.NoConnectPrinter

        } else {

            when (curConnectDevice) {
                is Ft800Printer -> {
                    // FT800 printers skip the battery query and always report full power.
                    printerPowerMutableLiveData.value =
                        HomePageViewModel.PrinterPower.PrinterPowerMax
                }
                else -> {
                    autoDispose(
                        getBatteryLevel().subscribe({

                            when {
                                // Example: 25 gives Max, 15 gives Middle, and 9 gives Least; 20
                                // and 10 are the lower bounds of Max and Middle.
                                it >= 20 -> {
                                    printerPowerMutableLiveData.value =
                                        HomePageViewModel.PrinterPower.PrinterPowerMax
                                }
                                it >= 10 -> {
                                    printerPowerMutableLiveData.value =
                                        HomePageViewModel.PrinterPower.PrinterPowerMiddle
                                }
                                else -> {
                                    printerPowerMutableLiveData.value =
                                        HomePageViewModel.PrinterPower.PrinterPowerLeast
                                }
                            }
                            // Keeps the raw level on the printer's state; nothing is stored when
                            // stateInfo is null.
                            curConnectDevice.stateInfo?.battery = it

                        }, {
                            // On failure only a toast is shown, and the previous power value stays
                            // published.
                            ToastUtils.showShort(R.string.get_printer_power_failed)
                        })
                    )
                }
            }

        }
    }

    val bannerEntity: LiveData<List<HomePageBannerEntity>>
        get() = bannerEntityMutableLiveData

    val printerPowerStatus: LiveData<HomePageViewModel.PrinterPower>
        get() = printerPowerMutableLiveData


    fun loadLiveInfo() {
        // The live-info result is written into liveInfoData, with no loading dialog.
        performRequestWithoutDialog(repository.getLiveInfo(), liveInfoData)
    }

}
