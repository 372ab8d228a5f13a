/*
 * The base class starts the stub server once per test class. Before each test it waits until the
 * application has fetched its ad configuration and built its ad loader. It then opens the
 * "AdsConfig" preferences and puts the parsed catalogue into AppData.serverRes, where screens find
 * it as if the splash had loaded it. After each test, Glide is torn down so that pending image
 * loads don't run into the next test.
 */
package com.obrimex.airhornsound;

import android.content.SharedPreferences;

import app.ads.AppData;

import com.bumptech.glide.Glide;
import com.obrimex.airhornsound.OtherUtils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tests of screens that run once the app has its ad configuration and catalogue from the local server. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected MyApplication app;
    protected SharedPreferences prefs;

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void startApp() throws Exception {
        app = TestServer.awaitAds((MyApplication) RuntimeEnvironment.getApplication());
        prefs = app.getSharedPreferences("AdsConfig", 0);
        AppData.serverRes = TestServer.catalogue();
    }

    @After
    public void stopImageLoads() {
        Glide.tearDown();
    }
}
