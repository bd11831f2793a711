/*
 * Hosts three tabbed fragments in a ViewPager under a toolbar, with a banner ad and an
 * interstitial ad. onCreate wires up the toolbar, pager and tabs, gets the analytics instance and
 * loads the banner. It then gives the interstitial its unit id before requesting it. Pressing back
 * shows the interstitial if one has loaded and finishes the activity; closing that ad requests
 * another, finishes again and ends the process. The options menu sends the user either to an
 * external web page or to a store search.
 */
package com.selnetia.ghost

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics

class MainActivity : AppCompatActivity() {
    /**
     * Set in onCreate from FirebaseAnalytics.getInstance for this activity.
     */
    private var analytics: FirebaseAnalytics? = null
    private var interstitialAd: InterstitialAd? = null

    /**
     * Fragments are added in tab order before the adapter is set on the pager, so the first tab is
     * the Ghost grid.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = TabPagerAdapter(supportFragmentManager).apply {
            addFragment(GhostFragment(), "Ghost")
            addFragment(GhostGridFragment(), "Specter")
            addFragment(NecromFragment(), "Necrom")
        }

        viewPager.adapter = adapter
    }

    /**
     * Keeps fragments and titles in two lists that addFragment fills together, so index i of each
     * describes page i; getItem hands back the same fragment instance that was added.
     */
    class TabPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val fragments: ArrayList<Fragment> = ArrayList()
        private val titles: ArrayList<String> = ArrayList()

        override fun getItem(position: Int): Fragment = fragments[position]

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getCount(): Int = fragments.size

        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }

    /**
     * Builds a request that marks one test device and starts loading the interstitial; it is
     * called once from onCreate and again after each closed ad.
     */
    private fun loadAd() {
        val request = AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build()
        interstitialAd?.loadAd(request)
    }

    override fun onBackPressed() {
        // The ad is shown only if loading has finished; finish() runs right after either way, so
        // without a loaded ad the back press simply closes the activity.
        if (interstitialAd!!.isLoaded) interstitialAd?.show()
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar: Toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)


        val viewPager: ViewPager = findViewById(R.id.viewpager) as ViewPager
        setupViewPager(viewPager)
        val tabs: TabLayout = findViewById(R.id.tabs) as TabLayout
        tabs.setupWithViewPager(viewPager)

        analytics = FirebaseAnalytics.getInstance(this)


        val adView: AdView = findViewById(R.id.adView) as AdView
        val adRequest: AdRequest = AdRequest.Builder()
                .build()
        adView.loadAd(adRequest)


        interstitialAd = InterstitialAd(this)
        // The unit id is set before loadAd below, because the request is sent for this id.
        interstitialAd?.adUnitId = resources.getString(R.string.inters_ad_unit_id)

        loadAd()
        // Only the close event is handled, so the process ends when the user dismisses the ad
        // shown from onBackPressed.
        interstitialAd?.adListener = object : AdListener() {
            override fun onAdClosed() {
                // Request the next ad, then leave the app for good
                loadAd()
                this@MainActivity.finish()
                Process.killProcess(Process.myPid())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The support item opens a web page through ACTION_VIEW; any other item opens a store
        // search in a new task.
        if (item.itemId == R.id.support) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://artist.example/gallery/"))
            startActivity(intent)
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse("market://search?q=pub:ExampleStudio")
            }.also {
                startActivity(it)
            }
        }
        // The superclass result is returned after either intent has been started.
        return super.onOptionsItemSelected(item)
    }


}
