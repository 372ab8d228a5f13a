/*
 * Opens a screen that only shows the get-more-coin layout, with no behaviour added beyond standard
 * activity setup.
 */
package com.obrimex.airhornsound;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class GetMoreCoin extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_more_coin);


    }
}
