/*
 * Holds an immutable latitude/longitude pair that is range-checked on construction and compared,
 * hashed and printed by value.
 */
package unnamed;

public final class GeoPoint implements se3
{
	public final float latitude;

	public final float longitude;

	public GeoPoint(final float latitude, final float longitude)
	{
		// The accepted ranges are inclusive, -90..90 and -180..180. NaN fails every comparison, so
		// it also fails this condition.
		bf2.n(
			"Invalid latitude or longitude",
			latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f);
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public boolean equals(final Object other)
	{
		if(this == other)
		{
			return true;
		}
		else
		{
			if(other != null)
			{
				if(GeoPoint.class != other.getClass())
				{
				}
				else
				{
					var geoPoint = (GeoPoint)other;
					if(this.latitude != geoPoint.latitude)
					{
						return false;
					}
					else if(this.longitude != geoPoint.longitude)
					{
						return false;
					}
					else
					{
						return true;
					}
				}
			}
			else
			{
			}
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// For latitude hash hl and longitude hash hg the result is 17*961 + 31*hl + hg, which may
		// wrap on overflow.
		var result = 17;
		result = result * 31 + ((Float)this.latitude).hashCode();
		result = result * 31 + ((Float)this.longitude).hashCode();
		return result;
	}

	@Override
	public String toString()
	{
		final var builder = new StringBuilder();
		builder.append("xyz: latitude=");
		builder.append(this.latitude);
		builder.append(", longitude=");
		builder.append(this.longitude);
		return builder.toString();
	}
}
