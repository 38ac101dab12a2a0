/*
 * Wraps one mediation interstitial request, carrying its server parameter and extras to the
 * receiver and relaying each ad event it reports straight to the mediation listener.
 */
package valleto.admobextra;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class AdMobCustomInterstitialRequest {
	
	private CustomEventInterstitialListener mEventListener;
	private String mServerParameter;
	private Bundle mEventExtras;
	
	/**
	 * References are stored as given without checks, so a null listener makes every event method
	 * throw.
	 */
	public AdMobCustomInterstitialRequest(CustomEventInterstitialListener eventListener,
										String serverParameter,
										Bundle eventExtras) {
		mEventListener = eventListener;
		mServerParameter = serverParameter;
		mEventExtras = eventExtras;
	}
	
	public void onAdLoaded() {
		mEventListener.onAdLoaded();
	}
	
	public void onAdClicked() {
		mEventListener.onAdClicked();
	}
	
	public void onAdClosed() {
		mEventListener.onAdClosed();
	}
	
	public void onAdFailedToLoad(int error) {
		mEventListener.onAdFailedToLoad(error);
	}
	
	public void onAdLeftApplication() {
		mEventListener.onAdLeftApplication();
	}
	
	public void onAdOpened() {
		mEventListener.onAdOpened();
	}
	
	public Bundle getExtras() {
		return mEventExtras;
	}
	
	public String getServerParameter() {
		return mServerParameter;
	}
	
	/**
	 * Reads from the stored extras bundle, so it throws if that bundle is null; a missing key
	 * yields null.
	 */
	public String getExtraString(String key) {
		return mEventExtras.getString(key);
	}

}
