package com.fenvalio.main;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Sets up Realm before any screen opens, so Realm.getDefaultInstance() works everywhere. Schema
 * version 1 with Migration brings a version 0 database up to date.
 */
public class SalesLifeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(1)
                .migration(new Migration())
                .build();
        Realm.setDefaultConfiguration(config);
    }
}
