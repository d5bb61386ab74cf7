/*
 * Names three task kinds, camera, scope and thread, as enum constants.
 */
package unnamed;

public enum TaskKind {
    CAMERA,
    SCOPE,
    THREAD
}
