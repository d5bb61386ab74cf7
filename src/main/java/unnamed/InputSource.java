package unnamed;

/**
 * Used to distinguish between motion events from finger on a touch screen and keys pressed from a
 * keyboard.
 */
public final class InputSource {
    /**
     * 1 means touch, 2 keyboard; any other value prints as "Error" but still compares by number.
     */
    public final int type;

    public InputSource(int i) {
        this.type = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InputSource)) {
            return false;
        } else {
            return this.type == ((InputSource) obj).type;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public String toString() {
        int i = this.type;
        if (i == 1) {
            return "Touch";
        }
        return i == 2 ? "Keyboard" : "Error";
    }
}
