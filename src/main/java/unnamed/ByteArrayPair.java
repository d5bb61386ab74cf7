package unnamed;

/** Stores a pair of byte arrays. */
public final class ByteArrayPair {

  /** The first array. */
  public final byte[] first;

  /** The second array. */
  public final byte[] second;

  /**
   * Creates a new pair of byte arrays.
   *
   * @param first The first array.
   * @param second The second array.
   */
  public ByteArrayPair(byte[] first, byte[] second) {
    // Arrays are stored as given.
    this.first = first;
    this.second = second;
  }
}
