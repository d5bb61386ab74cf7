/*
 * Holds resumption state for RecordingStorageRepo.retry: invokeSuspend stores the resumed result,
 * sets the sign bit of label, and calls retry again with this same object.
 */
package unnamed;

public final class RetryContinuation extends ContinuationHolder {
   public int label;
   public Object result;
   public Stoppable flow;
   public final RecordingStorageRepo owner;

   public RetryContinuation(RecordingStorageRepo recordingStorageRepo, ContinuationHolder continuationHolder) {
      super(continuationHolder);
      this.owner = recordingStorageRepo;
   }

   @Override
   public final Object invokeSuspend(Object it) {
      this.result = it;
      this.label |= Integer.MIN_VALUE;
      return this.owner.retry(this);
   }
}
