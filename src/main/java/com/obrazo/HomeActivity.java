/*
 * Sets up the main screen. It inflates the home layout, binds annotated views and links the bottom
 * navigation bar to the nav host fragment's navigation controller, so tapping a tab switches
 * destination. Pressing back on this screen closes the task's whole stack instead of returning to
 * earlier screens.
 */
package com.obrazo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(R.id.navigation_home, R.id.navigation_explore, R.id.navigation_subscription, R.id.navigation_notification, R.id.navigation_profile).build();
        // The nav host fragment is looked up in the inflated view tree, so this has to run after
        // setContentView.
        NavigationUI.setupWithNavController(navView, Navigation.findNavController(this, R.id.nav_host_fragment));
    }

    /**
     * After the default back handling, finishAffinity also finishes every activity below this one
     * in the task that shares its affinity, so back from home leaves the app.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }
}
