/*
 * Receives the outcome of a media3 Transformer export for VideoEditingService. On completion it
 * logs a one-line summary with the operation label, conversion processes, optimization result,
 * byte count and elapsed time. It then asks the service whether to finalize and, if so, launches
 * the finalization coroutine in the service scope. On error it logs the error code with its cause
 * and marks the export as failed on the service.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.transformer.Composition;
import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ExportResult;
import androidx.media3.transformer.Transformer;

import com.zenratia.irecordscreen.media.editing.VideoEditingService;

public final class ExportCallback implements Transformer.Listener {

    public final CompressRequestInfo operation;
    public final InputSource source;
    public final VideoEditingService service;

    public ExportCallback(CompressRequestInfo operation, InputSource source, VideoEditingService service) {
        this.operation = operation;
        this.source = source;
        this.service = service;
    }

    @Override
    public final void onCompleted(Composition composition, ExportResult result) {
        // Any null argument throws here, before anything is logged.
        composition.getClass();
        result.getClass();
        // Bitrate, output size and encoder details are added only for compress requests; other
        // operations log without them.
        String logMetadata = this.operation instanceof CompressRequest
                ? ", sourceBytes=" + this.source.getPath().length() + ", requestedVideoBitrate=" + ((CompressRequest) this.operation).settings.videoBitrate + ", actualVideoBitrate=" + result.averageVideoBitrate + ", actualAudioBitrate=" + result.averageAudioBitrate + ", outputSize=" + result.width + "x" + result.height + ", videoEncoder=" + result.videoEncoderName + ", audioEncoder=" + result.audioEncoderName
                : "";
        String logFormatted = OperationLabels.labelOf(this.operation);
        int classInitToken = VideoEditingService.classInitToken;
        Number startedAt = this.service.exportStartedAt;
        long elapsedMs;
        // If the service holds no start time, elapsed time is logged as 0 and nothing fails.
        if (startedAt != null) {
            elapsedMs = SystemClock.elapsedRealtime() - startedAt.longValue();
        } else {
            elapsedMs = 0L;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("transformer: completed, operation=").append(logFormatted).append(", videoProcess=").append(result.videoConversionProcess).append(", audioProcess=");
        TextHelpers.appendFourParts(sb, result.audioConversionProcess, ", optimization=", result.optimizationResult, ", bytes=");
        sb.append(result.fileSizeBytes).append(logMetadata).append(", elapsedMs=").append(elapsedMs);
        VendorSettingsHelper.logInfo("VideoEditService", sb.toString());
        // The finalization coroutine is launched only when the service accepts finalization for
        // this operation; otherwise the callback ends after logging.
        if (!this.service.startFinalization(this.operation)) {
            return;
        }
        Coroutines.launch(this.service.scope, null, null, new LaunchCoroutine(this.service, this.operation, this.source, null, 20), 3);
    }

    @Override
    public final void onError(Composition composition, ExportResult result, ExportException exception) {
        composition.getClass();
        result.getClass();
        exception.getClass();
        VendorSettingsHelper.logErrorWithCause("VideoEditService", "transformer: failed, code=" + exception.errorCode, exception);
        int classInitToken = VideoEditingService.classInitToken;
        // The error reaches the service only as the generic EXPORT_FAILED code; the error code and
        // cause appear only in the log.
        this.service.failExport(ExportError.EXPORT_FAILED);
    }
}
