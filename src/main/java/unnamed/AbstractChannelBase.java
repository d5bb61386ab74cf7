/*
 * Abstract subclass of ChannelBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractChannelBase extends ChannelBase {}
