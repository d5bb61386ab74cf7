/*
 * Single-method callback that receives an ErrorMessages result.
 */
package unnamed;

public interface ResultCallback2 {
   void onResult(ErrorMessages result);
}
