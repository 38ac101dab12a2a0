/*
 * Checks that both Manifest classes give the same C2D_MESSAGE permission string.
 */
package valleto.admobextra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ManifestTest {

	@Test
	public void bothManifestsHoldTheSamePermission() {
		assertEquals(com.sec.android.iap.lib.Manifest.permission.C2D_MESSAGE, Manifest.permission.C2D_MESSAGE);
	}
}
