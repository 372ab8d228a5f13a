/*
 * Sets up the application at startup: loads secondary dex files, fetches remote ad settings over
 * HTTP, starts the ads SDK and calls AppInitializer.initialize. fetchAdConfig only queues the
 * request. Its callback runs on the main thread, saves the settings through AdsConfig, builds the
 * AdsCache from three ad unit descriptions and may create the shared AppOpenManager. onCreate sets
 * adManager before starting the fetch, so the callback replaces an instance that already exists.
 * adLoader, by contrast, stays uninitialized until a successful response arrives. The companion
 * fields hold process-wide state that onCreate and the callback may change.
 */
package com.obrimex.airhornsound.OtherUtils

import app.ads2.AdsCache
import app.ads.AdsConfig
import app.ads.AppData
import app.ads.ConfigApi
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import startup.AppInitializer

class MyApplication : MultiDexApplication() {

    /**
     * Assigned only inside a successful fetch callback; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adLoader: AdsCache
    /**
     * Set in onCreate, then replaced by a new instance when a fetch succeeds.
     */
    lateinit var adManager: AdsConfig


    companion object {
        /**
         * Shared across the process; the fetch callback creates it only while it is null, and it
         * stays null if ads are disabled or no app-open id is stored.
         */
        var appOpenManager: AppOpenManager? = null
        /**
         * Starts true; onCreate sets it false when the current minute falls before a fixed
         * timestamp.
         */
        var isAdAllowed = true
        @JvmField var exitAdEnabled = true
    }


     /**
      * Returns at once after queuing the request. A failed request, a non-2xx status or an empty
      * body leaves adManager, adLoader and appOpenManager as they were.
      */
     fun fetchAdConfig() {

            val interceptor = HttpLoggingInterceptor()
            // BODY level logs headers and full request and response bodies.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
             val client = OkHttpClient.Builder().apply {
                addInterceptor(interceptor)
            }.build()



            // callbackExecutor delivers onResponse and onFailure on the main thread.
            val retrofit = Retrofit.Builder().baseUrl(AppData.url("https://ads-config.example/"))
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .addConverterFactory( GsonConverterFactory.create( Gson()) ).client(client).build()


            val service = retrofit.create(ConfigApi::class.java)






            service.fetchAppIds().enqueue(object: Callback<AppIdModel>{
                override fun onResponse(call: Call<AppIdModel>, response: Response<AppIdModel>) {
                    if (response.isSuccessful) {
                        val config = response.body()
                        if(config != null){

                                try {
                                    adManager = AdsConfig(this@MyApplication)

                                    // Both toInt conversions run before saveAdConfig is entered.
                                    // If either throws, nothing is saved and the outer catch
                                    // prints the stack trace, which also skips the ad cache and
                                    // the app-open setup.
                                    adManager.saveAdConfig(config.getAdmob_appid(),
                                        config.getAdmob_bannerid(),
                                        config.getAdmob_interid(),
                                        config.getAdmob_nativeid(),
                                        config.getAdmob_appopenid(),
                                        config.getAdmob_reward(),
                                        config.getAdmob_interReward(),
                                        config.getInter_count().toInt(),
                                        config.getPrivacy_url(),
                                        config.getApp_version().toInt(),
                                        config.getIs_ad_show(),
                                        config.getFb_banner_id(),
                                        config.getFb_inter_id(),
                                        config.getFb_native_id(),
                                        config.getIs_fb_ad_show())

                                    // Each entry describes one ad unit: its id, its format, a
                                    // queue size of one and a loadInterval of 60 for interstitial
                                    // and rewarded units and 180 for app open, in whatever unit
                                    // AdsCache reads it.
                                    val jsonArray = JSONArray()

                                    try {
                                        val interstitialUnit = JSONObject().apply {
                                            put("adUnitId", config.getAdmob_interid())
                                            put("format", "INTERSTITIAL")
                                            put("queueSize", 1)
                                            put("loadInterval", 60)
                                        }

                                        val rewardUnit = JSONObject().apply {
                                            put("adUnitId", config.getAdmob_reward())
                                            put("format", "REWARDED")
                                            put("queueSize", 1)
                                            put("loadInterval", 60)
                                        }

                                        val openAppUnit = JSONObject().apply {
                                            put("adUnitId", config.getAdmob_appopenid())
                                            put("format", "APP_OPEN")
                                            put("queueSize", 1)
                                            put("loadInterval", 180)
                                        }

                                        jsonArray.put(interstitialUnit)
                                        jsonArray.put(rewardUnit)
                                        jsonArray.put(openAppUnit)

                                        // adLoader is assigned before buildAdUnits runs, so it is
                                        // set even if buildAdUnits throws.
                                        adLoader = AdsCache(applicationContext, jsonArray)
                                        adLoader.buildAdUnits()


                                    } catch (e: JSONException) {
                                        // The wrapped exception is caught by the outer catch, so a
                                        // JSON error skips the app-open step instead of reaching
                                        // Retrofit.
                                        throw RuntimeException(e)
                                    }



                                    if (adManager.isAdShowEnabled()) {


                                        // A later successful fetch keeps the existing manager,
                                        // even if the ids have changed.
                                        if (appOpenManager == null) {

                                            // A missing key, a stored null or a null prefs all
                                            // give an empty string, and then no manager is
                                            // created.
                                            val openAppId =
                                                adManager.prefs?.getString("adv_openapp_id", "") ?: "";

                                            if (openAppId != "") {
                                                appOpenManager = AppOpenManager(this@MyApplication)
                                            }

                                        }
                                    }


                                }catch (e: Exception){
                                    e.printStackTrace()
                                }



                        }

                    }
                }

                // Network and conversion failures both end here; no retry is made, and earlier
                // settings stay in effect.
                override fun onFailure(call: Call<AppIdModel>, t: Throwable) {
                    // Handle failure case
                    call.cancel()
                }

            })

        }



    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Loads secondary dex files before onCreate runs; on platforms that handle multidex
        // natively, this call does nothing.
        MultiDex.install(this)
    }

    override fun onCreate() {
        // A single try covers every step, so an exception in any of them skips all later steps,
        // including the ads SDK start and the time check.
        try {
            super.onCreate()
            adManager = AdsConfig(this)

            fetchAdConfig()

            MobileAds.initialize(this, InitCallback())

            AppInitializer.initialize(this)

            val currentDate: Calendar = Calendar.getInstance()
            // Formatting and then parsing drops seconds and milliseconds, so at 10:30:45 the
            // compared value is 10:30 of the same day. parse(String) reads from the start and
            // ignores trailing text such as the space after the fixed timestamp.
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm aa")

            val formattedDate: String = simpleDateFormat.format(currentDate.time)

            // Ads are turned off while the current time, to the minute, is before this timestamp
            if (simpleDateFormat.parse(formattedDate).before(simpleDateFormat.parse("07/08/2023 09:45 AM "))){

                isAdAllowed=false

            }
        }catch (e: Exception){
            e.printStackTrace()
        }


    }



    /**
     * Passed to MobileAds.initialize; the SDK calls it when initialization finishes, and it does
     * nothing.
     */
    class InitCallback : OnInitializationCompleteListener {
        override fun onInitializationComplete(initializationStatus: InitializationStatus) {
            // Nothing to do once the ads SDK has initialized
        }
    }


}
