/*
 * Suspend lambda of arity two that resolves request input paths to files inside the managed video
 * directories, in one of three modes fixed by caseId. Modes 0 and 1 look up a single input path
 * for a split or single-video request. The default mode handles merge and other edit requests: it
 * resolves every input, derives an output name with a suffix per request kind, creates a temporary
 * file in the editing directory, registers it as active and returns the files together.
 */
package unnamed;

import com.zenratia.irecordscreen.media.editing.VideoEditingService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class VideoEditPreparer extends ArityLambda implements Function2 {
    public final int caseId;
    public final VideoEditingService service;
    public final CompressRequestInfo request;

    public VideoEditPreparer(VideoEditingService service, CompressRequestInfo request, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.service = service;
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation create;
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        ActionContext scope = (ActionContext) obj;
        Continuation continuation = (Continuation) obj2;
        switch (caseId) {
            case 0:
                // All three cases do the same thing: build a copy bound to the continuation and
                // run it at once with Unit.
                create = create(continuation, scope);
                return ((VideoEditPreparer) create).invokeSuspend(unit);
            case 1:
                create = create(continuation, scope);
                return ((VideoEditPreparer) create).invokeSuspend(unit);
            default:
                create = create(continuation, scope);
                return ((VideoEditPreparer) create).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        int caseId = this.caseId;
        CompressRequestInfo request = this.request;
        VideoEditingService videoEditingService = this.service;
        switch (caseId) {
            case 0:
                return new VideoEditPreparer(videoEditingService, request, completion, 0);
            case 1:
                return new VideoEditPreparer(videoEditingService, request, completion, 1);
            default:
                return new VideoEditPreparer(videoEditingService, request, completion, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int caseId = this.caseId;
        CompressRequestInfo request = this.request;
        VideoEditingService videoEditingService = this.service;
        switch (caseId) {
            case 0: {
                ResultUtils.throwOnFailure(obj);
                RecordingFileManager fileOps = videoEditingService.getFileOperations();
                // Case 0 requires the request to be a VideoSplit, or the cast throws
                // ClassCastException; the result is the managed file or whatever findManagedFile
                // returns when the path is not managed.
                return RecordingFileManager.findManagedFile(((VideoSplit) request).inputPath, fileOps.getVideoDirs());
            }
            case 1: {
                ResultUtils.throwOnFailure(obj);
                RecordingFileManager fileOps = videoEditingService.getFileOperations();
                String path = ((SingleVideoRequest) request).inputPath;
                // Null check only; a null input path throws here.
                path.getClass();
                return RecordingFileManager.findManagedFile(path, fileOps.getVideoDirs());
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                RecordingFileManager fileOps = videoEditingService.getFileOperations();
                boolean isMerge = request instanceof MergeOperation;
                // A merge request uses its own path list; any other request becomes a one-element
                // list of its name.
                List paths = isMerge ? ((MergeOperation) request).inputPaths : Action.listOf(request.getName());
                // Suffix by request kind: merge gives "-merge", voice "-voice", denoise
                // "-denoise", anything else "-edit".
                String id = !isMerge ? request instanceof VoiceRequest ? "-voice" : request instanceof DenoiseRequest ? "-denoise" : "-edit" : "-merge";
                paths.getClass();
                VendorSettingsHelper.logInfo("VideoFileOperations", "prepareVideoEdit: requested, inputCount=" + paths.size());
                // Presized from the input count, falling back to 10 when the size is unknown.
                ArrayList files = new ArrayList(Action.collectionSizeOrDefault(paths, 10));
                int index = 0;
                for (Object item : paths) {
                    int nextIndex = index + 1;
                    // The index turns negative only after an int overflow, which is raised as an
                    // error instead of continuing.
                    if (index < 0) {
                        Action.throwIndexOverflow();
                        throw null;
                    }
                    String path = (String) item;
                    path.getClass();
                    File managedFile = RecordingFileManager.findManagedFile(path, fileOps.getVideoDirs());
                    // One unmanaged input rejects the whole request: only its index is logged, and
                    // null is returned with nothing registered.
                    if (managedFile == null) {
                        VendorSettingsHelper.logWarn("VideoFileOperations", "prepareVideoEdit: unmanaged input, index=" + index);
                        return null;
                    }
                    files.add(managedFile);
                    index = nextIndex;
                }
                File lastFile = (File) CollectionUtils.elementOrNull(files);
                // Null here, including from elementOrNull, ends the request with null and nothing
                // registered.
                if (lastFile == null) {
                    return null;
                }
                File parentFile = lastFile.getParentFile();
                File editingDir;
                // Both the parent directory and the editing directory must exist; the editing
                // directory is assigned inside the condition and used only when non-null.
                if (parentFile == null || (editingDir = fileOps.prepareEditingDir(parentFile)) == null) {
                    return null;
                }
                // Example: base name "clip" with a merge request asks for "clip-merge.mp4" in the
                // parent directory, which uniqueFile may change under the default collision rule.
                File outputFile = RecordingFileManager.uniqueFile(parentFile, TextHelpers.concat3(FileNames.baseName(lastFile), id, ".mp4"), NameCollisionRule.DEFAULT);
                // Nanosecond time keeps temporary names distinct, for example
                // "clip-merge.mp4.<nanos>.mp4" in the editing directory.
                File tempFile = new File(editingDir, outputFile.getName() + "." + System.nanoTime() + ".mp4");
                FileTriple result = new FileTriple(files, tempFile, outputFile);
                ConcurrentHashMap.KeySetView keySetView = fileOps.activeImports;
                keySetView.getClass();
                // Registration happens only on success, after every null exit, and uses the
                // temporary file's absolute path.
                keySetView.add(tempFile.getAbsolutePath());
                return result;
            }
        }
    }
}
