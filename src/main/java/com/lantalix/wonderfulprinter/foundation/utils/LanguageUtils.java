/*
 * Keeps the app's display language. A chosen language and country are stored in KeyValueStore
 * under SP_LANGUAGE and SP_COUNTRY, applied to resource configurations, and applied again to each
 * new activity by lifecycleCallbacks. setAppLanguage is the entry point for a user choice: it
 * applies and saves the locale and then updates the application resources, while an empty language
 * and country clear the stored values. When nothing is saved, getLanguageCode and the callbacks
 * use the first system locale if it is in the supported list, and otherwise English. saveLocale
 * also writes the language's index into PrinterDatabase.lastVersion.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import java.util.Locale;

public class LanguageUtils {
    // 保存语言设置
    public static void saveLocale(Context context,Locale locale) {
        // Only language and country are stored; any variant of the locale is dropped.
        KeyValueStore.putString("SP_LANGUAGE", locale.getLanguage());
        KeyValueStore.putString("SP_COUNTRY", locale.getCountry());
        // The index comes from getLanguageIndex; for example, French stores 5.
        PrinterDatabase.lastVersion = getLanguageIndex(locale);
    }

    // 更新App语言
   public static void updateAppLocale(Context context, Locale locale) {
       // The application context's resources are updated, so the change reaches app-level
       // resources and not only the calling activity.
       Context appContext = context.getApplicationContext();
       Resources appRes = appContext.getResources();
       DisplayMetrics dm = appRes.getDisplayMetrics();
       Configuration config = appRes.getConfiguration();

       // 更新Configuration
       config.locale = locale;

       // On API 24 and above, the default LocaleList and the JVM default Locale are also set to
       // this locale.
       if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
           LocaleList localeList = new LocaleList(locale);
           LocaleList.setDefault(localeList);
           config.setLocales(localeList);
           appContext.createConfigurationContext(config); // 重新创建Context
           Locale.setDefault(locale); // 设置默认Locale
       }

       // 更新资源配置
       appRes.updateConfiguration(config, dm);
    }

    public static Locale getCurrentLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above, the first entry of the locale list counts as current.
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    /**
     * update decides whether the locale is also saved; lifecycleCallbacks pass false, so
     * reapplying a saved or fallback locale never overwrites storage.
     */
    public static void applyLocale(Context context,Locale locale,boolean update) {

        //获取到资源
        Resources resources = context.getResources();
        //获取到屏幕的一些指标比如densityDpi之类
        DisplayMetrics metrics = resources.getDisplayMetrics();
        //获取到配置信息，包括屏幕方向等信息
        Configuration configuration = resources.getConfiguration();
        //将locale设置给configuration
        setConfigLocale(context,locale,configuration);
        //更新资源配置
        resources.updateConfiguration(configuration, metrics);
        if(update){
            saveLocale(context,locale);
        }
    }

    public static void setConfigLocale(Context context,Locale locale,Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 及以上的设置
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            context.createConfigurationContext(configuration);
        } else {
            // API 24 以下的设置
            configuration.setLocale(locale);
        }
    }

    /**
     * 设置app语言
     */
    public static void setAppLanguage(Context context,String language,String country) {
        // With both values empty, nothing is applied; later lookups such as getLanguageCode then
        // fall back to the system language.
        if (TextUtils.isEmpty(language) && TextUtils.isEmpty(country)) {
            KeyValueStore.putString("SP_LANGUAGE", "");
            KeyValueStore.putString("SP_COUNTRY", "");
        } else {
            //这里就是简单的得到Locale对象，传入的Locale对象在配置语言的时候会用到
            Locale locale = new Locale(language, country);
            applyLocale(context,locale,true);
            updateAppLocale(context,locale);
        }
    }

    /**
     * 获取App保存值
     */
    public static String getSavedLanguage() {

        return  KeyValueStore.getString("SP_LANGUAGE", "");
    }

   public static String getLanguageCode(){
        String language = "en";
        // Order: saved language, then a supported system language, then "en". A Japanese system
        // with nothing saved gives "ja"; a Portuguese one gives "en".
        if(!TextUtils.isEmpty(LanguageUtils.getSavedLanguage())){
           language = LanguageUtils.getSavedLanguage();
        }else{
           if(isSystemLanguageSupported()){
               Locale systemLocale = LanguageUtils.getSystemLocales().get(0);
               language = systemLocale.getLanguage();
           }
        }
       return language;
   }

    /**
     * 获取语言序号
     */
    public static int getLanguageIndex(Locale locale) {
        // Unlisted languages get 0, the same index as Chinese. Locale.FRANCE is used for its
        // language code fr.
        int index;
        String language = locale.getLanguage();

        if (language.equals(Locale.CHINESE.getLanguage())) {
            index = 0;
        } else if (language.equals(Locale.ENGLISH.getLanguage())) {
            index = 1;
        } else if (language.equals(Locale.JAPANESE.getLanguage())) {
            index = 2;
        } else if (language.equals(Locale.KOREAN.getLanguage())) {
            index = 3;
        } else if (language.equals(new Locale("es").getLanguage())) {
            index = 4;
        } else if (language.equals(Locale.FRANCE.getLanguage())) {
            index = 5;
        } else if (language.equals(Locale.GERMAN.getLanguage())) {
            index = 6;
        } else if (language.equals(Locale.ITALIAN.getLanguage())) {
            index = 7;
        } else if (language.equals(new Locale("th").getLanguage())) {
            index = 8;
        } else if (language.equals(new Locale("vi").getLanguage())) {
            index = 9;
        }else if (language.equals(new Locale("nl").getLanguage())) {
            index = 10;
        }else if (language.equals(new Locale("tr").getLanguage())) {
            index = 11;
        }else {
            index = 0;
        }

        return index;
    }
    // 判断系统语言是否支持
    public static boolean isSystemLanguageSupported() {
        // Only the first system locale is checked. Chinese counts only with country CN, so zh-TW
        // is unsupported, while the other listed languages match with any country. English is not
        // in this list.
        Locale systemLocale = getSystemLocales().get(0);
        String language = systemLocale.getLanguage();

        return language.equals(Locale.CHINESE.getLanguage()) && systemLocale.getCountry().equals("CN") ||
                language.equals(Locale.JAPANESE.getLanguage()) ||
                language.equals(Locale.KOREAN.getLanguage()) ||
                language.equals(Locale.FRANCE.getLanguage()) ||
                language.equals(Locale.ITALIAN.getLanguage()) ||
                language.equals(Locale.GERMAN.getLanguage()) ||
                language.equals(new Locale("es").getLanguage()) ||
                language.equals(new Locale("vi").getLanguage()) ||
                language.equals(new Locale("th").getLanguage()) ||
                language.equals(new Locale("nl").getLanguage()) ||
                language.equals(new Locale("tr").getLanguage());
    }


    public static LocaleListCompat getSystemLocales() {
        // Resources.getSystem() reports the device locales, not the app's overridden
        // configuration.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
    }

    public static boolean isCurrentLocaleSaved(Context context) {
        Locale currentLocale = LanguageUtils.getCurrentLocale(context); // 获取当前语言
        String currentLanguage = currentLocale.getLanguage();
        String currentCountry = currentLocale.getCountry();
        String savedLanguage = KeyValueStore.getString("SP_LANGUAGE", "");
        String savedCountry = KeyValueStore.getString("SP_COUNTRY", "");

        // Language and country must both match the saved strings exactly.
        return currentLanguage.equals(savedLanguage) && currentCountry.equals(savedCountry);
    }
    /**
     * Only onActivityCreated does any work; the other callbacks are empty.
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            // While PrinterDatabase.firstLaunch is false, each created activity is switched to
            // Chinese unless it is already zh, and the saved values are ignored.
            if(!PrinterDatabase.firstLaunch){
                if(!"zh".equals(LanguageUtils.getCurrentLocale(activity).getLanguage())){
                    LanguageUtils.applyLocale(activity,Locale.CHINESE,false);
                }
                return;
            }
            String savedLanguage = KeyValueStore.getString("SP_LANGUAGE", "");
            String savedCountry = KeyValueStore.getString("SP_COUNTRY", "");
            // A saved locale is applied again only when the activity's current locale differs from
            // it.
            if (!TextUtils.isEmpty(savedLanguage) && !TextUtils.isEmpty(savedCountry)) {
                if (!LanguageUtils.isCurrentLocaleSaved(activity)) {
                    Locale locale = new Locale(savedLanguage, savedCountry);
                   LanguageUtils.applyLocale(activity,locale,false);
                }

            } else {
                // With nothing saved, an unsupported system language, including English itself,
                // leads to English; a supported one leaves the system locale in place.
                if(!LanguageUtils.isSystemLanguageSupported()){
                    LanguageUtils.applyLocale(activity,Locale.ENGLISH,false);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
}
