/*
 * Collects named elements for the registry called name in four parallel lists that share the
 * registration index, plus a set that rejects duplicate names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ElementRegistry
{

	public final String name;

	public final ArrayList names;

	public final HashSet nameSet;

	public final ArrayList items;

	public final ArrayList values;

	public final ArrayList flags;

	public ElementRegistry(final String name)
	{
		this.name = name;
		this.names = new ArrayList();
		this.nameSet = new HashSet();
		this.items = new ArrayList();
		this.values = new ArrayList();
		this.flags = new ArrayList();
	}

	/**
	 * Appends one entry at the same index in names, items, values and flags, defaulting to eo1.a
	 * and false. A repeated name throws IllegalArgumentException before any list changes.
	 */
	public static void register(final ElementRegistry registry, final String elementName, final i55 serialDescriptor)
	{
		if(!registry.nameSet.add(elementName))
		{
			final var message = StringBuilderHelpers.concat("Element with name '", elementName, "' is already registered in ").append(registry.name).toString();
			throw new IllegalArgumentException(message.toString());
		}
		registry.names.add(elementName);
		registry.items.add(serialDescriptor);
		registry.values.add(eo1.a);
		registry.flags.add(Boolean.valueOf(false));
	}
}
