/*
 * Loads and shows Google Mobile Ads interstitial, banner and small native ads, trying up to three
 * ad unit ids in order for each kind before giving up. Interstitial loaders fill one cached
 * InterstitialAd. showInterstitial and showSplashInterstitial show that cached ad and start a
 * reload at once. The native loaders fill one cached NativeAd that showSmallNative draws into a
 * FrameLayout. Banners are not cached: each chain step adds its own AdView to the caller's layout.
 * The personalized flag, changed by setConsent, decides whether each request carries the extras
 * bundle. Each entry point checks BaseApplication.isSdkInitialized and areAdsRemoved before doing
 * any work.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import com.arm.workout.tricep.exercises.bicepworkout.R
import com.jaltanex.workout.fat.burn.workout.BaseApplication
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import callbacks.AdResultCallback
import callbacks.ResultCallback

/**
 * One instance holds at most one interstitial and one native ad at a time. The load methods store
 * ads here, the show methods read them, and a later load replaces whatever an earlier one stored.
 */
class AdsManager(mContext: Context) {

    /**
     * Filled only by the companion handlers after a native load succeeds. It stays null until the
     * first success, and while it is null showSmallNative starts a load instead of drawing.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Written only through setInterstitialAd. Any successful interstitial step stores its ad here,
     * while only the third step's failure clears it to null.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Rebuilt with the extras bundle on every non-personalized interstitial load, so it only holds
     * the request from the most recent such call.
     */
    private var interstitialRequest: AdRequest? = null
    /**
     * Shared by all three banner steps. Each step overwrites it just before its own loadAd, so it
     * holds the request of the latest step.
     */
    private var bannerRequest: AdRequest? = null
    /**
     * Assigned only in showSmallNative's drawing branch, each call replacing it with a freshly
     * inflated view. Reading it before the first draw throws UninitializedPropertyAccessException.
     */
    lateinit var surveyAdView: NativeAdView
    /**
     * Defaults to true, so every request is built without extras until setConsent(false) is
     * called.
     */
    private var personalized = true
    /**
     * Kept as given. Besides being stored, it is read only in loadInterstitial3's non-personalized
     * failure branch.
     */
    val context: Context = mContext
    /**
     * Holds the "npa" = "1" network extra attached to non-personalized requests for banners,
     * interstitials and natives alike.
     */
    private var extras: Bundle? = null

    private fun logMessage(logMessage: String) {
        // Every message, successes included, goes out at error level under one tag, so filtering
        // on that tag shows the whole ad flow.
        Log.e("MyAdsUtill", logMessage)
    }
    init {
        logMessage("Initing Mobile Ads SDK...")
        // Built once at construction, so non-personalized requests have their extras ready before
        // any load runs.
        extras= Bundle().also {
            it.putString("npa", "1")
        }
    }

    /**
     * On each path shown it tells the caller onFinished(true): ads removed, SDK not ready, no
     * cached ad, dismissal, failure to show, or an exception thrown while setting up. The caller
     * is meant to continue its own flow from that call.
     */
    fun showInterstitial(context:Activity,shown:AdResultCallback){
        try{
            if(areAdsRemoved() || !BaseApplication.isSdkInitialized){
               shown.onFinished(true)
                logMessage("Ads are Removed or SDK is not Initiaized")
            }else{
                // Timeline with a cached ad: at 0 ms the ProgressHudManager call runs and a reload
                // starts. At 700 ms the posted block reads interstitialAd again. It attaches the
                // callback and shows whichever ad is in the field at that moment, which the reload
                // may already have replaced.
                if(interstitialAd!=null){
                    // Each callback that ends or advances the show (showed, clicked, dismissed,
                    // failed) makes the matching dismiss call. The null branch below does the
                    // same.
                    ProgressHudManager.INSTANCE.show(context,"Loading Ad ...")
                    // The block is posted on the main looper, so the show runs on the UI thread
                    // whichever thread called this method. An exception inside the block is not
                    // caught by the surrounding try.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The callback is attached inside the delayed block, just before show, so
                        // it is bound to the same ad object that is about to be shown.
                        interstitialAd?.fullScreenContentCallback=object: FullScreenContentCallback(){
                            override fun onAdDismissedFullScreenContent() {
                                logMessage("Interstitial ads ||Dismissed")
                                ProgressHudManager.INSTANCE.dismiss()
                                // Dismissal, or a failure to show, releases the caller. Until
                                // then the caller waits on these callbacks.
                                shown.onFinished(true)
                            }
                            // Only the progress display is dismissed here. The caller is released
                            // later, by dismissal or by a failure to show.
                            override fun onAdShowedFullScreenContent() {
                                logMessage("Interstitial ads || showing")
                                ProgressHudManager.INSTANCE.dismiss()
                            }
                            override fun onAdClicked() {
                                // A click reports onClicked(true) to the caller. A later dismissal
                                // still reports onFinished(true), so one show can deliver both
                                // callbacks.
                                shown.onClicked(true)
                                ProgressHudManager.INSTANCE.dismiss()
                            }
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                ProgressHudManager.INSTANCE.dismiss()
                                shown.onFinished(true)
                            }
                        }
                        // A reload that failed meanwhile has emptied the cache: release the caller.
                        interstitialAd?.show(context) ?: run {
                            ProgressHudManager.INSTANCE.dismiss()
                            shown.onFinished(true)
                        }
                    },700)
                    // The reload starts now, not after dismissal, so the next call can find a
                    // fresh ad. Its onLoaded only writes a log line and does not touch the caller.
                    loadInterstitial1(context,object:AdResultCallback{
                        override fun onLoaded(isLoaded: Boolean) {
                            logMessage("Interstitial ads || loaded again")
                        }

                        override fun onFinished(isLoaded: Boolean) {
                        }

                        override fun onClicked(isClicked: Boolean) {
                            TODO("Not yet implemented")
                        }
                    })
                }else{
                    // With nothing cached, no ad is shown this time. The caller is released at
                    // once, and the load below fills the cache for a later call.
                    shown.onFinished(true)
                    logMessage("The interstitial wasn't loaded yet.")
                    // This reload starts from the first interstitial unit and walks the full
                    // three-unit chain.
                    loadInterstitial1(context,object:AdResultCallback{
                        override fun onLoaded(isLoaded: Boolean) {
                        }

                        override fun onFinished(isLoaded: Boolean) {

                        }

                        override fun onClicked(isClicked: Boolean) {
                            TODO("Not yet implemented")
                        }
                    })
                }
            }
        }catch (e:Exception){
            // Only exceptions thrown while this method itself runs end up here. Failures in the
            // delayed block or in the load callbacks are handled by their own callbacks.
            e.printStackTrace()
            shown.onFinished(true)
            logMessage("Unable to ShowInteretiail::: with error "+e)
        }
    }

    /**
     * Works like showInterstitial, but with no progress display, and its reload goes through
     * loadSplashInterstitial. Both show methods read the same interstitialAd field, so either one
     * shows the interstitial that was loaded most recently.
     */
    fun showSplashInterstitial(context:Activity, shown:AdResultCallback){
        try{
            if(areAdsRemoved() || !BaseApplication.isSdkInitialized){
                shown.onFinished(true)
                logMessage("Ads are Removed or SDK is not Initiaized")
            }else{
                // With an ad cached, the show happens 700 ms later on the main looper and the
                // splash reload starts right away, just as in showInterstitial.
                if(interstitialAd!=null){
                    Handler(Looper.getMainLooper()).postDelayed({
                        interstitialAd?.fullScreenContentCallback=object: FullScreenContentCallback(){
                            override fun onAdDismissedFullScreenContent() {
                                logMessage("Interstitial ads ||Dismissed")
                                shown.onFinished(true)
                            }
                            override fun onAdShowedFullScreenContent() {
                                logMessage("Interstitial ads || showing")
                            }
                            override fun onAdClicked() {
                                shown.onClicked(true)
                            }
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                shown.onFinished(true)
                            }
                        }
                        // If a failed reload cleared the cache during the 700 ms wait, the caller
                        // is released without an ad being shown.
                        interstitialAd?.show(context) ?: shown.onFinished(true)
                    },700)
                    // Reloads from the splash unit first. If that unit fails, the chain continues
                    // with loadInterstitial2 and loadInterstitial3.
                    loadSplashInterstitial(context,object:AdResultCallback{
                        override fun onLoaded(isLoaded: Boolean) {
                            logMessage("Interstitial ads || loaded again")
                        }

                        override fun onFinished(isLoaded: Boolean) {
                        }

                        override fun onClicked(isClicked: Boolean) {
                            TODO("Not yet implemented")
                        }
                    })
                }else{
                    // The caller is released immediately and the splash load prepares an ad for a
                    // later call.
                    shown.onFinished(true)
                    logMessage("The interstitial wasn't loaded yet.")
                    loadSplashInterstitial(context,object:AdResultCallback{
                        override fun onLoaded(isLoaded: Boolean) {
                        }

                        override fun onFinished(isLoaded: Boolean) {

                        }

                        override fun onClicked(isClicked: Boolean) {
                            TODO("Not yet implemented")
                        }
                    })
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            shown.onFinished(true)
            logMessage("Unable to ShowInteretiail::: with error "+e)
        }
    }

    /**
     * Draws the cached nativeAd into frameLayout and replaces whatever the layout held before.
     * With nothing cached, it only starts the native chain with an empty callback and returns, so
     * a later call is needed to draw. When skipIfRemoved is false, purchased users still get the
     * ad. showMedia false hides the image and media views with INVISIBLE, which keeps their space
     * in the layout.
     */
    fun showSmallNative(
        mActivity: Activity, frameLayout: FrameLayout, skipIfRemoved: Boolean,showMedia: Boolean
    ) {
        // Returns before the try, without loading or drawing anything.
        if (!BaseApplication.isSdkInitialized) {
            logMessage("SDK Not Initialized.")
            return
        }
        try {
            //when ads are removed, only skip if skipIfRemoved is set
            if (areAdsRemoved() && skipIfRemoved) return
            // The load started below has a callback that does nothing, so nothing is drawn even
            // when that load succeeds. Drawing needs another call to this method.
            if (nativeAd==null) {
                loadFirstSmallNative(mActivity, skipIfRemoved, object: ResultCallback {
                    override fun onResult(result: Boolean) {
                    }

                })
            } else {
                // Inflated with no parent, because the view is attached to frameLayout only after
                // every asset has been filled in.
                val adView =
                    mActivity.layoutInflater.inflate(R.layout.native_ad_intro_slides, null) as NativeAdView
                this.surveyAdView = adView
                var image: ImageView = adView.findViewById(R.id.small_ad_image)
                this.surveyAdView.imageView = image
                if(!showMedia){
                    this.surveyAdView.imageView?.visibility= View.INVISIBLE
                }else{
                    this.surveyAdView.imageView?.visibility= View.VISIBLE
                }
                //for images if available
                try {
                    // Uses the first image. A null images list throws at the non-null assertion,
                    // and an empty one throws at index 0. Either exception is caught below,
                    // leaving the image view as the layout defines it.
                    val adImage: NativeAd.Image = nativeAd?.images!![0]
                    image.setImageDrawable(
                        adImage.drawable
                    )
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    ex.printStackTrace()
                }

                //Add this View to MediaView,and configure the MediaView
                //Also add a mediaContent to NativeAdView
                try {
                    // Media content is set only when showMedia is true and the ad has
                    // mediaContent. Otherwise the view keeps the visibility set here or the one
                    // from the layout.
                    var mediaView: MediaView = adView.findViewById(R.id.ad_media)
                    this.surveyAdView.mediaView = mediaView
                    this.surveyAdView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
                    if(!showMedia){
                        mediaView.visibility= View.INVISIBLE
                    }else{
                        if (nativeAd?.mediaContent != null) {
                            mediaView.visibility= View.VISIBLE
                            mediaView.setMediaContent(nativeAd!!.mediaContent!!)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

//set the view of admob to these views
                this.surveyAdView.headlineView = adView.findViewById(R.id.small_ad_headline)
                // These assignments register each asset view with the NativeAdView. The TextView
                // casts below assume the layout ids point at TextViews; a wrong type throws
                // ClassCastException, which is caught by the outer try.
                this.surveyAdView.iconView = adView.findViewById(R.id.small_ad_app_icon)
                this.surveyAdView.starRatingView = adView.findViewById(R.id.small_ad_stars)
                this.surveyAdView.advertiserView = adView.findViewById(R.id.small_ad_advertiser)
                this.surveyAdView.bodyView = adView.findViewById(R.id.small_ad_body)
                this.surveyAdView.callToActionView = adView.findViewById(R.id.small_ad_call_to_action)
                (this.surveyAdView.bodyView as TextView).text =
                    this.nativeAd?.body
                (this.surveyAdView.headlineView as TextView).text =
                    this.nativeAd?.headline
                (this.surveyAdView.headlineView as TextView).text =
                    this.nativeAd?.headline
                (this.surveyAdView.callToActionView as TextView).text =
                    this.nativeAd?.callToAction
                // Without an icon the icon view is set to GONE, which frees its space, unlike the
                // INVISIBLE used for media.
                val icon: NativeAd.Image? = this.nativeAd?.icon
                if (icon == null) {
                    try {
                        this.surveyAdView.iconView?.visibility = View.GONE
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    try {
                        (this.surveyAdView.iconView as ImageView).setImageDrawable(this.nativeAd!!.icon?.drawable)
                        this.surveyAdView.iconView?.visibility = View.VISIBLE
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
                // starRating is a Double. It is converted to Float for the RatingBar, so 4.5
                // becomes 4.5f. A null rating hides the bar with GONE.
                if (this.nativeAd?.starRating == null) {
                    try {
                        this.surveyAdView.starRatingView?.visibility = View.GONE
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    try {
                        (this.surveyAdView.starRatingView as RatingBar).rating = this.nativeAd!!.starRating!!.toFloat()
                        this.surveyAdView.starRatingView?.visibility = View.VISIBLE
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }

//attach NativeAd to SurveyNativeAdView
                this.surveyAdView.nativeAd = nativeAd!!

//add SurveyNativeAdView to frameLayout
                frameLayout.removeAllViews()
                // Clearing first means repeated calls leave exactly one ad view in frameLayout,
                // the one built by the latest call.
                frameLayout.addView(surveyAdView)
            }

        } catch (ex: Exception) {
            // Failures are only logged. If the exception happens before removeAllViews,
            // frameLayout keeps its previous content.
            ex.printStackTrace()
            logMessage("Unable to showSmallNative with Error:$ex")
        }
    }

    /**
     * First step of the banner fallback chain: banner unit 1, then loadBanner2, then loadBanner3.
     * Each step adds a fresh AdView to the layout before requesting and removes it when its unit
     * fails. Success on any step reports onResult(true). Only the last step reports false.
     */
    fun loadBanner1(
        layout: LinearLayout,
        context: Activity,
        adSize: AdSize,
        onBannerAdded: ResultCallback?
    ) {
        var adView:AdView?=null
        // When the SDK is not ready, onBannerAdded is never called, so the caller gets no result
        // at all. The same holds when ads are removed.
        if (!BaseApplication.isSdkInitialized) {
            logMessage("SDK Not Initialized.")
            return
        }
        try {
            //the user will not see ads at all
            if (areAdsRemoved()) return
            if(adView!=null){
                adView.destroy()
            }
            // Each call builds a new AdView, so calling the chain again adds more views to the
            // layout next to any that loaded before.
            adView = AdView(context)
            adView.adSize = adSize

            adView.adUnitId=context.getString(R.string.admob_banner1_id)
            // The view joins the layout before its request, so a successful load fills a view that
            // is already on screen.
            layout.addView(adView)



            // With consent the request carries no extras. Without it, the request carries the
            // "npa" extras bundle.
            if(personalized){
                bannerRequest = AdRequest.Builder().build()
                logMessage("Requesting Personlized Banner Ads")
            }else{
                if(extras==null){
                    extras= Bundle().also {
                        personalized = context.getPreferences(Context.MODE_PRIVATE).getBoolean("ConsentValue", true)
                        it.putString("npa", "1")
                    }
                }
                bannerRequest = AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                        .build()
                logMessage("Requesting Non Personlized Banner Ads")
            }
            // The request is sent here, and the listener set right after receives the load result.
            adView.loadAd(bannerRequest!!)
            logMessage("Requesting Banner Ad")


            adView.adListener = object : AdListener() {
                override fun onAdOpened() {
                }

                override fun onAdClosed() {}
                override fun onAdLoaded() {
                    // Success ends the chain. The view stays in the layout and later steps never
                    // run.
                    onBannerAdded?.onResult(true)
                    logMessage("Banner Ad Loaded, Adding to Layout")
                }

                // Example: unit 1 fails, its view is removed and loadBanner2 runs. Unit 2 then
                // loads, so the caller gets a single onResult(true) and the layout holds only unit
                // 2's view.
                override fun onAdFailedToLoad(adError: LoadAdError) {

                    super.onAdFailedToLoad(adError)

                   // Failure removes this step's view and hands the same layout, size and callback
                   // to the next unit, so the caller still receives a single final result.
                   layout.removeView(adView)
                   loadBanner2(layout, context, adSize, onBannerAdded)

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.i("TAG", "onAdClicked: ")
                }

            }
        } catch (e: java.lang.Exception) {
            logMessage("Unable to AdBannerToLayout with Error:$e")
        }
    }
    /**
     * Second banner step, identical to loadBanner1 except for the unit id. Its failure leads to
     * loadBanner3.
     */
    fun loadBanner2(
        layout: LinearLayout,
        context: Activity,
        adSize: AdSize,
        onBannerAdded: ResultCallback?
    ) {
        var adView:AdView?=null
        if (!BaseApplication.isSdkInitialized) {
            logMessage("SDK Not Initialized.")
            return
        }
        try {
            //the user will not see ads at all
            if (areAdsRemoved()) return
            // A fresh local view per call, so this step never reuses the view that the first step
            // removed.
            adView = AdView(context)
            adView.adSize = adSize

            adView.adUnitId=context.getString(R.string.admob_banner2_id)
            layout.addView(adView)



            if(personalized){
                bannerRequest = AdRequest.Builder().build()
                logMessage("Requesting Personlized Banner Ads")
            }else{
                if(extras==null){
                    extras= Bundle().also {
                        personalized = context.getPreferences(Context.MODE_PRIVATE).getBoolean("ConsentValue", true)
                        it.putString("npa", "1")
                    }
                }
                bannerRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
                logMessage("Requesting Non Personlized Banner Ads")
            }
            // This step keeps the personalized or non-personalized choice from the current flag,
            // read fresh on each call.
            adView.loadAd(bannerRequest!!)
            logMessage("Requesting Banner Ad")


            adView.adListener = object : AdListener() {
                override fun onAdOpened() {

                }

                override fun onAdClosed() {}
                override fun onAdLoaded() {
                    onBannerAdded?.onResult(true)
                    logMessage("Banner Ad Loaded, Adding to Layout")
                }

                // Failure here is reported neither to the caller nor to the log. The chain simply
                // moves on.
                override fun onAdFailedToLoad(adError: LoadAdError) {

                    super.onAdFailedToLoad(adError)

                        // The failed view is removed before the next step adds its own, so the
                        // layout holds at most one view from this chain at a time.
                        layout.removeView(adView)
                        loadBanner3(layout, context, adSize, onBannerAdded)

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.i("TAG", "onAdClicked: ")
                }

            }
        } catch (e: java.lang.Exception) {
            logMessage("Unable to AdBannerToLayout with Error:$e")
        }
    }

    /**
     * Last banner step. Its failure is the only place in the chain that reports onResult(false).
     */
    fun loadBanner3(
        layout: LinearLayout,
        context: Activity,
        adSize: AdSize,
        onBannerAdded: ResultCallback?
    ) {
        var adView:AdView?=null
        if (!BaseApplication.isSdkInitialized) {
            logMessage("SDK Not Initialized.")
            return
        }
        try {
            //the user will not see ads at all
            if (areAdsRemoved()) return
            if(adView!=null){
                adView.destroy()
            }
            // Built with the third banner unit and the same size as the earlier steps.
            adView = AdView(context)
            adView.adSize = adSize


            adView.adUnitId=context.getString(R.string.admob_banner3_id)
            layout.addView(adView)

            if(personalized){
                bannerRequest = AdRequest.Builder().build()
                logMessage("Requesting Personlized Banner Ads")
            }else{
                if(extras==null){
                    extras= Bundle().also {
                        personalized = context.getPreferences(Context.MODE_PRIVATE).getBoolean("ConsentValue", true)
                        it.putString("npa", "1")
                    }
                }

                bannerRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
                logMessage("Requesting Non Personlized Banner Ads")
            }


            // Sent with the request built just above, which also overwrites the shared
            // bannerRequest field.
            adView.loadAd(bannerRequest!!)
            logMessage("Requesting Banner Ad")


            adView.adListener = object : AdListener() {
                override fun onAdOpened() {
                }

                override fun onAdClosed() {}
                override fun onAdLoaded() {
                    onBannerAdded?.onResult(true)
                    logMessage("Banner Ad Loaded, Adding to Layout")



                }

                // Here the failure is logged, the view removed and false reported, and no further
                // step follows.
                override fun onAdFailedToLoad(adError: LoadAdError) {

                    super.onAdFailedToLoad(adError)

                    logMessage("Banner Ad Failed to Load")
                    layout.removeView(adView)
                    // This call and the success calls are the only results the banner chain
                    // reports. The early returns report nothing.
                    onBannerAdded?.onResult(false)

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.i("TAG", "onAdClicked: ")
                }

            }

        } catch (e: java.lang.Exception) {
            logMessage("Unable to AdBannerToLayout with Error:$e")
        }
    }
    /**
     * Reads the purchase state through prefManager with false passed in. Any exception during the
     * read is logged and the result stays false, so ads are shown.
     */
    fun areAdsRemoved():Boolean{
        var adsRemoved=false
        try {
            // The boolean passed is false. Whatever isPurchased returns becomes the result.
            adsRemoved=BaseApplication.instance.prefManager.isPurchased(false)
        }catch (t:Exception){
            logMessage("Error in areAdsRemoved...$t")
        }
        return adsRemoved

    }


    /**
     * First interstitial step, the chain inter1 to loadInterstitial2 to loadInterstitial3. Each
     * success stores its ad and reports onLoaded(true). Failures in steps one and two leave the
     * cache as it was, so an earlier ad stays cached until step three fails.
     */
    fun loadInterstitial1(context: Activity,adLoaded: AdResultCallback) {
        try {
            // Returns without calling adLoaded, so the caller hears nothing when ads are removed
            // or the SDK is not ready.
            if(areAdsRemoved() || !BaseApplication.isSdkInitialized){
                logMessage("Ads are Removed or SDK Not Initiazed: Cant show Interestitial...")
                return
            }


            // This plain request is used only in the personalized branch. The other branch builds
            // interstitialRequest with extras.
            var adRequest: AdRequest = AdRequest
                .Builder()
                .build()
            // InterstitialAd.load reports through the callback object. The log line after it runs
            // before any result comes back.
            if(personalized){
                InterstitialAd.load(context,context.getString(R.string.admob_inter1_id),adRequest,object:InterstitialAdLoadCallback(){
                    override fun onAdLoaded(ad: InterstitialAd) {
                        setInterstitialAd(ad)
                        logMessage(" Interstitial ads onAdLoaded")
                        adLoaded.onLoaded(true)
                    }

                    // The error is not logged or reported here. The next unit is tried with the
                    // same adLoaded callback.
                    override fun onAdFailedToLoad(loadError: LoadAdError) {

                        loadInterstitial2(context,adLoaded)
                    }
                })
                logMessage("Requesting Personlized Ads")
            }else{
                // The non-personalized request attaches the extras bundle for the AdMobAdapter.
                interstitialRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
                InterstitialAd.load(context,context.getString(R.string.admob_inter1_id),interstitialRequest!!,object:InterstitialAdLoadCallback(){
                    override fun onAdLoaded(ad: InterstitialAd) {

                        setInterstitialAd(ad)
                        adLoaded.onLoaded(true)
                        logMessage(" Interstitial ads onAdLoaded")
                    }

                    override fun onAdFailedToLoad(loadError: LoadAdError) {
                        loadInterstitial2(context,adLoaded)
                    }
                })
                logMessage("Requesting Non Personlized Ads")
            }
        }catch (ex:Exception){
            // A synchronous exception reports through onLoaded(false), not onFinished, so a caller
            // waiting on onFinished is not released by this path.
            adLoaded.onLoaded(false)
            logMessage("Unable to Show Inter due to an Exception: in Load Inter: "+ex)
        }
    }
    /**
     * Same as loadInterstitial1 but with the splash unit id first. Its failure continues at
     * loadInterstitial2, so later attempts use the regular units.
     */
    fun loadSplashInterstitial(context: Activity,adLoaded: AdResultCallback) {
        try {
            if(areAdsRemoved() || !BaseApplication.isSdkInitialized){
                logMessage("Ads are Removed or SDK Not Initiazed: Cant show Interestitial...")
                return
            }


            var adRequest: AdRequest = AdRequest
                .Builder()
                .build()
            if(personalized){
                // A success stores the ad in the same interstitialAd field used by
                // showInterstitial.
                InterstitialAd.load(context,context.getString(R.string.admob_splash_inter1_id),adRequest,object:InterstitialAdLoadCallback(){
                    override fun onAdLoaded(ad: InterstitialAd) {
                        setInterstitialAd(ad)
                        logMessage(" Interstitial ads onAdLoaded")
                        adLoaded.onLoaded(true)
                    }

                    override fun onAdFailedToLoad(loadError: LoadAdError) {

                        // The chain moves from the splash unit straight to the second regular
                        // unit.
                        loadInterstitial2(context,adLoaded)
                    }
                })
                logMessage("Requesting Personlized Ads")
            }else{
                interstitialRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
                InterstitialAd.load(context,context.getString(R.string.admob_splash_inter1_id),interstitialRequest!!,object:InterstitialAdLoadCallback(){
                    override fun onAdLoaded(ad: InterstitialAd) {

                        setInterstitialAd(ad)
                        adLoaded.onLoaded(true)
                        logMessage(" Interstitial ads onAdLoaded")
                    }

                    override fun onAdFailedToLoad(loadError: LoadAdError) {
                        loadInterstitial2(context,adLoaded)
                    }
                })
                logMessage("Requesting Non Personlized Ads")
            }
        }catch (ex:Exception){
            adLoaded.onLoaded(false)
            logMessage("Unable to Show Inter due to an Exception: in Load Inter: "+ex)
        }
    }
    /**
     * Second interstitial step, reached only from a failure of the first step or of the splash
     * step. Its own failure passes on to loadInterstitial3.
     */
    fun loadInterstitial2(context:Activity,adLoaded: AdResultCallback) {
        try {
            if(areAdsRemoved() || !BaseApplication.isSdkInitialized){
                logMessage("Ads are Removed or SDK Not Initiazed: Cant show Interestitial...")
                return
            }


            var adRequest: AdRequest = AdRequest
                .Builder()
                .build()


            // The request type follows the flag as it is when this step runs, which may differ
            // from the first step's if setConsent was called between them.
            if(personalized){
                InterstitialAd.load(context,context.getString(R.string.admob_inter2_id),adRequest,object:InterstitialAdLoadCallback(){
                    override fun onAdLoaded(ad: InterstitialAd) {
                            setInterstitialAd(ad)
                        logMessage(" Interstitial ads onAdLoaded")
                        adLoaded.onLoaded(true)

                    }

                    override fun onAdFailedToLoad(loadError: LoadAdError) {

                        // Passes the same adLoaded on, so the original caller still receives
                        // exactly one load result at the end.
                        loadInterstitial3(context,adLoaded)
                    }
                })
                logMessage("Requesting Personlized Ads")
            }else{
                interstitialRequest=AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
                InterstitialAd.load(context,context.getString(R.string.admob_inter2_id),interstitialRequest!!,object:InterstitialAdLoadCallback(){
                    override fun onAdLoaded(ad: InterstitialAd) {
                        setInterstitialAd(ad)
                            adLoaded.onLoaded(true)
                            logMessage(" Interstitial ads onAdLoaded")
                    }

                    override fun onAdFailedToLoad(loadError: LoadAdError) {
                        loadInterstitial3(context,adLoaded)
                    }
                })

                logMessage("Requesting Non Personlized Ads")
            }






        }catch (ex:Exception){
            adLoaded.onLoaded(false)
            logMessage("Unable to Show Inter due to an Exception: in Load Inter: "+ex)
        }
    }
    /**
     * Last interstitial step. A failure here clears the cache and reports onLoaded(false).
     */
    fun loadInterstitial3(context:Activity,adLoaded: AdResultCallback){
        try {
            if(areAdsRemoved() || !BaseApplication.isSdkInitialized){
                logMessage("Ads are Removed or SDK Not Initiazed: Cant show Interestitial...")
                return
            }


            var adRequest: AdRequest = AdRequest
                .Builder()
                .build()
            if(personalized){
                InterstitialAd.load(context,context.getString(R.string.admob_inter3_id),adRequest,object:InterstitialAdLoadCallback(){
                    override fun onAdLoaded(ad: InterstitialAd) {
                            setInterstitialAd(ad)
                            logMessage(" Interstitial ads onAdLoaded")
                            adLoaded.onLoaded(true)
                    }

                    // The load error message is logged only at this last step. Earlier steps drop
                    // it.
                    override fun onAdFailedToLoad(loadError: LoadAdError) {

                        logMessage(loadError.message)
                        // After this, both show methods find no cached ad and release their caller
                        // without showing one.
                        setInterstitialAd(null)
                        adLoaded.onLoaded(false)

                    }
                })
                logMessage("Requesting Personlized Ads")
            }else{
                interstitialRequest=AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
                // Non-personalized variant of the same last step, using the interstitialRequest
                // built just above.
                InterstitialAd.load(context,context.getString(R.string.admob_inter3_id),interstitialRequest!!,object:InterstitialAdLoadCallback(){
                    override fun onAdLoaded(ad: InterstitialAd) {

                            setInterstitialAd(ad)
                            adLoaded.onLoaded(true)
                        logMessage(" Interstitial ads onAdLoaded")
                    }

                    override fun onAdFailedToLoad(loadError: LoadAdError) {
                        logMessage(loadError.message)
                        setInterstitialAd(null)
                        if(this@AdsManager.context!=null){
                            adLoaded.onLoaded(false)
                        }

                    }
                })

                logMessage("Requesting Non Personlized Ads")
            }







        }catch (ex:Exception){
            adLoaded.onLoaded(false)
            logMessage("Unable to Show Inter due to an Exception: in Load Inter: "+ex)
        }
    }




    /**
     * Affects only requests built after this call. Ads already cached are kept, whatever consent
     * they were requested under.
     */
    fun setConsent(consentValue: Boolean) {
        // true gives plain requests. false makes every later request carry the extras bundle.
        personalized = consentValue
        logMessage("ChechConsentValue : $personalized")
    }

    /**
     * The single place that writes interstitialAd. Load successes store their ad here and the last
     * step's failure passes null.
     */
    fun setInterstitialAd(ad: InterstitialAd?){
            interstitialAd=ad
    }


    /** Without consent, a native request carries the extras that ask for non-personalized ads. */
    private fun nativeRequest(): AdRequest =
        if (personalized) AdRequest.Builder().build()
        else AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()

    /**
     * First native step, the chain native1 to loadSecondSmallNative to loadThirdSmallNative. A
     * success runs a companion handler that stores the ad and reports true. Only the third step's
     * failure, or an exception, reports false.
     */
    fun loadFirstSmallNative(mActivity: Activity, skipIfRemoved: Boolean, callback: ResultCallback?) {
        if (!BaseApplication.isSdkInitialized) {
            logMessage("SDK Not Initialized.")
            return
        }
        try {
            //when ads are removed, only skip if skipIfRemoved is set
            if (areAdsRemoved() && skipIfRemoved) return
// The unit id comes from the activity's string resources, so it is read again on every call.
val id=mActivity.getString(R.string.admob_native1_id)
            val builder: AdLoader.Builder = AdLoader.Builder(mActivity, id)
            // The handlers live in the companion object, so this manager is passed in explicitly
            // for them to store the ad on.
            builder.forNativeAd { ad -> onNativeAd1Loaded(this,callback,ad) }



            val adLoader =
                builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadError: LoadAdError) {

                        super.onAdFailedToLoad(loadError)

                     // The second unit is tried with the same skipIfRemoved flag and callback.
                     loadSecondSmallNative(mActivity,skipIfRemoved,callback)

                    }
                }).build()

            // nativeRequest chooses plain or extras-carrying requests from the current consent
            // flag.
            adLoader.loadAd(nativeRequest())
        } catch (ex: Exception) {
            ex.printStackTrace()
            // An exception reports false at once and stops the chain at this step.
            callback?.onResult(false)
            logMessage("Unable to LoadSmallNative with Error:$ex")
        }
    }
    /**
     * Second native step, identical to the first except for the unit id. Its failure leads to
     * loadThirdSmallNative.
     */
    fun loadSecondSmallNative(mActivity: Activity, skipIfRemoved: Boolean, callback: ResultCallback?) {
        if (!BaseApplication.isSdkInitialized) {
            logMessage("SDK Not Initialized.")
            return
        }
        try {
            //when ads are removed, only skip if skipIfRemoved is set
            if (areAdsRemoved() && skipIfRemoved) return
            val builder: AdLoader.Builder =
                AdLoader.Builder(mActivity,mActivity.getString(R.string.admob_native2_id))
            // Uses the second handler, which behaves exactly like the first.
            builder.forNativeAd { ad -> onNativeAd2Loaded(this,callback,ad) }



            val adLoader =
                builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadError: LoadAdError) {

                        super.onAdFailedToLoad(loadError)

                        // Passes on skipIfRemoved unchanged, so the third step applies the same
                        // ads-removed rule.
                        loadThirdSmallNative(mActivity,skipIfRemoved,callback)

                    }
                }).build()

            adLoader.loadAd(nativeRequest())
        } catch (ex: Exception) {
            ex.printStackTrace()
            callback?.onResult(false)
            logMessage("Unable to LoadSmallNative with Error:$ex")
        }
    }
    /**
     * Last native step. Its load failure logs the message and reports false.
     */
    fun loadThirdSmallNative(mActivity: Activity, skipIfRemoved: Boolean, callback: ResultCallback?) {
        if (!BaseApplication.isSdkInitialized) {
            logMessage("SDK Not Initialized.")
            return
        }
        try {
            //when ads are removed, only skip if skipIfRemoved is set
            if (areAdsRemoved() && skipIfRemoved) return
            val builder: AdLoader.Builder =
                AdLoader.Builder(mActivity,mActivity.getString(R.string.admob_native3_id))
            builder.forNativeAd { ad -> onNativeAd3Loaded(this,callback,ad) }



            val adLoader =
                builder.withAdListener(object : AdListener() {
                    // No further unit exists after this one, so the chain ends here.
                    override fun onAdFailedToLoad(loadError: LoadAdError) {
                        super.onAdFailedToLoad(loadError)
                        logMessage("Failed to load native ad: " + loadError.message)
                        // Together with the catch blocks, the only false result the native chain
                        // sends.
                        callback?.onResult(false)
                    }
                }).build()

            adLoader.loadAd(nativeRequest())
        } catch (ex: Exception) {
            ex.printStackTrace()
            // An exception thrown while building or sending the request also reports false.
            callback?.onResult(false)
            logMessage("Unable to LoadSmallNative with Error:$ex")
        }
    }
    /**
     * The handlers are static and receive the manager as a parameter, so they reach its private
     * nativeAd field from inside the class.
     */
    companion object {
        /**
         * The three handlers behave the same. Each destroys and replaces nativeAd, so the most
         * recent successful load is the one shown.
         */
        private fun onNativeAd2Loaded(
            adsManager: AdsManager,
            callback: ResultCallback?,
            ad: NativeAd
        ) {
            // The previous ad is destroyed before the new one is stored. A view drawn from the old
            // ad keeps it until showSmallNative runs again.
            adsManager.nativeAd?.destroy()
            adsManager.nativeAd = ad
            adsManager.logMessage(" NativeAds ads onAdLoaded")
            // The callback fires after the field is set, so a callback that calls showSmallNative
            // draws this new ad.
            callback?.onResult(true)
        }
        private fun onNativeAd3Loaded(
            adsManager: AdsManager,
            callback: ResultCallback?,
            ad: NativeAd
        ) {
            adsManager.nativeAd?.destroy()
            adsManager.nativeAd = ad
            adsManager.logMessage(" NativeAds ads onAdLoaded")
            callback?.onResult(true)
        }

        private fun onNativeAd1Loaded(
            adsManager: AdsManager,
            callback: ResultCallback?,
            ad: NativeAd
        ) {
            adsManager.nativeAd?.destroy()
            adsManager.nativeAd = ad
            adsManager.logMessage(" NativeAds ads onAdLoaded")
            callback?.onResult(true)
        }
    }
}
