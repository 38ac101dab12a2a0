/*
 * Receives the interstitial requests, show calls and lifecycle events that the custom event
 * forwards.
 */
package valleto.admobextra;

public interface AdMobCustomInterstitialCallBack {
	
	public void requestInterstitialAd(AdMobCustomInterstitialRequest request);
	
	public void showInterstitial();
	
	public void onDestroy();

	public void onPause();

	public void onResume();
	
}
