/*
 * Single-method callback that receives a SourceBinding through onUpdate.
 */
package unnamed;

public interface UpdateCallback {
    public void onUpdate(SourceBinding binding);
}
