/*
 * Three constants: Yes, No and NotInitialized, compared by identity.
 */
package unnamed;

public enum TriState {
   Yes,
   No,
   NotInitialized;
}
