/*
 * Robolectric tests drive AdMobCustomInterstitialUnity as the ad SDK would, with a recording game
 * callback and a recording mediation listener. They check that requests, show and lifecycle calls
 * reach the statically registered callback, and that the request object relays the game's ad
 * events back to the listener in order. They also check that calls made on another thread arrive
 * only once the main looper runs, and that a request with no callback is dropped.
 */
package valleto.admobextra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobCustomInterstitialUnityTest {

	/** What the game's callback heard, and on which thread. */
	private static class GameCallBack implements AdMobCustomInterstitialCallBack {
		final List<String> calls = new ArrayList<String>();
		final List<Thread> threads = new ArrayList<Thread>();
		AdMobCustomInterstitialRequest request;

		/**
		 * Both lists grow together, so calls.get(i) was heard on threads.get(i).
		 */
		private void heard(String call) {
			calls.add(call);
			threads.add(Thread.currentThread());
		}

		public void requestInterstitialAd(AdMobCustomInterstitialRequest request) {
			this.request = request;
			heard("request");
		}

		public void showInterstitial() { heard("show"); }

		public void onDestroy() { heard("destroy"); }

		public void onPause() { heard("pause"); }

		public void onResume() { heard("resume"); }
	}

	/** What the ad SDK's listener heard. */
	private static class MediationListener implements CustomEventInterstitialListener {
		final List<String> events = new ArrayList<String>();

		public void onAdLoaded() { events.add("loaded"); }

		public void onAdFailedToLoad(int error) { events.add("failed " + error); }

		public void onAdOpened() { events.add("opened"); }

		public void onAdClicked() { events.add("clicked"); }

		public void onAdClosed() { events.add("closed"); }

		public void onAdLeftApplication() { events.add("left"); }
	}

	private final MediationListener listener = new MediationListener();
	private CustomEventInterstitial adapter;

	@Before
	public void setUp() throws Exception {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		// The callback is static and shared by every adapter, so it is cleared here to keep one
		// test's callback out of the next.
		AdMobCustomInterstitialUnity.setCallBack(null);
		// The adapter is built from its class name through the no-argument constructor, so that
		// constructor must exist and be reachable.
		adapter = (CustomEventInterstitial) Class.forName("valleto.admobextra.AdMobCustomInterstitialUnity")
				.getDeclaredConstructor().newInstance();
	}

	private void request(CustomEventInterstitial adapter, Bundle extras) {
		// The fourth argument is null; "unit-7" is the server parameter that getServerParameter
		// must return.
		adapter.requestInterstitialAd(UnityPlayer.currentActivity, listener, "unit-7", null, extras);
	}

	@Test
	public void requestReachesCallbackAndGameEventsReachListener() {
		GameCallBack game = new GameCallBack();
		AdMobCustomInterstitialUnity.setCallBack(game);
		Bundle extras = new Bundle();
		extras.putString("zone", "lobby");

		request(adapter, extras);

		assertEquals(Arrays.asList("request"), game.calls);
		assertEquals("unit-7", game.request.getServerParameter());
		// assertSame checks that the request holds the very Bundle passed in, not an equal one.
		assertSame(extras, game.request.getExtras());
		assertEquals("lobby", game.request.getExtraString("zone"));

		game.request.onAdLoaded();
		game.request.onAdFailedToLoad(3);
		game.request.onAdOpened();
		game.request.onAdClicked();
		game.request.onAdClosed();
		game.request.onAdLeftApplication();
		assertEquals(Arrays.asList("loaded", "failed 3", "opened", "clicked", "closed", "left"), listener.events);
	}

	@Test
	public void showAndLifecycleReachCallback() {
		GameCallBack game = new GameCallBack();
		AdMobCustomInterstitialUnity.setCallBack(game);

		adapter.showInterstitial();
		adapter.onPause();
		adapter.onResume();
		adapter.onDestroy();

		assertEquals(Arrays.asList("show", "pause", "resume", "destroy"), game.calls);
	}

	@Test
	public void callFromAnotherThreadRunsOnMainThreadOnceLooperRuns() throws Exception {
		GameCallBack game = new GameCallBack();
		AdMobCustomInterstitialUnity.setCallBack(game);

		Thread sdkThread = new Thread(new Runnable() {
			public void run() {
				request(adapter, new Bundle());
				adapter.showInterstitial();
			}
		});
		sdkThread.start();
		sdkThread.join();
		// Right after join nothing has been heard, because the calls were queued for the main
		// looper rather than run on sdkThread.
		assertTrue(game.calls.isEmpty());

		// Idling runs the queued tasks in posting order, which gives "request" before "show".
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("request", "show"), game.calls);
		for (Thread thread : game.threads) {
			assertSame(Looper.getMainLooper().getThread(), thread);
		}
	}

	@Test
	public void withoutCallbackRequestIsDroppedAndLaterCallbackReplacesForAllAdapters() {
		request(adapter, new Bundle());
		// With no callback the request is dropped; the listener does not even hear a failure.
		assertTrue(listener.events.isEmpty());

		GameCallBack first = new GameCallBack();
		GameCallBack second = new GameCallBack();
		AdMobCustomInterstitialUnity.setCallBack(first);
		AdMobCustomInterstitialUnity.setCallBack(second);
		// This adapter is created after the callback is set, while the first one was created when
		// it was null, yet both reach second, so the callback is read at call time.
		CustomEventInterstitial otherAdapter = new AdMobCustomInterstitialUnity();
		request(adapter, new Bundle());
		request(otherAdapter, new Bundle());

		assertTrue(first.calls.isEmpty());
		assertEquals(Arrays.asList("request", "request"), second.calls);
	}

	@Test
	public void extraStringIsNullForAbsentKeyAndThrowsWithoutExtras() {
		GameCallBack game = new GameCallBack();
		AdMobCustomInterstitialUnity.setCallBack(game);

		request(adapter, new Bundle());
		assertNull(game.request.getExtraString("missing"));

		request(adapter, null);
		final AdMobCustomInterstitialRequest withoutExtras = game.request;
		assertNull(withoutExtras.getExtras());
		// Null extras stay null, and getExtraString then throws instead of returning null.
		assertThrows(NullPointerException.class, () -> withoutExtras.getExtraString("zone"));
	}
}
