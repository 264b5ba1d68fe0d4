/*
 * Registers the Result model with ActiveAndroid when the application starts, so that every later
 * query or save of favorites runs against a set-up database.
 */
package com.brabetor.genetichealthconditions;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.brabetor.genetichealthconditions.model.Result;

public class App extends Application{

    public static final boolean SHOW_ADS = true;

    @Override
    public void onCreate() {
        super.onCreate();
        Configuration configuration = new Configuration.Builder(this)
                .addModelClass(Result.class)
                .create();

        ActiveAndroid.initialize(configuration);
    }
}
