/*
 * Shows the start menu, loads an interstitial ad on entry and shows it half a second after it
 * finishes loading. The other methods take a View, which fits layout click handlers, and each
 * opens one screen with no extras: two lead to LivetvCategory, two to Vodm3u and two to
 * Testbolumu.
 */
package c.ozgr.project

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class StartActivity : AppCompatActivity() {
    internal var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)


        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
        // The listener is set after loadAd is called, so onAdLoaded still sees the load only if it
        // completes after this assignment.
        mInterstitialAd!!.adListener = object : AdListener() {
            override fun onAdLoaded() {

                // The Handler posts to the looper of the thread running onAdLoaded, so show runs
                // 500 ms after the load completes.
                Handler().postDelayed({ mInterstitialAd!!.show() }, 500)
            }
        }
    }

    /**
     * The clicked View is not used, so any view wired to this handler opens the same screen.
     */
    fun tikla1(view: View) {
        var intent = Intent(applicationContext, LivetvCategory::class.java)
        startActivity(intent)
    }

    fun tikla2(view: View) {
        var intent = Intent(applicationContext, LivetvCategory::class.java)
        startActivity(intent)
    }

    fun panel1(view: View) {
        var intent = Intent(applicationContext, Vodm3u::class.java)
        startActivity(intent)
    }

    fun panel2(view: View) {
        var intent = Intent(applicationContext, Vodm3u::class.java)
        startActivity(intent)
    }

    fun radio(view: View) {
        var intent = Intent(applicationContext, Testbolumu::class.java)
        startActivity(intent)
    }

    fun radio1(view: View) {
        var intent = Intent(applicationContext, Testbolumu::class.java)
        startActivity(intent)
    }


}
