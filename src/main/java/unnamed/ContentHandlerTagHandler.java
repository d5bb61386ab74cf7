/*
 * Acts as an HTML tag handler: when a tag named ContentHandlerReplacementTag opens, it swaps the
 * reader's content handler for a zi that wraps the previous handler and the output text.
 */
package unnamed;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.ContentHandler;
import org.xml.sax.XMLReader;

public final class ContentHandlerTagHandler implements Html.TagHandler {
    @Override
    public final void handleTag(boolean z, String str, Editable editable, XMLReader xMLReader) {
        // Without a reader or an output text, nothing can be swapped, so the call returns at once.
        if (xMLReader == null || editable == null) {
            return;
        }
        if (z && ip2.e(str, "ContentHandlerReplacementTag")) {
            ContentHandler contentHandler = xMLReader.getContentHandler();
            xMLReader.setContentHandler(new zi(contentHandler, editable));
        }
    }
}
