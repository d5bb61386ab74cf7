/*
 * Value pair of an issue category and its list of issues. equals compares the category by
 * reference and the list with List.equals, and hashCode uses 31 * category hash + list hash to
 * match. toString prints under the label CommonIssueSection.
 */
package unnamed;

import java.util.List;

public final class IssueSection {
    public final IssueCategory category;
    public final List issues;

    public IssueSection(IssueCategory category, List issues) {
        this.category = category;
        this.issues = issues;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IssueSection)) {
            return false;
        } else {
            IssueSection that = (IssueSection)other;
            return this.category != that.category ? false : this.issues.equals(that.issues);
        }
    }

    @Override
    public final int hashCode() {
        return this.issues.hashCode() + this.category.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CommonIssueSection(category=");
        builder.append((Object)this.category);
        builder.append(", issues=");
        builder.append((Object)this.issues);
        builder.append(')');
        return builder.toString();
    }
}
