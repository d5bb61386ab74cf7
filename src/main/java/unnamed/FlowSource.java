/*
 * Single-method interface for an object that hands out a FlowHandle.
 */
package unnamed;

public interface FlowSource {
    FlowHandle getFlow();
}
