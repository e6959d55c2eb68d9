/*
 * Replays a pull parser's events into a new DOM Document. A cursor node descends into each new
 * element on a start tag and climbs back to the parent on an end tag. Text is attached to the
 * element under the cursor. The builder's base URI is carried into the resulting XmlDocument.
 */
package io.nn.lpop;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/** Builds an XmlDocument of the elements, attributes and text a pull parser reads. */
public final class XmlDocumentBuilder {
    public final String baseUri;

    public XmlDocumentBuilder(String baseUri) {
        this.baseUri = baseUri;
    }

    /**
     * Starts from the parser's current event, not necessarily the document start, and consumes the
     * parser up to END_DOCUMENT. Element names are used as reported, with no namespace handling.
     */
    public XmlDocument build(XmlPullParser parser) throws XmlPullParserException, IOException {
        Document document;
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            // A configuration failure is rethrown unchecked, so callers only declare parse and I/O
            // errors.
            throw new IllegalStateException(e);
        }
        Node current = document;
        // Trace: an element a with attribute x=1, text hi and an empty child b. START_TAG a puts a
        // under the document and moves the cursor to a. TEXT hi is added to a. START_TAG b adds b
        // under a, and END_TAG b returns the cursor to a. END_TAG a returns the cursor to the
        // document.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                Element element = document.createElement(parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    // Attributes are copied by name and value in the parser's order.
                    element.setAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                current.appendChild(element);
                current = element;
            } else if (event == XmlPullParser.END_TAG) {
                // Balanced tags bring the cursor back to the document once the root closes, so
                // text after the root fails the check below.
                current = current.getParentNode();
            } else if (event == XmlPullParser.TEXT && current != document) {
                // Text outside the root element (whitespace) has no place in the document.
                current.appendChild(document.createTextNode(parser.getText()));
            }
        }
        return new XmlDocument(baseUri, document);
    }
}
