/*
 * Runs a small HTTP server on port 8080 that lets a browser list and download the app's saved .mp4
 * recordings. startService2 requires a Wi-Fi connection and a non-empty local IP, registers four
 * GET routes (the index page, a bundled script asset, a JSON file list and file downloads), then
 * listens and sets running. The index page is picked by the app locale. The list route hands out
 * absolute paths, which the download route receives back after its "/files" prefix. stopService
 * stops both server objects and clears running, and both methods lock the one shared instance.
 */
package com.garlerix.screen.record.tools;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.dream.era.common.language.LocaleContract;
import com.dream.era.common.language.MultiLanguages;
import com.dream.era.common.utils.Logger;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;
import com.garlerix.screen.record.utils.ScrUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiShareHelper {

    private static final String TAG = "WifiShareHelper";

    /**
     * The port the share server listens on, on every address of this machine.
     */
    public static final int PORT = 8080;

    /**
     * Set true only after listen in startService2 and cleared in stopService's finally block;
     * volatile so threads that do not take the lock still see the latest value.
     */
    public volatile boolean running;

    public AsyncHttpServer server;

    public AsyncServer asyncServer;

    /**
     * Holder class: its static block runs on the first getInstance call, so the helper and its two
     * server objects are created once, under the class loader's initialization lock.
     */
    public static final class Singleton {

        public static final WifiShareHelper instance;

        static {
            WifiShareHelper instance1 = new WifiShareHelper();
            instance1.server = new AsyncHttpServer();
            instance1.asyncServer = new AsyncServer();
            instance = instance1;
        }
    }

    public static WifiShareHelper getInstance() {
        return Singleton.instance;
    }

    /**
     * Returns whether the server is running after the call. A null activity or an already running
     * server returns the current flag unchanged. No Wi-Fi or an empty IP calls stopService and
     * returns false. The IP is only tested here: listen below is given the port alone.
     */
    public final synchronized boolean startService2(Activity context) {
        if (context == null) {
            return running;
        }
        if (running) {
            Logger.d(TAG, "startService() 已经开启，return");
            return running;
        }
        if (!isWifiConnected(context)) {
            Logger.d(TAG, "startService() wifi 不能用，停止服务，return");
            stopService();
            return false;
        }
        String ip = getLocalIp(context);
        if (TextUtils.isEmpty(ip)) {
            Logger.d(TAG, "startService() ip地址为空了，停止服务，return");
            stopService();
            return false;
        }
        HttpServerRequestCallback requestCallback3 = new HttpServerRequestCallback() {
            @Override
            public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                Logger.d(TAG, "onRequest() /static/jquery-3.7.1.min.js called;");

                try {
                    String path = request.getPath();
                    // Turns the request path into an asset name by decoding "%20", dropping the
                    // leading slash and cutting any query, so "/static/jquery-3.7.1.min.js?v=2"
                    // becomes "static/jquery-3.7.1.min.js".
                    String pathFilter = path.replace("%20", " ");
                    if (pathFilter.startsWith("/")) {
                        pathFilter = pathFilter.substring(1);
                    }
                    if (pathFilter.indexOf("?") > 0) {
                        pathFilter = pathFilter.substring(0, pathFilter.indexOf("?"));
                    }
                    AsyncHttpServerResponse resp = response;
                    resp.setContentType("application/javascript");
                    // available() is used as the stream length; a missing asset throws and falls
                    // into the 404 branch below.
                    BufferedInputStream bis = new BufferedInputStream(context.getAssets().open(pathFilter));
                    resp.sendStream(bis, bis.available());
                } catch (Throwable e) {
                    Logger.e(TAG, e.getLocalizedMessage(), e);
                    response.code(404);
                    response.end();
                }
            }
        };
        server.get("/static/jquery-3.7.1.min.js", requestCallback3);
        HttpServerRequestCallback requestCallback1 = new HttpServerRequestCallback() {
            @Override
            public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                Logger.d(TAG, "onRequest() / called;");
                try {
                    // getIndexContent2 returns an empty string on any failure instead of throwing,
                    // so a read error sends an empty page rather than reaching the 500 branch.
                    String str = getIndexContent2(WifiShareHelper.this, context);
                    response.send(str);
                } catch (Throwable e) {
                    Logger.e(TAG, e.getLocalizedMessage(), e);
                    response.code(500);
                    response.end();
                }
            }
        };
        server.get("/", requestCallback1);
        HttpServerRequestCallback requestCallback5 = new HttpServerRequestCallback() {
            @Override
            public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                String path = request.getPath();
                // The page links each file as "/files/" + its absolute path.
                path = path.substring("/files".length());
                Logger.d(TAG, "onRequest() /files/.* called; path: " + path);
                try {
                    // Decoding turns "/storage/a%20b.mp4" into "/storage/a b.mp4"; if decoding
                    // fails, the raw path is used as it is.
                    path = URLDecoder.decode(path, "utf-8");
                } catch (Throwable e) {
                    Logger.e(TAG, e.getLocalizedMessage(), e);
                }

                File file = new File(path);
                // A file is served only when its canonical path lies under the save directory and
                // names an existing regular file. Anything else, including a path whose ".."
                // resolves outside, gets 404 with "Not found!".
                if (isInsideDir(ScrUtils.getSaveDir(context), file) && file.exists() && file.isFile()) {
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        response.sendStream(fis, fis.available());
                        Logger.d(TAG, "sendStream() ");
                    } catch (Throwable e) {
                        Logger.e(TAG, e.getLocalizedMessage(), e);
                    }
                } else {
                    Logger.d(TAG, "onRequest() /files/.* code(404).send");
                    response.code(404);
                    response.send("Not found!");
                }
            }
        };
        server.get("/files/.*", requestCallback5);

        HttpServerRequestCallback requestCallback4 = new HttpServerRequestCallback() {
            @Override
            public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                Logger.d(TAG, "onRequest() /files called;");

                // Builds a JSON array of {name, path} for each regular file directly in the save
                // directory whose name ends in ".mp4". Subdirectories and other extensions are
                // left out, and a null listing still sends "[]".
                JSONArray array = new JSONArray();
                File dir = ScrUtils.getSaveDir(context);
                try {
                    Logger.d(TAG, "dir: " + dir);
                    String[] filePaths = dir.list();
                    if (filePaths != null) {
                        for (String filename : filePaths) {
                            File file = new File(dir, filename);
                            if (file.exists() && file.isFile() && file.getName().endsWith(".mp4")) {
                                try {
                                    JSONObject o = new JSONObject();
                                    o.put("name", filename);
                                    o.put("path", file.getAbsolutePath());
                                    array.put(o);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    Logger.d(TAG, "array: " + array.toString());
                    response.send(array.toString());
                } catch (Throwable e) {
                    Logger.e(TAG, e.getLocalizedMessage(), e);
                }
            }
        };
        server.get("/files", requestCallback4);
        // Listening starts only after every route is added, and running is set only once listen
        // returns.
        server.listen(asyncServer, PORT);

        running = true;
        return running;
    }

    /**
     * Compares canonical paths, so ".", ".." and symbolic links are resolved before the prefix
     * test. The trailing separator keeps a sibling such as "/sdcard/Movies2/a.mp4" from matching
     * base "/sdcard/Movies", and the directory itself fails too. A null argument or an IOException
     * gives false.
     */
    private static boolean isInsideDir(File dir, File file) {
        if (dir == null || file == null) {
            return false;
        }
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            Logger.e(TAG, e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * Stops the HTTP server and then the AsyncServer, logging each failure without rethrowing; the
     * finally block clears running even if something escapes.
     */
    public final synchronized void stopService() {
        try {
            if (server != null) {
                try {
                    server.stop();
                } catch (Throwable e) {
                    Logger.e(TAG, e.getLocalizedMessage(), e);
                }
            }
            if (asyncServer != null) {
                try {
                    asyncServer.stop();
                } catch (Throwable e) {
                    Logger.e(TAG, e.getLocalizedMessage(), e);
                }
            }
        } finally {
            running = false;
        }
    }

    /**
     * Loads index.html when the app locale's string equals the Simplified Chinese locale's string,
     * otherwise index_en.html. It reads the whole file in 10 KB chunks and decodes it as UTF-8.
     * Any failure is logged and gives an empty string, and the stream is closed in every case.
     */
    public static String getIndexContent2(WifiShareHelper helper, Activity context) {
        Logger.d(TAG, "getIndexContent() called;");
        BufferedInputStream bis = null;
        try {
            if (LocaleContract.getSimplifiedChineseLocal().toString().equals(MultiLanguages.getLocale().toString())) {
                bis = new BufferedInputStream(context.getAssets().open("index.html"));
            } else {
                bis = new BufferedInputStream(context.getAssets().open("index_en.html"));

            }
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024 * 10];
            int i = 0;
            // read returns -1 at end of stream, which ends the loop.
            while ((i = bis.read(bytes)) > 0) {
                os.write(bytes, 0, i);
            }
            String content = new String(os.toByteArray(), "utf-8");
            return content;
        } catch (Throwable e) {
            Logger.e(TAG, e.getLocalizedMessage(), e);
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    Logger.e(TAG, e.getLocalizedMessage(), e);
                }
            }
        }
        return "";
    }

    public static String getLocalIp(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            StringBuilder sb = new StringBuilder();

            try {
                sb.append(ipAddress & 0xFF).append(".").append((ipAddress >> 8) & 0xFF).append(".").append((ipAddress >> 16) & 0xFF).append(".").append((ipAddress >> 24) & 0xFF);
            } catch (Throwable e) {
                Logger.e(TAG, e.getLocalizedMessage(), e);
            }
            return sb.toString();
        } catch (Throwable e) {
            Logger.e(TAG, e.getLocalizedMessage(), e);
        }
        return "";
    }

    /**
     * True only when the Wi-Fi radio reports WIFI_STATE_ENABLED and the TYPE_WIFI NetworkInfo is
     * connected. A null context, any other state, or an exception such as a null NetworkInfo gives
     * false.
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            int wifiState = wifiManager.getWifiState();
            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                return networkInfo.isConnected();
            }
        } catch (Throwable e) {
            Logger.e(TAG, e.getLocalizedMessage(), e);
        }
        return false;
    }
}
