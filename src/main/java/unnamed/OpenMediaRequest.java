/*
 * Value object pairing a path with a MediaTarget; two requests are equal when their paths are
 * equal strings and their targets are the same instance.
 */
package unnamed;

public final class OpenMediaRequest {
    public final String path;
    public final MediaTarget target;

    public OpenMediaRequest(String path, MediaTarget target) {
        this.path = path;
        this.target = target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof OpenMediaRequest) {
            OpenMediaRequest request = (OpenMediaRequest) obj;

            if (this.path.equals(request.path) && this.target == request.target) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31 × path hash + target hash; equal requests share both parts, so their hashes match.
        return this.target.hashCode() + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OpenMedia(path=" + this.path + ", target=" + this.target + ")";
    }
}
