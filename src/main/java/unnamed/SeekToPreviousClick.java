/*
 * Shared callback for a previous-item click. It seeks the given ImageProcessor's player back only
 * when a player exists and reports command 7 as available; otherwise it does nothing. It returns
 * Unit.INSTANCE in both cases.
 */
package unnamed;

public final class SeekToPreviousClick extends TaskBase implements Callback {
    public static final SeekToPreviousClick SEEK_TO_PREVIOUS = new SeekToPreviousClick(1, ImageProcessor.class, "onClick", "onClick()V", 0);

    @Override
    public final Object invoke(Object obj) {
        ImageProcessor imageProcessor = (ImageProcessor) obj;
        imageProcessor.getClass();
        Player player = imageProcessor.player;
        if (player != null && player.isCommandAvailable(7)) {
            player.seekToPrevious();
        }
        return Unit.INSTANCE;
    }

    public SeekToPreviousClick(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
