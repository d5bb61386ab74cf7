/*
 * Resumption holder for CameraSessionFactory: invokeSuspend stores the result, sets the sign bit
 * of labelBits and re-enters owner.execute with four null arguments and itself. The cursor, tag
 * and items fields are public slots that execute can use.
 */
package unnamed;

import java.util.List;

public final class SuspendStateMachine2 extends ContinuationHolder {

    public final CameraSessionFactory owner;
    public Object result;
    public int labelBits;
    public ActionContext cursor;
    public String tag;
    public List items;

    public SuspendStateMachine2(CameraSessionFactory owner, ContinuationHolder completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, this);
    }
}
