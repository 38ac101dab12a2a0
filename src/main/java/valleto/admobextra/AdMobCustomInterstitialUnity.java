/*
 * Adapts the mediation custom-interstitial hooks to a single static receiver set with setCallBack.
 * Each hook posts a runnable to the current Unity activity's UI thread. The runnable forwards the
 * call only if a receiver is set when it runs; otherwise the call is dropped. A request wraps the
 * listener, server parameter and extras into a new request object.
 */
package valleto.admobextra;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.unity3d.player.UnityPlayer;

public class AdMobCustomInterstitialUnity implements CustomEventInterstitial {

	/**
	 * Static, so one receiver serves every instance, and each later setCallBack call replaces it.
	 */
	private static AdMobCustomInterstitialCallBack mCallBack = null;
	
	public static void setCallBack(AdMobCustomInterstitialCallBack callback) {
		mCallBack = callback;
		System.out.println("CallBack SET!");
	}
	
	@Override
	public void requestInterstitialAd(final Context context, 
			final CustomEventInterstitialListener customEventInterstitialListener,
			final String serverParameter, final MediationAdRequest mediationAdRequest, final Bundle customEventExtras) {
		
		// The context and mediation request arguments are not passed on, and with no receiver the
		// listener gets no load or failure event.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (mCallBack != null) { 
					mCallBack.requestInterstitialAd(new AdMobCustomInterstitialRequest(customEventInterstitialListener, serverParameter, customEventExtras));
				}				
			}
		});
	}

	@Override
	public void showInterstitial() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (mCallBack != null) {
					mCallBack.showInterstitial();
				}				
			}
		}); 
	}
	
	@Override
	public void onDestroy() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() { 
				if (mCallBack != null) {
					mCallBack.onDestroy();
				}				
			}
		});
	}
	
	@Override
	public void onPause() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() { 
				if (mCallBack != null) {
					mCallBack.onPause();
				}				
			}
		});
	}
	
	@Override
	public void onResume() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() { 
				if (mCallBack != null) {
					mCallBack.onResume();
				}				
			}
		});
	}
}
