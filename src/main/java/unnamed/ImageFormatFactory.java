/*
 * Factory contract that tests, scores and builds a ByteDecoder for each Range2 format.
 */
package unnamed;

public interface ImageFormatFactory {
   DefaultFactories DEFAULT = new DefaultFactories(22);

   boolean supportsFormat(Range2 format);

   ByteDecoder createEncoder(Range2 format);

   int getScore(Range2 format);
}
