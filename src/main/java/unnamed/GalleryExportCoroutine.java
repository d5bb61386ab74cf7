/*
 * Runs one of two file operations as a coroutine body, chosen by variant: 0 copies a named library
 * file into the device gallery, and any other value turns it into a shareable content URI. invoke
 * builds a fresh instance through create, which copies library, fileName and variant and stores
 * the scope argument, then runs invokeSuspend on it with Unit. invokeSuspend returns its result
 * directly without suspending. It looks the file up with MediaLibrary.findFile and yields a
 * success object or a FailureResult carrying an ImportError. Exceptions thrown by the export and
 * URI calls are caught and turned into error results.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Set;

public final class GalleryExportCoroutine extends ArityLambda implements Function2 {
    /**
     * Selects the branch in invoke, create and invokeSuspend; 0 is the gallery export, any other
     * value the share URI.
     */
    public final int variant;
    /**
     * Set by create from its second argument and read back as an ActionContext at the start of
     * invokeSuspend.
     */
    public Object scope;
    public final MediaLibrary library;
    public final String fileName;

    public GalleryExportCoroutine(MediaLibrary library, String fileName, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.library = library;
        this.fileName = fileName;
    }

    /**
     * Both switch arms are identical; the variant only matters later, inside invokeSuspend.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ActionContext actionContext = (ActionContext) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                return ((GalleryExportCoroutine) create(continuation, actionContext)).invokeSuspend(unit);
            default:
                return ((GalleryExportCoroutine) create(continuation, actionContext)).invokeSuspend(unit);
        }
    }

    /**
     * Each call returns a new instance that carries the same variant, so this one only serves as a
     * template and its scope is left untouched.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        int variant = this.variant;
        String fileName = this.fileName;
        MediaLibrary library = this.library;
        switch (variant) {
            case 0: {
                GalleryExportCoroutine coroutine = new GalleryExportCoroutine(library, fileName, continuation, 0);
                coroutine.scope = obj;
                return coroutine;
            }
            default: {
                GalleryExportCoroutine coroutine = new GalleryExportCoroutine(library, fileName, continuation, 1);
                coroutine.scope = obj;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        ImportError operationFailed = ImportError.OPERATION_FAILED;
        ImportError fileNotFound = ImportError.FILE_NOT_FOUND;
        String fileName = this.fileName;
        MediaLibrary library = this.library;
        Object obj2;
        switch (i) {
            case 0: {
                ActionContext actionContext = (ActionContext) this.scope;
                // Rethrows if the value this coroutine was resumed with is a failure, so the
                // export never runs after an upstream error.
                ResultKt.throwOnFailure(obj);
                VendorSettingsHelper.logInfo("MediaLibrary", "exportToGallery: requested");
                Set tracked = MediaLibrary.tracked;
                // A null result here ends both branches with FILE_NOT_FOUND before any permission
                // or storage work.
                File file = library.findFile(fileName);
                if (file == null) {
                    obj2 = new FailureResult(fileNotFound);
                    VendorSettingsHelper.logWarn("MediaLibrary", "exportToGallery: rejected error=FILE_NOT_FOUND");
                } else {
                    // Only API 28 and below need the legacy write permission; a nonzero
                    // checkSelfPermission result means it is not granted, so the export is refused
                    // up front instead of failing midway.
                    if (Build.VERSION.SDK_INT <= 28 && Toggle.checkSelfPermission(library.context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        obj2 = new FailureResult(ImportError.STORAGE_PERMISSION_REQUIRED);
                        VendorSettingsHelper.logWarn("MediaLibrary", "exportToGallery: rejected error=STORAGE_PERMISSION_REQUIRED");
                    } else {
                        // API 29 and above take the scoped export path and older devices the
                        // legacy one; anything either throws is wrapped as FailureResult2, so
                        // exceptionOrNull below can tell the two outcomes apart.
                        Object exported = null;
                        try {
                            if (Build.VERSION.SDK_INT >= 29) {
                                exported = library.exportScoped(file);
                            } else {
                                exported = library.exportLegacy(file);
                            }
                        } catch (Throwable th) {
                            exported = new FailureResult2(th);
                        }
                        // On success the export's own return value becomes the result; any failure
                        // collapses to OPERATION_FAILED, and the thrown cause is only reflected in
                        // the log line.
                        if (LoadResult.exceptionOrNull(exported) == null) {
                            obj2 = (ExportResult) exported;
                            VendorSettingsHelper.logInfo("MediaLibrary", "exportToGallery: completed");
                        } else {
                            VendorSettingsHelper.logError("MediaLibrary", "exportToGallery: failed error=OPERATION_FAILED");
                            obj2 = new FailureResult(operationFailed);
                        }
                    }
                }
                break;
            }
            default: {
                ActionContext actionContext = (ActionContext) this.scope;
                ResultKt.throwOnFailure(obj);
                Context context = library.context;
                Set tracked = MediaLibrary.tracked;
                File file = library.findFile(fileName);
                if (file == null) {
                    obj2 = new FailureResult(fileNotFound);
                } else {
                    // The authority is the app's package name plus a fixed suffix; for a package
                    // a.b it becomes a.b.scr.sdk.fileprovider, and it has to match a provider
                    // declared under that name.
                    String authority = context.getPackageName() + ".scr.sdk.fileprovider";
                    try {
                        String name = file.getName();
                        // The displayName query parameter carries the file's own name along with
                        // the URI, and getUriForFile throwing leaves a FailureResult2 that
                        // triggers the retry below.
                        obj2 = FileProvider.getUriForFile(context, authority, file).buildUpon().appendQueryParameter("displayName", name).build();
                    } catch (Throwable th) {
                        obj2 = new FailureResult2(th);
                    }
                    // Retry with a shareable copy when the original file cannot be exposed.
                    if (LoadResult.exceptionOrNull(obj2) != null) {
                        try {
                            // The retry exposes the copy made by copyToShareDir but keeps the
                            // original file's name as displayName.
                            File shareFile = library.copyToShareDir(file);
                            String name2 = file.getName();
                            obj2 = FileProvider.getUriForFile(context, authority, shareFile).buildUpon().appendQueryParameter("displayName", name2).build();
                        } catch (Throwable th2) {
                            obj2 = new FailureResult2(th2);
                        }
                    }
                    // Either attempt's error decides the outcome: a StorageFullException maps to
                    // INSUFFICIENT_STORAGE and any other throwable to OPERATION_FAILED.
                    Throwable error = LoadResult.exceptionOrNull(obj2);
                    if (error == null) {
                        Uri uri = (Uri) obj2;
                        obj2 = new ImportSuccess(uri.toString());
                    } else {
                        // Only the error's type is kept; the throwable itself is dropped.
                        obj2 = new FailureResult(error instanceof StorageFullException ? ImportError.INSUFFICIENT_STORAGE : operationFailed);
                    }
                }
                break;
            }
        }
        // Holds a FailureResult, an ExportResult or an ImportSuccess, depending on the branch
        // taken.
        return obj2;
    }
}
