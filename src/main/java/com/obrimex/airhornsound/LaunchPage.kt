/*
 * Runs the launch screen: logs an app_open analytics event, requests consent information and picks
 * the next step from the outcome. A successful consent update goes to showConsentForm, which may
 * present a form in a full-screen dialog; a failed update, a form load error or a status other
 * than 2 goes to fetchSoundData. fetchSoundData loads server resources, caches them in preferences
 * under sound_json or falls back to that cache, and stores the result in AppData.serverRes. Every
 * data outcome then calls openNextScreen, which after one second opens the intro on first launch
 * or the home screen otherwise, and closes this activity.
 */
package com.obrimex.airhornsound

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.ads.AdsConfig
import app.ads.AppData
import app.ads.ConfigApi

import com.obrimex.airhornsound.OtherUtils.ServerResModel
import com.google.android.gms.internal.ads.bk
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.gms.internal.measurement.h2_2
import com.google.android.gms.internal.measurement.v1_2
import com.google.android.play.core.assetpacks.w0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import d5.h0_2
import d5.o0_2
import d5.t0_2
import d5.w_2
import d5.x0_2
import d5.z0_2

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class LaunchPage : AppCompatActivity() {

    /**
     * Set in onCreate before the consent request runs; showConsentForm reads its a() result.
     */
    lateinit var consentInfo: t0_2
    /**
     * Holds the preferences used for the sound_json cache and the isIntroDone flag; created in
     * onCreate and read later by the network callbacks and openNextScreen.
     */
    lateinit var prefsHelper : AdsConfig
    /**
     * Set by the load listener in showConsentForm; stays null until a form has loaded.
     */
    var consentForm: a7.a_2? = null

    lateinit var analytics: FirebaseAnalytics

    companion object {
        const val DEFAULT_CODE = 0
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Full-screen and no-limits flags are applied before the content view is set.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_launch_page)

            prefsHelper = AdsConfig(this@LaunchPage)

            analytics = FirebaseAnalytics.getInstance(this@LaunchPage)
            val bundle = Bundle()
            // The item id is the app name with spaces removed plus _AppOpen, so a name "My App"
            // gives "MyApp_AppOpen".
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_ID,
                resources.getString(R.string.app_name)
                    .replace(" ", "") + "_AppOpen"
            )
            // Hands the app_open name and the item-id bundle to the analytics instance's internal
            // a object.
            val measurement: h2_2 = analytics.a
            measurement.b(v1_2(measurement, null, "app_open", bundle, false))


            val paramsBuilder = a7.d_2.a_2()
            paramsBuilder.a = false

            val requestParameters = a7.d_2(paramsBuilder)

            consentInfo = o0_2.a(this@LaunchPage).b()

            // The consent update outcome picks the next step: success goes on to showConsentForm,
            // failure skips the form and goes straight to fetchSoundData.
            val infoUpdateSuccessListener = object : a7.c { override fun a() = showConsentForm() }
            val infoUpdateFailureListener = object : a7.b_2 { override fun a(formError: a7.e_2) = fetchSoundData() }
            val requester: z0_2 = consentInfo.b
            val requestTask: x0_2 =
                x0_2(requester, this@LaunchPage, requestParameters, infoUpdateSuccessListener, infoUpdateFailureListener)
            // onCreate does nothing more after handing requestTask to requester.c; the listeners
            // above continue the flow.
            requester.c.execute(requestTask)
        } catch (e: Exception) {
            // Any exception during setup is printed and the flow still moves on to fetching data.
            e.printStackTrace()
            fetchSoundData()
        }
    }

    /**
     * Fetches server resources with Retrofit; success caches the body and sets AppData.serverRes,
     * and otherwise the cached copy, if any, is parsed instead. Both outcomes end in
     * openNextScreen.
     */
    fun fetchSoundData() {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        val httpClient = OkHttpClient.Builder()

        httpClient.interceptors().add(logging)
        val client = httpClient.build()
        // Callbacks are delivered on the main executor, which openNextScreen needs because
        // Handler() binds to the calling thread's Looper. Retrofit also rejects a base URL whose
        // path does not end in a slash, so AppData.url's result must keep one.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppData.url("https://data.example/api/"))
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .addConverterFactory(
                GsonConverterFactory.create(
                    Gson()
                )
            )
            .client(client)
            .build()
        val config = retrofit.create<ConfigApi>(ConfigApi::class.java)
        val call = config.fetchServerResources()
        call.enqueue(object : Callback<ServerResModel?> {

            override fun onResponse(
                call: Call<ServerResModel?>?,
                response: Response<ServerResModel?>
            ) {
                // Only a successful HTTP status with a parsed body replaces the cache; an error
                // status or a null body falls back to the cached copy.
                if (response.raw().isSuccessful && response.body() != null) {
                    val gson = Gson()
                    // The body is serialized with its runtime class, so fields of any subclass are
                    // written as well.
                    val bodyClass: Class<*> = response.body()!!.javaClass

                    val jsonObject: String = gson.toJson(response.body(), bodyClass)
                    val editor: SharedPreferences.Editor = prefsHelper.prefs!!.edit()
                    // sound_json is the key that both fallback paths read back.
                    editor.putString("sound_json", jsonObject)
                    editor.apply()
                    editor.commit()
                    AppData.serverRes = response.body()!!
                } else {
                    call!!.cancel()
                    var json = ""
                    // With no cached entry, json stays empty and AppData.serverRes keeps whatever
                    // value it already had.
                    if (prefsHelper.prefs != null && prefsHelper.prefs!!.getString("sound_json", "") != null) {
                        json = prefsHelper.prefs!!.getString("sound_json", "")!!
                    }
                    if (!json.isEmpty()) {
                        val gson = Gson()
                        AppData.serverRes = gson.fromJson(json, ServerResModel::class.java)
                    }
                }
                // Navigation happens whether or not any data was loaded.
                openNextScreen()
            }

            // Network and conversion failures take the same cache fallback as an error response.
            override fun onFailure(call: Call<ServerResModel?>?, t: Throwable) {
                call!!.cancel()
                var json = ""
                if (prefsHelper.prefs != null && prefsHelper.prefs!!.getString("sound_json", "") != null) {
                    json = prefsHelper.prefs!!.getString("sound_json", "")!!
                }
                if (!json.isEmpty()) {
                    val gson = Gson()
                    AppData.serverRes = gson.fromJson(json, ServerResModel::class.java)
                }
                openNextScreen()
            }
        })
    }

    /**
     * Waits one second on the current thread's Looper, then opens IntroPages on the first run or
     * HomePage after that, and finishes this activity so back does not return to it.
     */
    fun openNextScreen() {
        try {
            Handler()
                .postDelayed(object : Runnable {
                    override fun run() {
                        try {
                            // isIntroDone is written with commit before IntroPages starts, so the
                            // intro is shown only on the first launch that reaches this point.
                            if (prefsHelper.prefs!!.getBoolean("isIntroDone", false) == false) {
                                var editor: SharedPreferences.Editor = prefsHelper.prefs!!.edit()
                                editor.putBoolean("isIntroDone", true)
                                editor.commit()

                                startActivity(
                                    Intent(
                                        this@LaunchPage,
                                        IntroPages::class.java
                                    )
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        this@LaunchPage,
                                        HomePage::class.java
                                    )
                                )
                            }
                            finish()
                        } catch (e: Exception) {
                            // A null prefs or a failed start is only printed, and the activity
                            // then stays open.
                            e.printStackTrace()
                        }
                    }
                }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the consent form into a WebView and, once it has loaded, shows it in a dialog when
     * consentInfo.a() returns 2; any other status or a load error goes to fetchSoundData. It must
     * be called on the main thread.
     */
    fun showConsentForm(){
        val loadErrorListener = object : a7.f_2 {
            override fun a(loadError: a7.e_2) {
                fetchSoundData()
            }
        }
        val loadPagesListener = object : a7.g_2 {
            override fun b(consentForm: d5.l_2) {
                this@LaunchPage.consentForm = consentForm
                // Only a status of 2 shows the form; otherwise the flow moves straight on to data
                // fetching.
                if (consentInfo.a() == 2) {
                    // LaunchNavigationListener receives the dismissal, and it is also called
                    // directly when showing fails below.
                    val dismissListener = LaunchNavigationListener(this@LaunchPage)
                    val form = consentForm
                    // Present the loaded form in a full-screen dialog
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw IllegalStateException("Method must be call on main thread.")
                    }
                    val showError: zzj
                    // form.h works as a once-only flag: the first caller flips it from false to
                    // true, and any later call gets an error instead of a second dialog.
                    if (!form.h.compareAndSet(false, true)) {
                        showError = zzj(3, "ConsentForm#show can only be invoked once.")
                    } else {
                        // The lifecycle callbacks are registered on form.a and also kept in
                        // form.k.
                        val lifecycleCallbacks = d5.j_2(form, this@LaunchPage)
                        form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                        form.k.set(lifecycleCallbacks)
                        form.b.a = this@LaunchPage
                        // The window matches its parent on both sides with a transparent
                        // background, and the dialog can't be cancelled with back.
                        val dialog = Dialog(this@LaunchPage, android.R.style.Theme_Translucent_NoTitleBar)
                        dialog.setContentView(form.g)
                        dialog.setCancelable(false)
                        val dialogWindow = dialog.window
                        // A null window skips the dialog and produces an error; the successful
                        // path returns early, so the error handling below is reached only on
                        // failure.
                        if (dialogWindow != null) {
                            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            // The dismiss listener is stored before show, so it is in place once
                            // the dialog is visible.
                            form.j.set(dismissListener)
                            dialog.show()
                            form.f = dialog
                            form.g.a("UMP_messagePresented", "")
                            return
                        }
                        showError = zzj(3, "Activity with null windows is passed in.")
                    }
                    // Either error goes to zza, and the dismiss listener is still called, so the
                    // flow continues without the form.
                    showError.zza()
                    dismissListener.onConsentFormDismissed()

                } else {
                    fetchSoundData()
                }
            }
        }

        // Build the consent form and load its content into a WebView
        val formLoader = o0_2.a(this@LaunchPage).c()
        // Loading must start on the main thread, because the WebView is created and configured
        // below.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Method must be call on main thread.")
        }
        val formSource = formLoader.b.get()
        // With no form source, the error listener runs at once and the flow moves on to
        // fetchSoundData.
        if (formSource == null) {
            loadErrorListener.a(zzj(3, "No available form can be built.").zza())
        } else {
            val formComponent: bk = formLoader.a.a_6()
            formComponent.w = formSource
            val form = d5.d_2(formComponent.v as d5.e_2, formSource).a.a_6() as d5.l_2
            val webViewFactory = form.e as d5.s_2
            val webViewBridge = webViewFactory.c.a_6()
            val mainHandler = h0_2.a
            w0_2.f(mainHandler)
            val webViewOptions = (webViewFactory.v as w_2).a_6()
            val webView = d5.r_2(webViewBridge, mainHandler, webViewOptions)
            form.g = webView
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.settings.javaScriptEnabled = true
            webView.setWebViewClient(d5.q_2(webView))
            // Both listeners are stored in form.i before the page starts loading.
            form.i.set(d5.k_2(loadPagesListener, loadErrorListener))
            val formData = form.d
            // Loads the HTML from form.d with form.d.a as base URL, as UTF-8 text/html and with no
            // history URL.
            form.g.loadDataWithBaseURL(formData.a, formData.b, "text/html", "UTF-8", null)
            // An i_2 task for this form is posted to the main handler to run after ten seconds
            // (10000 ms).
            mainHandler.postDelayed(d5.i_2(form), 10000L)
        }
    }

}
