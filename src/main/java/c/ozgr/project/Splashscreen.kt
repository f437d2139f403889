/*
 * Shows a full-screen splash layout and starts loading an interstitial ad, then after a
 * three-second countdown tries to show that ad and opens StartActivity. The ad object is created
 * in onCreate and used again in the timer's onFinish, so it must exist before the timer fires.
 * onDestroy cancels the timer so that onFinish cannot run after the screen is gone.
 */
package c.ozgr.project

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class Splashscreen : AppCompatActivity() {

    /**
     * Created in onCreate before the timer starts, so the non-null assertions in onFinish always
     * find an instance.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var timer: CountDownTimer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splashscreen)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Runs 3000 ms with 1000 ms ticks; onTick does nothing, so only onFinish acts, about three
        // seconds after onCreate, unless the screen is destroyed first.
        timer = object : CountDownTimer(3000,1000){

            override fun onTick(millisUntilFinished: Long) {

            }

            // Builds the intent from the application context, so the new activity does not depend
            // on this screen staying alive.
            override fun onFinish() {
                var intent= Intent(this@Splashscreen.applicationContext,StartActivity::class.java)
                if (!mInterstitialAd!!.isLoaded) {
                    mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                    mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                }
                mInterstitialAd!!.show()
                startActivity(intent)
            }

        }.start()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
