/*
 * Immutable pair of an AudioSinkImpl as typography and a PacketInfo as shapes.
 */
package unnamed;

public final class ThemeHolder {

	public final AudioSinkImpl typography;

	public final PacketInfo shapes;

	public ThemeHolder(AudioSinkImpl audioSinkImpl, PacketInfo packetInfo) {
		this.typography = audioSinkImpl;
		this.shapes = packetInfo;
	}
}
