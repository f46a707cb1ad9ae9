/*
 * Shows the splash layout, then after a 1500 ms delay posted to the main looper starts
 * MainActivity and closes itself.
 */
package com.velnonor.logomaker.screens.splash_screen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.splash.injection.BaseSplashActivity
import com.google.android.gms.ads.AdLoader
import com.photo_lab.logo_maker.R
import com.velnonor.logomaker.screens.main.MainActivity

class SplashScreenActivity : BaseSplashActivity() {

    lateinit var adService: AdLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The splash shows once per cold start, then hands over to the main screen.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes the splash from the back stack, so Back from the main screen
            // leaves the app instead of returning here.
            finish()
        }, 1500)
    }
}
