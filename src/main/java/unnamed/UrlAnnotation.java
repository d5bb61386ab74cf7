/*
 * Binding that wraps a URL string, with equality and hashing based on that string.
 */
package unnamed;

public final class UrlAnnotation implements Binding {
    public final String url;

    public UrlAnnotation(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // url is dereferenced directly, so it must be non-null for equals and hashCode to
            // work.
            return (obj instanceof UrlAnnotation) && url.equals(((UrlAnnotation) obj).url);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("UrlAnnotation(url="), url, ')');
    }
}
