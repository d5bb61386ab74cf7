/*
 * Runnable whose run calls startRecorderForCycle on the ScrRecorderManager singleton instance.
 */
package com.garlerix.screen.record.recorder.manager;

class ScrDefinitionCompatHelperCycleRestartTask implements Runnable {
    @Override
    public final void run() {
        ScrRecorderManager.Singleton.instance.startRecorderForCycle();
    }

    public ScrDefinitionCompatHelperCycleRestartTask() {
    }
}
