/*
 * Adapts the platform InputContentInfo to the InputContentSource interface. Every getter and the
 * permission request delegate to one wrapped instance, which is either built from URIs and a
 * description or taken from an existing object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentWrapper implements InputContentSource {
    public final InputContentInfo inputContentInfo;

    public InputContentWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    public InputContentWrapper(Object inputContentInfo) {
        // The argument must be an InputContentInfo; anything else fails here with a
        // ClassCastException rather than on later calls.
        this.inputContentInfo = (InputContentInfo)inputContentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return this.inputContentInfo.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.inputContentInfo.getDescription();
    }

    @Override
    public final Object getInputContentInfo() {
        // Returns the wrapped platform object itself, so callers can hand it back to platform
        // APIs.
        return this.inputContentInfo;
    }

    @Override
    public final Uri getLinkUri() {
        return this.inputContentInfo.getLinkUri();
    }

    @Override
    public final void requestPermission() {
        this.inputContentInfo.requestPermission();
    }
}
