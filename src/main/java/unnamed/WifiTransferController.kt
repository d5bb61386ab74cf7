/*
 * Runs a local HTTP session for devices on the same Wi-Fi network and publishes its progress as a
 * read-only TransferState flow. start checks the local network permission, finds an IPv4 Wi-Fi
 * address, then builds and prepares a WifiTransferHttpServer with the repository snapshot, three
 * bundled web assets and a fresh numeric token, and registers a Wi-Fi network callback.
 * stopInternal undoes these steps and records why the session ended. start and stop take one mutex
 * and share the server, token, serverPort and callbackRegistered fields. refreshState re-checks
 * permission and network, ending a live session when either is gone.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import java.net.BindException
import java.net.Inet4Address
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class WifiTransferController(
    private val context: Context,
    private val repository: VideoRepository,
) {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    /**
     * SupervisorJob keeps one failed child, such as a refresh launched by a server callback, from
     * cancelling the other launched coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serializes start and stop so that two callers cannot both build a server or tear down the
     * same one.
     */
    private val mutex = Mutex()
    private val state = MutableStateFlow(TransferState())
    /**
     * Non-null only while a session is running; it is set at the end of a successful start and
     * cleared first thing in stopInternal.
     */
    private var server: WifiTransferHttpServer? = null
    /**
     * Holds the current session's access token, or an empty string when there is no session;
     * refreshState builds no URL while this is empty.
     */
    private var token = ""
    private var serverPort = 0
    /**
     * Guards against registering networkCallback twice and lets stopInternal unregister it only
     * when it was registered.
     */
    private var callbackRegistered = false
    val uiState = state.asStateFlow()
    /**
     * Receives this controller so that Wi-Fi network events can reach it.
     */
    private val networkCallback = NetworkCallback(this)

    companion object {
        fun buildUrl(
            port: Int,
            host: String,
            token: String,
        ): String {
            val encodedToken =
                URLEncoder
                    .encode(token, StandardCharsets.UTF_8.name())
                    .replace("+", "%20")
            return "http://$host:$port/?token=$encodedToken"
        }
    }

    private fun findWifiAddress(): WifiAddress? =
        runCatching {
            // Scans every network and takes the first one that passes all filters, so with several
            // Wi-Fi networks the order of allNetworks decides which address is used.
            connectivityManager.allNetworks
                .asSequence()
                .mapNotNull { network ->
                    val caps = connectivityManager.getNetworkCapabilities(network) ?: return@mapNotNull null
                    // Networks without Wi-Fi transport, such as cellular, are skipped even when
                    // they have a usable address.
                    if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return@mapNotNull null
                    }
                    val properties = connectivityManager.getLinkProperties(network) ?: return@mapNotNull null
                    // Takes the first IPv4 address that is not the wildcard, loopback or
                    // link-local address. A network with only IPv6 or such addresses yields null
                    // and is skipped.
                    properties.linkAddresses
                        .asSequence()
                        .map { it.address }
                        .filterIsInstance<Inet4Address>()
                        .firstOrNull { !it.isAnyLocalAddress && !it.isLoopbackAddress && !it.isLinkLocalAddress }
                        ?.hostAddress
                }.map(::WifiAddress)
                .firstOrNull()
        }.onFailure {
            VendorSettingsHelper.log2(Log.WARN, "WifiTransferController", "network: read failed", it)
        }.getOrNull()

    /**
     * Reads all three files into memory on every start. A missing asset throws inside start's try
     * block and is reported as SERVER_START_FAILED.
     */
    private fun loadAssets(): WebAssets =
        WebAssets(
            html = context.assets.open("wifi_transfer/index.html").use { it.readBytes() },
            js = context.assets.open("wifi_transfer/app.js").use { it.readBytes() },
            css = context.assets.open("wifi_transfer/style.css").use { it.readBytes() },
        )

    /**
     * Starts without waiting; the Boolean result of start is dropped, and callers see the outcome
     * only through uiState.
     */
    fun launchStart() {
        scope.launch {
            start()
        }
    }

    suspend fun refreshState() {
        // The local network permission only exists from API level 37 on.
        val permissionState =
            if (Build.VERSION.SDK_INT >= 37) {
                Toggle.checkPermission(context, "android.permission.ACCESS_LOCAL_NETWORK")
            } else {
                PackageManager.PERMISSION_GRANTED
            }
        // Without the permission, a running session is stopped. When no server is running, the
        // state is left exactly as it was.
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            if (server != null) {
                VendorSettingsHelper.logWarn(
                    "WifiTransferController",
                    "permission: revoked, stopping active session",
                )
                stopInternal(StopReason.PERMISSION_REVOKED)
            }
            return
        }

        // With no Wi-Fi address, a running session is stopped as NETWORK_LOST. Otherwise only the
        // active flag, URL and token are cleared, so the current status and failure stay.
        val wifi = findWifiAddress()
        if (wifi == null) {
            if (server != null) {
                VendorSettingsHelper.logWarn("WifiTransferController", "network: unavailable, stopping active session")
                stopInternal(StopReason.NETWORK_LOST)
            } else {
                state.update { it.copy(active = false, url = "", token = "") }
            }
            return
        }
        val (host) = wifi
        val activeServer = server
        state.update {
            it.copy(
                active = true,
                token = host,
                videoCount = repository.snapshot().size,
                url = if (activeServer == null || token.isEmpty()) "" else buildUrl(serverPort, host, token),
            )
        }
    }

    private fun registerNetworkCallback() {
        // Makes registration idempotent across repeated starts.
        if (callbackRegistered) {
            return
        }
        val request =
            NetworkRequest
                .Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
        runCatching {
            connectivityManager.registerNetworkCallback(request, networkCallback)
            // Set only after registration succeeds, so a failed registration leaves the flag false
            // and a later start tries again.
            callbackRegistered = true
        }.onFailure {
            VendorSettingsHelper.log2(Log.WARN, "WifiTransferController", "network callback registration failed", it)
        }
    }

    /**
     * Changes only status and failure; the URL and other fields keep whatever values they held
     * before.
     */
    fun reportLaunchFailure() {
        state.update {
            it.copy(
                status = SessionStatus.FAILED,
                failure = FailureReason.SERVICE_START_NOT_ALLOWED,
            )
        }
        VendorSettingsHelper.logError("WifiTransferController", "service launch failed")
    }

    suspend fun start(): Boolean =
        mutex.withLock {
            // A second start while one is running changes nothing and still reports success.
            if (state.value.isRunning) {
                VendorSettingsHelper.logInfo("WifiTransferController", "start: ignored already running")
                return true
            }
            VendorSettingsHelper.logInfo("WifiTransferController", "start: requested")
            // STARTING is published before the checks, clearing any earlier failure so observers
            // do not keep showing it.
            state.value = state.value.copy(status = SessionStatus.STARTING, failure = null)
            val permissionState =
                if (Build.VERSION.SDK_INT >= 37) {
                    Toggle.checkPermission(context, "android.permission.ACCESS_LOCAL_NETWORK")
                } else {
                    PackageManager.PERMISSION_GRANTED
                }
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                // Replacing the whole state, rather than copying it, also drops any URL, token and
                // count from an earlier session.
                state.value =
                    TransferState(
                        status = SessionStatus.FAILED,
                        failure = FailureReason.LOCAL_NETWORK_PERMISSION_DENIED,
                    )
                VendorSettingsHelper.logWarn(
                    "WifiTransferController",
                    "start: rejected reason=LOCAL_NETWORK_PERMISSION_DENIED",
                )
                return false
            }
            val wifi = findWifiAddress()
            if (wifi == null) {
                state.value =
                    TransferState(
                        status = SessionStatus.FAILED,
                        failure = FailureReason.WIFI_DISCONNECTED,
                    )
                VendorSettingsHelper.logWarn(
                    "WifiTransferController",
                    "start: rejected reason=WIFI_DISCONNECTED",
                )
                return false
            }
            // Refreshes the repository before the server reads repository::snapshot and before the
            // video counts below are taken.
            repository.refresh()
            val (host) = wifi
            // nextInt(10000) gives a value from 0 to 9999, which is passed to TextPadding.leftPad
            // with width 4.
            val newToken = TextPadding.leftPad(4, SecureRandom().nextInt(10000).toString())
            var newServer: WifiTransferHttpServer? = null
            val port =
                try {
                    newServer =
                        WifiTransferHttpServer(
                            token = newToken,
                            assets = loadAssets(),
                            onDownloadStarted = { scope.launch { refreshState() } },
                            onDownloadFinished = { scope.launch { stop(StopReason.DOWNLOAD_FINISHED) } },
                            deletedResponses = repository::snapshot,
                        )
                    withContext(Dispatchers.IO) {
                        // prepare runs on the IO dispatcher, and its return value becomes the
                        // session port.
                        newServer.prepare()
                    }
                } catch (error: Throwable) {
                    // A failing cleanup must not hide the start error.
                    try {
                        newServer?.stop()
                    } catch (ignored: Throwable) {
                    }
                    val reason =
                        if (error is BindException) {
                            FailureReason.PORT_UNAVAILABLE
                        } else {
                            FailureReason.SERVER_START_FAILED
                        }
                    state.value =
                        TransferState(
                            status = SessionStatus.FAILED,
                            active = true,
                            token = host,
                            videoCount = repository.snapshot().size,
                            failure = reason,
                        )
                    VendorSettingsHelper.logErrorWithCause("WifiTransferController", "start: failed error=$reason", error)
                    return false
                }
            // The fields change only after prepare has succeeded, so a failed start leaves server
            // null and any earlier token untouched.
            token = newToken
            serverPort = port
            // newServer is always assigned when control reaches this line, because prepare runs
            // only after that assignment in the same try block.
            server = checkNotNull(newServer)
            // The callback is registered only once a server exists, and stopInternal unregisters
            // it.
            registerNetworkCallback()
            state.value =
                TransferState(
                    status = SessionStatus.RUNNING,
                    active = true,
                    token = host,
                    videoCount = repository.snapshot().size,
                    url = buildUrl(port, host, newToken),
                )
            VendorSettingsHelper.logInfo(
                "WifiTransferController",
                "start: completed port=$port, videoCount=${state.value.videoCount}",
            )
            true
        }

    suspend fun stop(reason: StopReason) {
        mutex.withLock {
            stopInternal(reason)
        }
    }

    private suspend fun stopInternal(reason: StopReason) {
        // Two paths follow: with no server, only the callback is cleaned up, and only a USER stop
        // changes the state.
        val activeServer = server
        if (activeServer == null) {
            if (callbackRegistered) {
                runCatching { connectivityManager.unregisterNetworkCallback(networkCallback) }
                callbackRegistered = false
            }
            if (reason == StopReason.USER) {
                state.value = state.value.copy(status = SessionStatus.STOPPED, url = "", failure = null)
            }
            return
        }
        VendorSettingsHelper.logInfo("WifiTransferController", "stop: requested reason=$reason")
        state.update {
            it.copy(status = SessionStatus.STOPPING)
        }
        // The server and token are cleared before the server is stopped, so a concurrent
        // refreshState builds no URL for a session that is shutting down.
        server = null
        token = ""
        // A server that fails to stop is logged, not rethrown, so unregistering the callback and
        // publishing the final state still happen.
        runCatching { activeServer.stop() }
            .onFailure { VendorSettingsHelper.logErrorWithCause("WifiTransferController", "stop: server cleanup failed", it) }
        if (callbackRegistered) {
            runCatching { connectivityManager.unregisterNetworkCallback(networkCallback) }
            callbackRegistered = false
        }
        // Checks Wi-Fi again so the stopped state shows whether a new session could start on this
        // network right away.
        val wifi = findWifiAddress()
        val failure =
            when (reason) {
                StopReason.USER -> null
                StopReason.DOWNLOAD_FINISHED -> null
                StopReason.NETWORK_LOST -> FailureReason.WIFI_DISCONNECTED
                StopReason.PERMISSION_REVOKED -> FailureReason.LOCAL_NETWORK_PERMISSION_DENIED
                StopReason.BACKGROUND_TIME_LIMIT -> FailureReason.FOREGROUND_TIME_LIMIT_REACHED
            }
        // The final state is built from scratch, so it carries no URL, and the count comes from a
        // fresh snapshot.
        state.value =
            TransferState(
                status = SessionStatus.STOPPED,
                active = wifi != null,
                token = wifi?.host.orEmpty(),
                videoCount = repository.snapshot().size,
                failure = failure,
            )
        VendorSettingsHelper.logInfo("WifiTransferController", "stop: completed reason=$reason")
    }
}
