/*
 * Camera presence check that runs in two modes. Mode 0 only hands a mode-1 copy to the owner's
 * executor. Any other mode proceeds only while the owner is monitoring and its current camera id
 * list still equals the captured one. It then cancels any pending timeout and schedules the next
 * check with one fewer retry.
 */
package unnamed;

import java.util.List;

public final class CameraPresenceTask implements Runnable {
    public final int mode;
    public final CameraPresenceProvider owner;
    public final List cameraIds;
    public final int retries;

    public CameraPresenceTask(CameraPresenceProvider owner, List cameraIds, int retries, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.cameraIds = cameraIds;
        this.retries = retries;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Re-posts the check onto the provider's executor
                CameraPresenceProvider owner = this.owner;
                List cameraIds = this.cameraIds;
                int retries = this.retries;
                // The copy carries the same owner, id list and retry count, so the check body runs
                // on the executor thread instead of the caller's.
                Runnable task = new CameraPresenceTask(owner, cameraIds, retries, 1);
                owner.executor.execute(task);
                break;
            default:
                CameraPresenceProvider owner2 = this.owner;
                List cameraIds2 = this.cameraIds;
                int retries2 = this.retries;
                boolean isActive = owner2.monitoring.get();
                if (!isActive) {
                    break;
                }
                // A task captured for an earlier camera id list is dropped once the owner's list
                // has changed, so stale checks do not reschedule.
                boolean idsMatch = owner2.currentCameraIds.equals(cameraIds2);
                if (!idsMatch) {
                    break;
                }
                String debugMsg = "CameraPresencePrvdr";
                Diagnostics.trace(debugMsg);
                TimeoutHandle existingTimeout = owner2.timeout;
                if (existingTimeout != null) {
                    existingTimeout.cancel();
                }
                // For example, a task holding 3 retries schedules its follow-up with 2.
                int remainingRetries = retries2 - 1;
                owner2.scheduleCheck(remainingRetries, cameraIds2);
                break;
        }
    }
}
