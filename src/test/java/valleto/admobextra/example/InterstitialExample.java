/*
 * An example, not a test: it plays the two hosts of the library. It is the Unity game (it sets
 * UnityPlayer.currentActivity and registers a callback, as the game's C# does) and the ad SDK's
 * mediation (it creates the adapter by class name and calls it). Run it with
 * mvn -B test -Dtest=InterstitialExample
 */
package valleto.admobextra.example;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valleto.admobextra.AdMobCustomInterstitialCallBack;
import valleto.admobextra.AdMobCustomInterstitialRequest;
import valleto.admobextra.AdMobCustomInterstitialUnity;

@RunWith(RobolectricTestRunner.class)
public class InterstitialExample {

	@Test
	public void run() throws Exception {
		// The game: Unity sets its activity, and the C# script registers its callback.
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		AdMobCustomInterstitialUnity.setCallBack(new AdMobCustomInterstitialCallBack() {
			private AdMobCustomInterstitialRequest mRequest;

			public void requestInterstitialAd(AdMobCustomInterstitialRequest request) {
				mRequest = request;
				System.out.println("game: requestInterstitialAd, server parameter " + request.getServerParameter()
						+ ", extra zone " + request.getExtraString("zone"));
				request.onAdLoaded();
			}

			public void showInterstitial() {
				System.out.println("game: showInterstitial");
				mRequest.onAdOpened();
				mRequest.onAdClosed();
			}

			public void onDestroy() { System.out.println("game: onDestroy"); }

			public void onPause() { System.out.println("game: onPause"); }

			public void onResume() { System.out.println("game: onResume"); }
		});

		// The ad SDK: mediation creates the custom event by its class name and calls it.
		CustomEventInterstitial adapter = (CustomEventInterstitial) Class
				.forName("valleto.admobextra.AdMobCustomInterstitialUnity").getDeclaredConstructor().newInstance();
		Bundle extras = new Bundle();
		extras.putString("zone", "lobby");
		adapter.requestInterstitialAd(UnityPlayer.currentActivity, new CustomEventInterstitialListener() {
			public void onAdLoaded() { System.out.println("mediation: onAdLoaded"); }

			public void onAdFailedToLoad(int error) { System.out.println("mediation: onAdFailedToLoad " + error); }

			public void onAdOpened() { System.out.println("mediation: onAdOpened"); }

			public void onAdClicked() { System.out.println("mediation: onAdClicked"); }

			public void onAdClosed() { System.out.println("mediation: onAdClosed"); }

			public void onAdLeftApplication() { System.out.println("mediation: onAdLeftApplication"); }
		}, "interstitial-unit", null, extras);
		adapter.showInterstitial();
		adapter.onPause();
		adapter.onResume();
		adapter.onDestroy();
	}
}
