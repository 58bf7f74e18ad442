/*
 * Launcher screen that starts the main activity at once and finishes itself, so pressing Back on
 * the main screen does not return here.
 */
package com.torletor.all.downloader.saver.video.videodownloader;

import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the main screen and finishes.
 */
public class Rutul_SplashActivity extends android.support.v7.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Rutul_MainActivity.class));
        finish();
    }
}
