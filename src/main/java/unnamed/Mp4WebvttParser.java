/*
 * Keeps one reusable byte buffer and uses it for two jobs. extractMp4Cue scans peeked input for
 * 10-byte tag headers, decodes the first tag with TagDecoder and skips the rest. decodeInto walks
 * top-level boxes of one sample, builds a Cue from each matching box's settings and text children,
 * and hands all cues to the consumer at once. The constructor variant chooses the buffer: 1 gives
 * the default ByteBufferRef, and any other value gives a 10-byte one.
 */
package unnamed;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class Mp4WebvttParser implements ByteDecoder {
	public final ByteBufferRef buffer;

	public Mp4WebvttParser(int variant) {
		switch (variant) {
			case 1:
				this.buffer = new ByteBufferRef();
				return;
			default:
				this.buffer = new ByteBufferRef(10);
				return;
		}
	}

	public TimedEntries extractMp4Cue(ExtractorInput input, UnreachableUtil bytesRead, int maxBytesToSearch) {
		int atomPosition = 0;
		TimedEntries topBox = null;

		// Each outer pass looks for the next header after the tags already read. It ends on end of
		// input, an unmatched lookup, too few bytes, or more than maxBytesToSearch one-byte
		// slides.
		while (true) {
			int searchOffset = 0;
			while (true) {
				// destOffset is the slide position inside the 10-byte window, and atomEnd is the
				// end of that window in the buffer.
				int destOffset = searchOffset % 10;
				int atomEnd = destOffset + 10;
				ByteBufferRef buffer = this.buffer;

				// Keep the last bytes of the previous window when the search wraps around.
				if (destOffset == 0 && searchOffset != 0) {
					byte[] rawBuffer = buffer.data;
					System.arraycopy(rawBuffer, 10, rawBuffer, 0, 9);
				}

				int readOffset = searchOffset == 0 ? 10 : 1;
				try {
					if (false) {
						throw (EOFException) null;
					}
					input.peekFully(atomEnd - readOffset, buffer.data, readOffset);
				} catch (EOFException e) {
					input.resetPeekPosition();
					input.advancePeekPosition(atomPosition);
					return topBox;
				}

				buffer.setPosition(destOffset);
				buffer.setLimit(atomEnd);

				// Fewer than 3 readable bytes returns null, even if a tag was already decoded.
				if (buffer.bytesLeft() < 3) {
					UnreachableUtil.checkBounds(buffer.position, buffer.limit);
					return null;
				}

				int boxType = buffer.readUnsignedInt24();
				// The read position steps back 3 bytes so that later reads start at the marker,
				// and atomPositionLocal records where the marker is.
				int atomPositionLocal = buffer.position -= 3;

				// Tag header marker found: read its size and decode the first tag only.
				if (boxType == 4801587) {
					buffer.skipBytes(6);

					int atomSize = buffer.readSynchSafeInt();
					// A tag spans its synchsafe size plus the 10-byte header.
					int atomDataOffset = atomSize + 10;

					// Only the first tag is decoded; later tags are skipped by advancing the peek
					// position past them.
					if (topBox == null) {
						byte[] rawBoxData = new byte[atomDataOffset];
						System.arraycopy(buffer.data, atomPositionLocal, rawBoxData, 0, 10);
						// The 10 header bytes are copied from the buffer, and the body is peeked
						// from input into the same array.
						input.peekFully(10, rawBoxData, atomSize);
						topBox = new TagDecoder(bytesRead).decode(rawBoxData, atomDataOffset);
					} else {
						input.advancePeekPosition(atomSize);
					}

					atomPosition += atomDataOffset;
					break;
				}

				// A lookup of -1 slides the window by one byte and retries. Any other result, or a
				// slide past maxBytesToSearch, stops the scan.
				if (MathHelpers.lookup(buffer.readValue()) == -1) {
					if (searchOffset == 0) {
						// The first slide grows the buffer to 20 bytes so the window can be
						// shifted.
						buffer.ensureCapacity(20);
					}

					searchOffset++;
					if (searchOffset <= maxBytesToSearch) {
						continue;
					}
				}

				input.resetPeekPosition();
				input.advancePeekPosition(atomPosition);
				return topBox;
			}
		}
	}

	@Override
	public void decodeInto(byte[] rawData, int offset, int length, Deadline options, Consumer2 currentPosition) {
		ByteBufferRef buffer = this.buffer;
		// Reads are bounded to offset + length of rawData and start at offset.
		buffer.reset(rawData, offset + length);
		buffer.setPosition(offset);
		ArrayList arrayList = new ArrayList();
		while (buffer.bytesLeft() > 0) {
			Preconditions.require("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
			int atomSize = buffer.readInt();
			int atomType = buffer.readInt();
			if (atomType == 1987343459) {
				// The box size includes its own 8-byte header, so it is subtracted to leave the
				// payload still to read.
				atomSize -= 8;
				CharSequence charSequence = null;
				CueBuilder webvttCue = null;
				while (atomSize > 0) {
					Preconditions.require("Incomplete vtt cue box header found.", atomSize >= 8);
					int boxSize = buffer.readInt();
					int boxType = buffer.readInt();
					atomSize -= 8;
					// The child size also includes its 8-byte header. Every child payload is
					// decoded as UTF-8, whatever its type.
					int payloadLength = boxSize - 8;
					byte[] cueData = buffer.data;
					int position = buffer.position;
					String tag = LogTags.TAG;
					String cueText = new String(cueData, position, payloadLength, StandardCharsets.UTF_8);
					buffer.skipBytes(payloadLength);
					atomSize -= payloadLength;
					// One child type supplies the cue settings and another supplies the text,
					// which is trimmed. Any other child is read and dropped.
					if (boxType == 1937011815) {
						CueInfoBuilder cueBuilder = new CueInfoBuilder();
						CueTextParser.parseSettings(cueText, cueBuilder);
						webvttCue = cueBuilder.build();
					} else if (boxType == 1885436268) {
						String cleanedText = cueText.trim();
						charSequence = CueTextParser.parseText(null, cleanedText, Collections.EMPTY_LIST);
					}
				}
				// A box with no text child produces a cue with empty text.
				if (charSequence == null) {
					charSequence = "";
				}
				Cue finalCue;
				// Parsed settings take the text before the final build; without settings, a
				// default CueInfoBuilder is used.
				if (webvttCue != null) {
					webvttCue.text = charSequence;
					finalCue = webvttCue.build();
				} else {
					Pattern linePattern = CueTextParser.LINE_PATTERN;
					CueInfoBuilder cueBuilder = new CueInfoBuilder();
					cueBuilder.text = charSequence;
					finalCue = cueBuilder.build().build();
				}
				arrayList.add(finalCue);
			} else {
				// Any other top-level box is skipped using its size minus the header.
				int skipSize = atomSize - 8;
				buffer.skipBytes(skipSize);
			}
		}

		// Every cue from this sample goes into one TimedCues, with the same constant for both
		// times.
		currentPosition.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, arrayList));
	}
}
