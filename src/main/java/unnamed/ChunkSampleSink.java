/*
 * Passes each written sample to the shared PoolOwner: it queues the sample as pending, records its
 * writer and time under the sample id, then asks the owner to flush.
 */
package unnamed;

public final class ChunkSampleSink implements ChunkSink, SampleConsumer {

    public final PoolOwner sink;

    public ChunkSampleSink(PoolOwner poolOwner) {
        this.sink = poolOwner;
    }

    @Override
    public void write(SampleWriter sampleWriter, SampleInfo sampleInfo, long j) {
        PoolOwner poolOwner = this.sink;
        // A write is rejected once the owner is released, and it must come from the thread that
        // ThreadAsserts checks for.
        Preconditions.checkState(!poolOwner.released);
        ThreadAsserts.assertOnThread();
        poolOwner.pendingSamples.add(new PendingSample(sampleInfo, j));
        poolOwner.chunkInfos.put(sampleInfo.id, new ChunkInfo(sampleWriter, j));
        poolOwner.flush();
    }
}
