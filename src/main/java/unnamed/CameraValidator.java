/*
 * Holds one untyped target whose kind depends on the constructor, and flag steers every instance
 * method. The Context constructor stores a wd0 of two booleans saying whether the back (kc0.c) and
 * front (kc0.b_3) selectors must match. validate checks those selectors against a repository's
 * cameras, and losesDefaultCamera compares which selectors can match before and after some cameras
 * are removed. The no-argument constructor stores a SparseBooleanArray that add fills until build
 * sets flag and wraps the array in sx1. The interface methods d, i, l, n and q cast target to in
 * and forward to it only while flag is true.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraValidator implements n92, m92 {
    public Object target;
    public boolean flag;

    public CameraValidator(Context context, kc0 selector) {
        // getClass() acts as a null check: a null context fails here with NullPointerException.
        context.getClass();
        int sdk = Build.VERSION.SDK_INT;
        boolean fallback = false;
        // On API 34 and up, a context with a non-zero device id sets flag, and then validate and
        // losesDefaultCamera skip their selector checks.
        flag = sdk >= 34 && context.getDeviceId() != 0;
        PackageManager packageManager = context.getPackageManager();
        Integer lensFacing;
        if (selector != null) {
            lensFacing = selector.b();
        } else {
            lensFacing = null;
        }
        boolean hasBackCamera = packageManager.hasSystemFeature("android.hardware.camera");
        boolean hasFrontCamera = packageManager.hasSystemFeature("android.hardware.camera.front");
        // With no selector or a lens facing of 1, the back check is kept; a lens facing of 0 keeps
        // the front check; any other value drops both. Each check also needs its system feature.
        boolean checkBack = hasBackCamera && (lensFacing == null || lensFacing.intValue() == 1);
        boolean checkFront = hasFrontCamera && (lensFacing == null || lensFacing.intValue() == 0) ? true : fallback;
        target = new wd0(checkBack, checkFront);
    }

    public static boolean canSelect(Set cameras, kc0 selector) {
        try {
            // The set is copied into a fresh LinkedHashSet before selector.c filters it. Only
            // IllegalArgumentException counts as no match; other exceptions propagate.
            selector.c(new LinkedHashSet<>((Collection) cameras));
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public void add(int flagValue) {
        // build sets flag, so any add after build fails this same !flag check. Appending a key
        // that is already present leaves it true.
        bf2.A(!flag);
        ((SparseBooleanArray) target).append(flagValue, true);
    }

    public sx1 build() {
        bf2.A(!flag);
        flag = true;
        return new sx1((SparseBooleanArray) target);
    }

    @Override
    public synchronized void d() {
        // When flag is false the call does nothing.
        if (flag) {
            ((in) target).d();
        }
    }

    // True when removing the given cameras makes a default camera that was selectable unselectable.
    public boolean losesDefaultCamera(LinkedHashSet cameras, Set removed) {
        wd0 presence = (wd0) this.target;
        boolean checkFront = presence.b;
        boolean checkBack = presence.a;
        // If flag is set, or neither check is enabled, nothing is compared and the result is
        // false.
        if (!this.flag && (checkBack || checkFront)) {
            kc0 backSelector = kc0.c;
            backSelector.getClass();
            boolean backBefore = canSelect(cameras, backSelector);
            kc0 frontSelector = kc0.b_3;
            frontSelector.getClass();
            boolean frontBefore = canSelect(cameras, frontSelector);
            Iterable removedItems = (Iterable) removed;
            ArrayList removedIds = new ArrayList<>(tk0.x(removedItems, 10));
            for (ua0 camera : (Iterable<ua0>) removedItems) {
                removedIds.add(camera.a());
            }
            // Cameras are matched by id: an entry of cameras is dropped when its q().f() value is
            // among the a() values of removed.
            Set removedIdSet = sk0.g1(removedIds);
            ArrayList remaining = new ArrayList<>();
            Iterator iterator = cameras.iterator();
            while (iterator.hasNext()) {
                Object next;
                Object camera = next = iterator.next();
                if (!removedIdSet.contains(((ab0) next).q().f())) {
                    remaining.add(camera);
                }
            }
            Set remainingSet = sk0.g1(remaining);
            kc0 backSelectorAfter = kc0.c;
            backSelectorAfter.getClass();
            boolean backAfter = canSelect(remainingSet, backSelectorAfter);
            kc0 frontSelectorAfter = kc0.b_3;
            frontSelectorAfter.getClass();
            boolean frontAfter = canSelect(remainingSet, frontSelectorAfter);
            // Example: the back check is enabled and the back selector matches before the removal
            // but not after, so the result is true. A selector that already failed before the
            // removal never counts.
            if ((checkBack && backBefore && !backAfter ? 1 : 0) != 0
                    || (checkFront && frontBefore && !frontAfter ? 1 : 0) != 0) {
                return true;
            }
        }
        return false;
    }

    public void validate(ic0 repository) throws vd0 {
        wd0 presence = (wd0) this.target;
        repository.getClass();
        // With flag set, the selectors are not run and no exception is thrown.
        if (flag) {
            repository.c().size();
            hj2.y("CameraValidator");
            return;
        }
        String device = Build.DEVICE;
        hj2.y("CameraValidator");
        RuntimeException failure;
        // Only checks enabled in the constructor run. Each failure is caught, so the front check
        // still runs after a back failure.
        if (presence.a) {
            try {
                kc0.c.c(repository.c()).getClass();
                failure = null;
            } catch (RuntimeException e) {
                failure = e;
                hj2.e0("CameraValidator");
            }
        } else {
            failure = null;
        }
        if (presence.b) {
            try {
                kc0.b_3.c(repository.c()).getClass();
            } catch (RuntimeException e) {
                hj2.e0("CameraValidator");
                // If both checks fail, the back failure is the one kept as the cause.
                if (failure == null) {
                    failure = e;
                }
            }
        }
        if (failure != null) {
            // Example: the repository has 3 cameras and only the front selector fails, which gives
            // vd0(3, frontFailure).
            throw new vd0(repository.c().size(), failure);
        }
    }

    @Override
    public void i() {
        if (flag) {
            ((in) target).i();
        }
    }

    @Override
    public void l(p92 item) {
        if (flag) {
            ((in) target).l(item);
        }
    }

    @Override
    public synchronized void n() {
        if (flag) {
            ((in) target).n();
        }
    }

    @Override
    public synchronized void q(p92 item, long timeUs) {
        if (flag) {
            ((in) target).q(item, timeUs);
        }
    }

    public CameraValidator() {
        // flag starts false, so add is accepted until build is called.
        target = new SparseBooleanArray();
    }

    public CameraValidator(int kind) {}
}
