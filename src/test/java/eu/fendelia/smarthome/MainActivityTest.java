/*
 * Launches MainActivity under Robolectric and checks that the bridge's WebView has loaded the
 * local address.
 */
package eu.fendelia.smarthome;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void loadsBundledWebApp() {
    // setupActivity runs create, start and resume first, so the WebView exists before its URL is
    // read.
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
  }
}
