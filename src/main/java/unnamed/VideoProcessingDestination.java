/*
 * Describes a navigation target made of a VideoTool and a source path, with value-based equality
 * and hashing. A static block builds one child-serializer slot per property. A second constructor
 * accepts the fields only when a bit mask marks both as present.
 */
package unnamed;

/**
 * Navigation destination for the video processing screen.
 *
 * @param tool The video tool to open.
 * @param sourcePath The path of the source video.
 */
@m55
public final class VideoProcessingDestination implements Destination
{
	public final VideoTool tool;

	public final String sourcePath;

	public static final au2[] childSerializers;

	public static final SerializerProvider Companion = new SerializerProvider();

	static
	{
		final var factory = new SerializerFactory(1);
		// Slots follow property order: tool's slot holds dl2.w's result for gx2.PUBLICATION and
		// the factory, and sourcePath's slot is null.
		childSerializers = new au2[]{dl2.w(gx2.PUBLICATION, factory), null};
	}

	public VideoProcessingDestination(final VideoTool tool, final String sourcePath)
	{
		this.tool = tool;
		this.sourcePath = sourcePath;
	}

	public VideoProcessingDestination(final int flags, final VideoTool tool, final String sourcePath)
	{
		// Both low bits must be set. For example, flags 1 gives 1 & 3 = 1 and takes the ah2.W
		// path, ending in throw null before any field is assigned.
		if(3 != (flags & 3))
		{
			ah2.W(flags, 3, VideoProcessingDestinationSerializer.INSTANCE.e());
			throw null;
		}
		else
		{
		}
		this.tool = tool;
		this.sourcePath = sourcePath;
	}

	@Override
	public final boolean equals(final Object other)
	{
		if(this == other)
		{
			return true;
		}
		else
		{
		}
		if(!(other instanceof VideoProcessingDestination))
		{
			return false;
		}
		else
		{
		}
		final var otherDestination = (VideoProcessingDestination) other;
		if(this.tool != otherDestination.tool)
		{
			return false;
		}
		else
		{
		}
		if(!ip2.e(this.sourcePath, otherDestination.sourcePath))
		{
			return false;
		}
		else
		{
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// Computes 31 * tool hash + sourcePath hash; a null tool or sourcePath throws
		// NullPointerException here.
		var result = this.tool.hashCode() * 31;
		result += this.sourcePath.hashCode();
		return result;
	}

	@Override
	public final String toString()
	{
		return "VideoProcessingDestination(tool=" + this.tool + ", sourcePath=" + this.sourcePath + ")";
	}
}
