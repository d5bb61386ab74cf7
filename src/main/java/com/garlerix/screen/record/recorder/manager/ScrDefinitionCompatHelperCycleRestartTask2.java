package com.garlerix.screen.record.recorder.manager;

/**
 * Same restart of the recorder cycle as ScrDefinitionCompatHelperCycleRestartTask.
 */
class ScrDefinitionCompatHelperCycleRestartTask2 implements Runnable {
    @Override
    public final void run() {
        ScrRecorderManager.Singleton.instance.startRecorderForCycle();
    }

    public ScrDefinitionCompatHelperCycleRestartTask2() {
    }
}
