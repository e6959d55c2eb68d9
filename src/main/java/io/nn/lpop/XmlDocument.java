/*
 * An immutable pair of a DOM Document and its base URI, both fixed at construction. Neither is
 * checked for null.
 */
package io.nn.lpop;

import org.w3c.dom.Document;

/** A parsed XML document with the URI it was loaded from. */
public final class XmlDocument {
    public final String baseUri;
    public final Document document;

    public XmlDocument(String baseUri, Document document) {
        this.baseUri = baseUri;
        this.document = document;
    }
}
