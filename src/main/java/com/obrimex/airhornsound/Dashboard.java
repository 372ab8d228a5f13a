/*
 * Activity that only sets the dashboard layout after base creation and binds no views or
 * listeners.
 */
package com.obrimex.airhornsound;

import android.os.Bundle;

public class Dashboard extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
    }

}
