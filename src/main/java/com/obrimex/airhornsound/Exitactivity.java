/*
 * Exit screen that loads a native ad into a TemplateView when a native id is set and ads are
 * enabled, and hides the template otherwise or when loading fails. Both buttons go to onClick: one
 * just closes this screen, the other logs an analytics event and closes the whole task.
 */
package com.obrimex.airhornsound;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import app.ads.AdsConfig;
import app.ads.ViewStyle;

import com.obrimex.airhornsound.OtherUtils.TemplateView;
import com.google.android.gms.internal.ads.k30;
import com.google.android.gms.internal.ads.om;
import com.google.android.gms.internal.ads.uw;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.v1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Exitactivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {


    public AdsConfig coinStore;
    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exitactivity);

        try {
            analytics = FirebaseAnalytics.getInstance(this);
            coinStore=new AdsConfig(this);

            TemplateView my_template=findViewById(R.id.my_template);
            // A native ad is requested only when the native id is not empty and the ad flag is
            // enabled; otherwise the template is removed from the layout.
            if (!"".equals(coinStore.getNativeId()) && coinStore.isAdShowEnabled()) {
                w3.c.a_2 builder = new w3.c.a_2(this, coinStore.getNativeId());
                // On success the template gets a yellow background drawable and a yellow
                // colorLevel through ViewStyle before the ad object is attached.
                builder.b(new j4.b_2.c() {
                    @Override
                    public final void b(uw nativeAd) {
                        ColorDrawable background = new ColorDrawable();
                        background.setColor(Color.YELLOW);
                        ViewStyle styles = new ViewStyle();
                        styles.colorLevel = Color.YELLOW;
                        styles.background = background;
                        my_template.setStyles(styles);
                        my_template.setNativeAd(nativeAd);
                    }
                });
                // On failure the template is set to GONE so it takes no space.
                builder.c(new w3.b_2() {
                    @Override
                    public final void b(w3.j_2 loadAdError) {
                        my_template.setVisibility(View.GONE);
                                }
                            }

                );
                try {
                    // A RemoteException here is only logged, and the loader is still built and
                    // used below.
                    builder.b.z0(new om(4, false, -1, false, 1, null, false, 0, 0, false));
                } catch (RemoteException e) {
                    k30.h("Failed to specify native ad options", e);
                }
                w3.c adLoader = builder.a();
                adLoader.a(new w3.d_2(new w3.d_2.a_2()));
            }
            else {
                my_template.setVisibility(View.GONE);
            }
            TextView rateus=findViewById(R.id.rl_rateus);
            TextView exit=findViewById(R.id.rl_later);

            rateus.setOnClickListener(this);
            exit.setOnClickListener(this);

        }catch (Exception e){
            // Setup errors are only printed, so the buttons may be left without a listener.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // rl_rateus only closes this screen, while rl_later logs the event and then closes the
            // task.
            if (view.getId() == R.id.rl_rateus) {
                finish();

            } else if (view.getId() == R.id.rl_later) {

                // item_id and item_name are both the app name followed by " AppClosed", and the
                // bundle is sent as an add_to_cart event through the analytics field a.
                Bundle bundle = new Bundle();
                bundle.putString("item_id", getResources().getString(R.string.app_name) +" AppClosed");
                bundle.putString("item_name", getResources().getString(R.string.app_name) +" AppClosed");
                bundle.putString("content_type", "image");
                h2_2 measurement = analytics.a;
                measurement.b(new v1_2(measurement, null, "add_to_cart", bundle, false));


                finish();
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity.
                finishAffinity();

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
