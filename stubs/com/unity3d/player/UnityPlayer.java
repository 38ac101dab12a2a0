/*
 * A plain stand-in for Unity's player, which the game provides at run time. It holds only the one
 * member that this library reads; it is compiled with the library and left out of its jar.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

	/** The game's activity; Unity sets it. */
	public static Activity currentActivity;
}
