/*
 * Continuation that stores the resume result, sets the label's sign bit with Integer.MIN_VALUE and
 * re-enters owner.step with a zero argument and itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationHolder {
   public int label;
   public Object result;
   public final ResumeOwner owner;

   public ResumeContinuation(ResumeOwner owner, ContinuationHolder completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public Object resumeWith(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.step(0L, this);
   }
}
