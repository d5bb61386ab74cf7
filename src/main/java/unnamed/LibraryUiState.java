/*
 * An immutable snapshot of the library screen: the scan state, the video thumbnail reference and
 * whether a media file action is running. The constructor requires both object fields to be
 * non-null, which lets hashCode call them directly. Equality compares the three fields in order
 * and stops at the first mismatch.
 */
package unnamed;

public final class LibraryUiState {
   public final LibraryScanState mediaLibraryState;
   public final MediaFileRef videoThumbnailState;
   public final boolean mediaFileActionInProgress;

   public LibraryUiState(LibraryScanState mediaLibraryState, MediaFileRef videoThumbnailState, boolean mediaFileActionInProgress) {
      // Each getClass call throws NullPointerException for a null argument before any field is
      // assigned.
      mediaLibraryState.getClass();
      videoThumbnailState.getClass();
      this.mediaLibraryState = mediaLibraryState;
      this.videoThumbnailState = videoThumbnailState;
      this.mediaFileActionInProgress = mediaFileActionInProgress;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LibraryUiState)) {
         return false;
      } else {
         LibraryUiState state = (LibraryUiState)other;
         if(!MediaHelpers.objectsEqual(this.mediaLibraryState, state.mediaLibraryState)) {
            return false;
         } else if(!MediaHelpers.objectsEqual(this.videoThumbnailState, state.videoThumbnailState)) {
            return false;
         } else {
            return this.mediaFileActionInProgress == state.mediaFileActionInProgress;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is (library * 31 + thumbnail) * 31 plus the Boolean hash of the flag. Flipping
      // only the flag therefore shifts the hash by 1231 - 1237 = -6.
      return Boolean.hashCode(this.mediaFileActionInProgress) + (this.videoThumbnailState.hashCode() + this.mediaLibraryState.hashCode() * 31) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LibraryUiState(mediaLibraryState=");
      builder.append(this.mediaLibraryState);
      builder.append(", videoThumbnailState=");
      builder.append(this.videoThumbnailState);
      builder.append(", mediaFileActionInProgress=");
      // The flag and the closing parenthesis are appended by MessageBuilder.appendBoolean, which
      // returns the finished string.
      return MessageBuilder.appendBoolean(builder, this.mediaFileActionInProgress, ")");
   }
}
