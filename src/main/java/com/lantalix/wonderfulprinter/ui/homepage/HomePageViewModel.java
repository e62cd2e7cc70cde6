/*
 * Holds home-page state: the connected printer's battery level, a day/night flag, cover pictures,
 * banners and a queue of pending ads. Ads arrive through AdLoadCallback into homePageAdList and
 * are consumed from the front by getFirstHomePageEntity and removeFirstAD, while preloadImg
 * fetches the front ad's image before running a callback. Cover pictures are requested only while
 * coverEntities is empty, and getCoverBackground and getCoverImage pick the entry matching the day
 * flag. Battery comes from the printer's cached state or a fresh fetch and is bucketed into
 * PrinterPower. Asynchronous results are observed on the main scheduler before any LiveData is
 * set.
 */
package com.lantalix.wonderfulprinter.ui.homepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity;
import com.lantalix.wonderfulprinter.entity.HomePageCoverEntity;
import com.lantalix.wonderfulprinter.entity.HomePageEntity;
import com.lantalix.wonderfulprinter.entity.UserBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import java.util.ArrayList;
import java.util.List;

import app.rxandroid.MainThreadSchedulers;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import repository.UserRepository;

import repository.HomePageRepository;

import io.reactivex.schedulers.Schedulers;

public class HomePageViewModel extends BaseViewModel {

    /**
     * Battery buckets, where modelCode runs from 0 (no printer) to 3 (high) regardless of
     * declaration order.
     */
    public enum PrinterPower {

        //无连接打印机
        NoConnectPrinter(0),

        //电量高
        PrinterPowerMax(3),

        //电量低
        PrinterPowerLeast(1),

        //电量中等
        PrinterPowerMiddle(2);

        PrinterPower(int code) {
            modelCode = code;
        }

        private int modelCode;

        public int getModelCode() {
            return modelCode;
        }

        /**
         * Enum constants are singletons, so this changes the code seen by every holder of that
         * constant.
         */
        public void setModelCode(int modelCode) {
            this.modelCode = modelCode;
        }
    }

    /**
     * Written with setValue, so every caller of updatePrinterPower must be on the main thread.
     */
    private MutableLiveData<PrinterPower> printerPowerMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> isDaytime = new MutableLiveData<>();

    private HomePageRepository homePageRepository = new HomePageRepository();

    /**
     * Filled only by updateCoverPicture while still empty, and never cleared here.
     */
    private List<HomePageCoverEntity> coverEntities = new ArrayList<>();

    /**
     * 首页广告列表
     */
    private List<HomePageEntity> homePageAdList = new ArrayList<>();

    private MutableLiveData<List<HomePageBannerEntity>> bannerEntityMutableLiveData = new MutableLiveData<>();


    /**
     * The ad list acts as a queue: the front entry is read, then removeFirstAD drops it.
     */
    public boolean adListIsEmpty() {
        return homePageAdList.size() == 0;
    }

    public HomePageEntity getFirstHomePageEntity() {
        if (adListIsEmpty()) return null;
        return homePageAdList.get(0);
    }

    public LiveData<List<HomePageBannerEntity>> getBannerEntity() {
        return bannerEntityMutableLiveData;
    }

    public HomePageRepository getHomePageRepository() {
        return homePageRepository;
    }

    /**
     * Returns the first cover whose night flag matches (0 for daytime, 1 for night); e.g. entries
     * [night=1 bg A, night=0 bg B] with daytime=true return B. Returns "" when nothing matches or
     * no covers are loaded.
     */
    public String getCoverBackground(boolean daytime) {
        for (HomePageCoverEntity coverEntity : coverEntities) {
            if (coverEntity.getNight() == (daytime ? 0 : 1)) {
                return coverEntity.getBackground();
            }
        }
        return "";
    }

    /**
     * Uses the same match rule as getCoverBackground but yields the image.
     */
    public String getCoverImage(boolean daytime) {
        for (HomePageCoverEntity coverEntity : coverEntities) {
            if (coverEntity.getNight() == (daytime ? 0 : 1)) {
                return coverEntity.getImage();
            }
        }
        return "";
    }

    public boolean hasConveData() {
        return coverEntities.size() > 0;
    }

    public LiveData<Boolean> getIsDaytime() {
        return isDaytime;
    }

    public LiveData<PrinterPower> getPrinterPowerStatus() {
        return printerPowerMutableLiveData;
    }

    //加载首页广告
    public void loadAD(Runnable runnable) {
        // dispatchAdLoaded runs runnable only when at least one ad arrives.
        performRequestWithoutDialog(homePageRepository.getHomePageAds(), new AdLoadCallback(this, runnable));
    }

    public void loadBanner() {
        // Unlike loadAD, this passes the LiveData itself as the request target instead of a
        // callback object.
        performRequestWithoutDialog(homePageRepository.getBanners(1), bannerEntityMutableLiveData);
    }


    public void updatePrinterPower() {
        Printer printer = PrinterManager.Companion.getCurrentPrinter();
        if (printer == null) {
            printerPowerMutableLiveData.setValue(PrinterPower.NoConnectPrinter);
            return;
        }
        // A battery of 0 means either no cached state info or a reported zero, and both cases
        // trigger a fresh fetch.
        int battery = 0;
        if (printer.getStateInfo() != null) {
            battery = printer.getStateInfo().getBattery();
        }
        if (battery == 0) {
            // The fetch runs on the io scheduler and its result is observed on the main thread;
            // the subscription is registered with autoDispose.
            autoDispose(printer.fetchStateInfo().subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
                    stateInfo -> {
                        int batteryFetch = stateInfo.getBattery();
                        // Thresholds: 20 and above is high, 10 to 19 is middle, below 10 is low;
                        // e.g. 15 maps to PrinterPowerMiddle.
                        if (batteryFetch >= 20) {
                            printerPowerMutableLiveData.setValue(PrinterPower.PrinterPowerMax);
                        } else if (batteryFetch >= 10) {
                            printerPowerMutableLiveData.setValue(PrinterPower.PrinterPowerMiddle);
                        } else {
                            printerPowerMutableLiveData.setValue(PrinterPower.PrinterPowerLeast);
                        }
                        // Caching the fetched state lets the next call take the synchronous
                        // branch, unless the battery reads 0.
                        printer.setStateInfo(stateInfo);
                    },
                    e -> {
                    }
            ));
        } else {
            if (battery >= 20) {
                printerPowerMutableLiveData.setValue(PrinterPower.PrinterPowerMax);
            } else if (battery >= 10) {
                printerPowerMutableLiveData.setValue(PrinterPower.PrinterPowerMiddle);
            } else {
                printerPowerMutableLiveData.setValue(PrinterPower.PrinterPowerLeast);
            }
        }

    }

    /**
     * Safe to call on an empty queue, where it does nothing.
     */
    public void removeFirstAD() {
        if (adListIsEmpty()) return;
        homePageAdList.remove(0);
    }

    @SuppressLint("CheckResult")
    public void updateCoverPicture() {
        // The day flag is computed before any request, so the value published reflects the moment
        // of the call.
        boolean isDay = PrintUtils.isDayTime();
        // Once covers are loaded, only the day flag is republished, with no new request.
        if (coverEntities.size() > 0) {
            isDaytime.setValue(isDay);
        } else {
            // isDaytime is set on success, on a non-200 code, on empty data and on error, so
            // observers always receive a value.
            homePageRepository.getCoverPictures().subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(coverResponse -> {
                // Covers are kept only for code 200 with non-empty data; otherwise the list stays
                // empty and the next call fetches again.
                if (coverResponse.getErrors().getCode() == 200 && coverResponse.getData() != null) {
                    if (coverResponse.getData().size() > 0) {
                        coverEntities.addAll(coverResponse.getData());
                    }
                }
                isDaytime.setValue(isDay);
            }, throwable -> {
                isDaytime.setValue(isDay);
            });
        }
    }

    public void loadUserInfo() {
        // The user-info request is sent only when PrinterDatabase reports a logged-in user.
        if (PrinterDatabase.peekInstance().isLoggedIn())
            performRequestWithoutDialog(new UserRepository().getUserInfo(), UserInfoCallback.INSTANCE);
    }

    public static void dispatchUserInfo(UserBean response) {
    }

    /**
     * Called from AdLoadCallback; it appends rather than replaces, so repeated loads accumulate
     * ads. A null or empty response leaves the list untouched and skips runnable.
     */
    public static void dispatchAdLoaded(HomePageViewModel viewModel,
                                        Runnable runnable, List<HomePageEntity> response) {
        if (response != null && response.size() > 0) {
            viewModel.homePageAdList.addAll(response);
            runnable.run();
        }
    }

    //预加载图片
    public void preloadImg(Context context, Runnable runnable) {
        // With no queued ad there is nothing to preload and runnable is not run.
        if (homePageAdList == null || homePageAdList.size() == 0) return;
        // Captured before the async work, so a later removeFirstAD does not change which image
        // loads.
        final String img = homePageAdList.get(0).getImage();
        Single.<Boolean>create(emitter -> {
            // Glide's submit().get() blocks, which is why this runs on the io scheduler; runnable
            // runs on the main thread only for a non-null bitmap.
            if ((Bitmap) com.bumptech.glide.Glide.with(context).asBitmap().load(img).submit().get() != null) {
                emitter.onSuccess(true);
            } else {
                emitter.onSuccess(false);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Ties disposal of the preload to the view model's lifecycle.
                        autoDispose(d);

                    }

                    @Override
                    public void onSuccess(Boolean is) {
                        if (is) {
                            runnable.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }


}
