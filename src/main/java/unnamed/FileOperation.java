/*
 * Enumerates file actions, single and batch, including trash handling, cache clearing and trash
 * retention.
 */
package unnamed;

public enum FileOperation {
  RENAME,
  EXPORT_TO_GALLERY,
  SHARE,
  MOVE_TO_TRASH,
  RESTORE_FROM_TRASH,
  DELETE_PERMANENTLY,
  EMPTY_TRASH,
  CLEAR_CACHE,
  SET_TRASH_RETENTION,
  BATCH_EXPORT_TO_GALLERY,
  BATCH_MOVE_TO_TRASH
}
