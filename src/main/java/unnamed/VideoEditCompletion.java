/*
 * Runs one of two suspend bodies over a list of FileEdits using a VideoEditingService. invoke asks
 * create for a new instance bound to the given completion and immediately runs its invokeSuspend
 * with Unit. create copies service and edits, keeps mode 0 as 0 and turns any other mode into 1.
 * Mode 0 checks the sources, moves them, rolls back on failure and clears activeImports, then
 * refreshes the media library. The other mode inspects the first edit's file and returns a
 * Boolean.
 */
package unnamed;

import com.zenratia.irecordscreen.media.editing.VideoEditingService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Suspend body for a batch of file edits. Mode 0 moves the edited files into place and returns
 * their paths, or null on failure; any other mode inspects the first edit's file.
 */
public final class VideoEditCompletion extends ArityLambda implements Function2 {
      public final int mode;
      public final VideoEditingService service;
      public final List edits;

      public VideoEditCompletion(VideoEditingService service, List edits, ContinuationHolder $completion, int mode) {
         super(2, $completion);
         this.mode = mode;
         this.service = service;
         this.edits = edits;
      }

      @Override
      public final Object invoke(Object p1, Object p2) {
         int mode = this.mode;
         Unit unit = Unit.INSTANCE;
         ContinuationHolder $completion = (ContinuationHolder) p2;
         switch (mode) {
            case 0:
               // Both cases are identical; p1 is handed to create, which does not use it.
               return ((VideoEditCompletion) create($completion, p1)).invokeSuspend(unit);
            default:
               return ((VideoEditCompletion) create($completion, p1)).invokeSuspend(unit);
         }
      }

      @Override
      public final ContinuationHolder create(ContinuationHolder $completion, Object value) {
         int mode = this.mode;
         List edits = this.edits;
         VideoEditingService service = this.service;
         switch (mode) {
            case 0:
               return new VideoEditCompletion(service, edits, $completion, 0);
            default:
               return new VideoEditCompletion(service, edits, $completion, 1);
         }
      }

      @Override
      public final Object invokeSuspend(Object $result) {
         int mode = this.mode;
         List edits = this.edits;
         VideoEditingService service = this.service;
         switch (mode) {
            case 0:
               {
                  ResultUtils.throwOnFailure($result);
                  VideoFileOperations fileOperations = service.getFileOperations();
                  ConcurrentHashMap.KeySetView activeImports = fileOperations.activeImports;
                  ArrayList outputPaths = null;
                  try {
                     // Every source must be a non-empty file before anything is moved
                     boolean sourcesValid = !edits.isEmpty();
                     for (FileEdit edit : (List<FileEdit>) edits) {
                        if (!edit.source.isFile() || edit.source.length() <= 0L) {
                           sourcesValid = false;
                           break;
                        }
                     }
                     if (sourcesValid) {
                        ArrayList movedFiles = new ArrayList<>();
                        boolean moveFailed = false;
                        for (FileEdit edit : (List<FileEdit>) edits) {
                           File source = edit.source;
                           File target = edit.target;
                           // On the first failed move, every target already moved is deleted, then
                           // deleteAll runs on the whole list. Example with three edits where the
                           // second move fails: the first target is deleted, outputPaths stays
                           // null, nothing is refreshed and null is returned.
                           if (!fileOperations.moveFile(source, target)) {
                              // Roll back the files moved so far
                              for (Object moved : movedFiles) {
                                 File file = (File) moved;
                                 try {
                                    // Errors from delete are swallowed so the rest of the rollback
                                    // still runs.
                                    file.delete();
                                 } catch (Throwable ignored) {}
                              }
                              fileOperations.deleteAll(edits);
                              moveFailed = true;
                              break;
                           }
                           // The target is recorded because after a successful move the file lives
                           // there, and its absolute path is what the caller gets.
                           movedFiles.add(target);
                        }
                        if (!moveFailed) {
                           AppLog.log("VideoFileOperations",
                                   "completeVideoEdits: completed, outputCount=" + movedFiles.size());
                           outputPaths = new ArrayList<>(Action.collectionSizeOrDefault(movedFiles, 10));
                           for (Object moved : movedFiles) {
                              outputPaths.add(((File) moved).getAbsolutePath());
                           }
                        }
                     } else {
                        fileOperations.deleteAll(edits);
                     }
                  } finally {
                     // Runs on success, failure and exceptions alike, so no source path from this
                     // batch stays in activeImports after the call.
                     for (FileEdit edit : (List<FileEdit>) edits) {
                        activeImports.remove(edit.source.getAbsolutePath());
                     }
                  }
                  // The library is refreshed only when the moves succeeded; an unset repository
                  // throws here even though the files have already been moved.
                  if (outputPaths != null) {
                     MediaLibraryRepository repository = service.mediaLibraryRepository;
                     if (repository == null) {
                        ObjectUtils.throwUninitialized("mediaLibraryRepository");
                        throw null;
                     }
                     repository.refresh();
                  }
                  return outputPaths;
               }
            default:
               {
                  ResultUtils.throwOnFailure($result);
                  // Only the first edit is inspected, and its path is taken from its resolved
                  // file.
                  String absolutePath = ((FileEdit) CollectionUtils.first(edits)).resolveFile().getAbsolutePath();
                  Object inspection;
                  try {
                     MediaTrackInspector inspector = service.mediaTrackInspector;
                     if (inspector == null) {
                        ObjectUtils.throwUninitialized("mediaTrackInspector");
                        throw null;
                     }
                     inspection = inspector.inspect(new File(absolutePath), false).value;
                  } catch (Throwable e) {
                     inspection = new ResultFailure(e);
                  }
                  Boolean fallback = Boolean.FALSE;
                  // Without a failure, the inspection's value is returned as a Boolean.
                  return (Boolean) (inspection instanceof ResultFailure ? fallback : inspection);
               }
         }
      }
   }
