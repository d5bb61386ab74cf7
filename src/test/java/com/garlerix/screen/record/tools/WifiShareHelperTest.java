package com.garlerix.screen.record.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ui.WiFiShareActivity;
import com.garlerix.screen.record.utils.TestVideos;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

/** Wi-Fi share: the page opens the server, a browser on this machine lists and downloads the videos. */
@RunWith(RobolectricTestRunner.class)
public class WifiShareHelperTest {
    private static final String BASE = "http://127.0.0.1:" + WifiShareHelper.PORT;
    private File video;

    @Before
    public void setUp() throws Exception {
        TestVideos.consent();
        video = TestVideos.make("share me.mp4", 1, System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        WifiShareHelper.getInstance().stopService();
    }

    /** The device part: Wi-Fi on and connected, this machine's loopback as its address. */
    private void wifiConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private WiFiShareActivity openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WiFiShareActivity.class).putExtra("key_default_status", "key_status_open");
        return Robolectric.buildActivity(WiFiShareActivity.class, intent).setup().get();
    }

    /** GET from this machine; the server binds asynchronously, so a refused connection is retried for a while. */
    private static HttpURLConnection get(String path) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (true) {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(5000);
            try {
                c.getResponseCode();
                return c;
            } catch (java.net.ConnectException e) {
                if (System.nanoTime() > end) throw e;
                Thread.sleep(50);
            }
        }
    }

    private static byte[] body(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    @Test
    public void serverListsAndServesVideosUntilClosed() throws Exception {
        wifiConnected();
        WiFiShareActivity page = openPage();
        assertEquals(page.getString(R.string.wifi_share_running), page.binding.tvStatus.getText().toString());
        assertEquals(BASE, page.binding.tvAddress.getText().toString());

        JSONArray files = new JSONArray(new String(body(get("/files")), "UTF-8"));
        assertEquals(1, files.length());
        assertEquals("share me.mp4", files.getJSONObject(0).getString("name"));
        String path = files.getJSONObject(0).getString("path");
        HttpURLConnection download = get("/files" + URLEncoder.encode(path, "UTF-8").replace("%2F", "/").replace("+", "%20"));
        assertEquals(200, download.getResponseCode());
        assertEquals(video.length(), body(download).length);
        assertTrue(new String(body(get("/")), "UTF-8").contains("<html"));

        TestVideos.tap(page.binding.tvSwitch);
        assertFalse(WifiShareHelper.getInstance().running);
        assertEquals(page.getString(R.string.wifi_share_closed), page.binding.tvStatus.getText().toString());
    }

    @Test
    public void filesOutsideTheVideoFolderAreRefused() throws Exception {
        wifiConnected();
        openPage();
        File outside = new File(video.getParentFile().getParentFile(), "secret.txt");
        java.nio.file.Files.write(outside.toPath(), new byte[]{1, 2, 3});
        assertEquals(404, get("/files" + outside.getAbsolutePath()).getResponseCode());
        assertEquals(404, get("/files" + video.getParentFile().getAbsolutePath() + "/../secret.txt").getResponseCode());
    }

    @Test
    public void withoutWifiTheServerStaysClosed() {
        WiFiShareActivity page = openPage();
        assertFalse(WifiShareHelper.getInstance().running);
        assertEquals(page.getString(R.string.wifi_share_no_wifi), ShadowToast.getTextOfLatestToast());
        assertEquals(page.getString(R.string.wifi_share_closed), page.binding.tvStatus.getText().toString());
    }
}
