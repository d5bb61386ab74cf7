/*
 * A single Callback whose kind picks which branch invoke runs, all of them acting on one state.
 * Most branches check or cast the argument, store it in state, and return j66.a. Some branches
 * instead read state and return something else: kind 6 returns a CachedOffset, kind 11 a
 * SyncSurfaceView, and kind 14 a float. Kinds 19, 20 and 22 clear the state to null, and kind 2
 * stores one of two Toggle fields. Branches that call getClass on the argument throw a
 * NullPointerException when it is null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

public final class StateSetterAction2 implements Callback {
    public final int kind;
    public final ql3 state;

    public StateSetterAction2(int kind, ql3 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        j66 unit = j66.a;
        ql3 mutableState = this.state;
        // kind never changes after construction, and any value outside 0 to 28 runs the default
        // branch, which stores a Boolean.
        switch (this.kind) {
            case 0:
                // A null argument passes this cast, so null is stored.
                mutableState.setValue((Value)obj);
                return unit;
            case 1:
                mutableState.setValue((Value)obj);
                return unit;
            case 2:
                Toggle toggle = (Toggle)obj;
                // When the toggle's c is true, b is stored; otherwise a is stored.
                mutableState.setValue(toggle.c ? toggle.b : toggle.a);
                return unit;
            case 3:
                List list = (List)obj;
                // This is the only branch that checks for a null state. With a null state the list
                // is dropped and j66.a is still returned.
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                return unit;
            case 4:
                ((Boolean)obj).getClass();
                // The Boolean cast rejects a non-Boolean argument with a ClassCastException, and
                // getClass rejects null, both before anything is stored.
                mutableState.setValue(obj);
                return unit;
            case 5:
                ((Boolean)obj).getClass();
                mutableState.setValue(obj);
                return unit;
            case 6:
                ((DensityConverter)obj).getClass();
                // Reads the state without writing to it. A null offset gives 0L, so the result is
                // then new CachedOffset(0L).
                CachedOffset offset = (CachedOffset)mutableState.getValue();
                long l = offset != null ? offset.a : 0L;
                return new CachedOffset(l);
            case 7:
                TimeValue timeValue = (TimeValue)obj;
                timeValue.getClass();
                mutableState.setValue(timeValue);
                return unit;
            case 8:
                ((Boolean)obj).getClass();
                mutableState.setValue(obj);
                return unit;
            case 9:
                TimeValue timeValue2 = (TimeValue)obj;
                timeValue2.getClass();
                mutableState.setValue(timeValue2);
                return unit;
            case 10:
                mutableState.setValue((Value)obj);
                return unit;
            case 11:
                Context context = (Context)obj;
                context.getClass();
                // The state is passed to the new view rather than written, and the view is
                // returned in place of j66.a.
                SyncSurfaceView syncSurfaceView = new SyncSurfaceView(context, mutableState);
                return syncSurfaceView;
            case 12:
                View view = (View)obj;
                view.getClass();
                mutableState.setValue(view);
                return unit;
            case 13:
                ((Boolean)obj).getClass();
                mutableState.setValue(obj);
                return unit;
            case 14:
                Float f = (Float)obj;
                f.getClass();
                // The state must hold a Callback that returns a Number. Its float value is
                // returned, boxed as a Float.
                float f2 = ((Number)((Callback)mutableState.getValue()).invoke(f)).floatValue();
                return f2;
            case 15:
                mutableState.setValue((t25)obj);
                return unit;
            case 16:
                OffsetMath offsetMath = (OffsetMath)obj;
                // The state's callback receives the OffsetMath, and its result is discarded.
                Callback callback = (Callback)mutableState.getValue();
                callback.invoke(offsetMath);
                return unit;
            case 17:
                mutableState.setValue((Value)obj);
                return unit;
            case 18:
                String string = (String)obj;
                string.getClass();
                mutableState.setValue(string);
                return unit;
            case 19:
                String string2 = (String)obj;
                string2.getClass();
                // The string must be non-null, but it is not stored: the state is cleared.
                mutableState.setValue(null);
                return unit;
            case 20:
                FileOperation fileOperation = (FileOperation)obj;
                fileOperation.getClass();
                // Any other FileOperation leaves the state unchanged.
                if (fileOperation == FileOperation.RENAME) {
                    mutableState.setValue(null);
                }
                return unit;
            case 21:
                List list2 = (List)obj;
                list2.getClass();
                mutableState.setValue(list2);
                return unit;
            case 22:
                ((FileOperation)obj).getClass();
                // Unlike kind 20, any non-null FileOperation clears the state.
                mutableState.setValue(null);
                return unit;
            case 23:
                Entry entry = (Entry)obj;
                entry.getClass();
                // Kinds 23 to 28 behave the same way: each stores a non-null Entry.
                mutableState.setValue(entry);
                return unit;
            case 24:
                Entry entry2 = (Entry)obj;
                entry2.getClass();
                mutableState.setValue(entry2);
                return unit;
            case 25:
                Entry entry3 = (Entry)obj;
                entry3.getClass();
                mutableState.setValue(entry3);
                return unit;
            case 26:
                Entry entry4 = (Entry)obj;
                entry4.getClass();
                mutableState.setValue(entry4);
                return unit;
            case 27:
                Entry entry5 = (Entry)obj;
                entry5.getClass();
                mutableState.setValue(entry5);
                return unit;
            case 28:
                Entry entry6 = (Entry)obj;
                entry6.getClass();
                mutableState.setValue(entry6);
                return unit;
            default:
                ((Boolean)obj).getClass();
                // Default branch: stores the Boolean after the same checks as kind 4.
                mutableState.setValue(obj);
                return unit;
        }
    }
}
