/*
 * Empty abstract subclass of StringIndents that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class BaseSessionState extends StringIndents {

    public BaseSessionState() {
    }
}
