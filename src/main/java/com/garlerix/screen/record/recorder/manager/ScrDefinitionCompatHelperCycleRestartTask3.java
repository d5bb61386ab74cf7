package com.garlerix.screen.record.recorder.manager;

/**
 * Same restart of the recorder cycle as the other restart tasks.
 */
class ScrDefinitionCompatHelperCycleRestartTask3 implements Runnable {
    @Override
    public final void run() {
        ScrRecorderManager.Singleton.instance.startRecorderForCycle();
    }

    public ScrDefinitionCompatHelperCycleRestartTask3() {
    }
}
