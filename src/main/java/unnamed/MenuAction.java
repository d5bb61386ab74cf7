/*
 * Immutable value holder pairing two int identifiers with a ValueProducer action. equals compares
 * icon and description directly and the action through MediaHelpers.objectsEqual.
 */
package unnamed;

public final class MenuAction {

	public final int icon;

	public final int description;

	public final ValueProducer action;

	public MenuAction(int icon, int description, ValueProducer action) {
		this.icon = icon;
		this.description = description;
		this.action = action;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MenuAction)) {
			return false;
		}
		MenuAction menuActionVar = (MenuAction) obj;
		if (this.icon != menuActionVar.icon) {
			return false;
		}
		if (this.description != menuActionVar.description) {
			return false;
		}
		return MediaHelpers.objectsEqual(this.action, menuActionVar.action);
	}

	@Override
	public final int hashCode() {
		// action is dereferenced here, so hashing throws NullPointerException when action is null.
		return this.action.hashCode() + TextHelpers.combineHash(this.description, Integer.hashCode(this.icon) * 31, 31);
	}

	@Override
	public final String toString() {
		return TextHelpers.buildStringBuilder(this.icon, this.description, "MenuAction(icon=", ", description=", ", action=").append(this.action).append(")").toString();
	}
}
