/*
 * Runs one of three step sequences on payload b when handed an x55 visitor, chosen by the kind in
 * a. Kind 0 works on an og2 controller, kind 1 on an la4, and any other kind forwards the visitor
 * to each v55 held in a w55 task list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class jg2 implements v55 {
    public final int a;
    public final Object b;

    public jg2(int kind, Object payload) {
        this.a = kind;
        this.b = payload;
    }

    @Override
    public final void a(x55 visitor) {
        switch (a) {
            case 0: {
                og2 controller = (og2) b;
                // Only with a non-null d(): sets w.d true, calls D(true), stores E(group, request,
                // targets) into u, passes a one-element unmodifiable list of its c() result to B,
                // calls p(), then clears w.d and calls c() on w.
                if (controller.d() != null) {
                    kr5 active = controller.w;
                    active.getClass();
                    vj2.s();
                    active.d = true;
                    controller.D(true);

                    Object[] holder = new Object[1];
                    String group = controller.f();
                    pg2 request = (pg2) controller.h;
                    iw targets = controller.i;
                    targets.getClass();
                    holder[0] = (controller.u = controller.E(group, request, targets)).c();

                    ArrayList endpoints = new ArrayList<>(1);
                    Object value = holder[0];
                    // requireNonNull throws if c() returned null, before anything reaches B.
                    Objects.requireNonNull(value);
                    endpoints.add(value);
                    controller.B(Collections.unmodifiableList(endpoints));

                    controller.p();
                    kr5 guard = controller.w;
                    guard.getClass();
                    vj2.s();
                    guard.d = false;
                    guard.c();
                }
                break;
            }
            case 1: {
                la4 async = (la4) b;
                Object r = async.d();
                // G and p run only when d() returns non-null.
                if (r != null) {
                    async.G((ma4) async.h, async.i);
                    async.p();
                }
                break;
            }
            default: {
                ArrayList tasks = ((w55) b).n;
                // The size is read once, so tasks appended during the pass are not visited.
                int size = tasks.size();
                int index = 0;
                while (index < size) {
                    Object task = tasks.get(index);
                    index++;
                    ((v55) task).a(visitor);
                }
                break;
            }
        }
    }
}
