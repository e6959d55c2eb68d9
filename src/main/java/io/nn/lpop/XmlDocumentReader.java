/*
 * Parses a loaded XML stream for ExoPlayer's ParsingLoadable. One XmlPullParserFactory is built in
 * the constructor. Each parse call creates a fresh pull parser over the stream and hands it to
 * XmlDocumentBuilder together with the URI string, which builds the result.
 */
package io.nn.lpop;

import android.net.Uri;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.ParserException;

public final class XmlDocumentReader implements ParsingLoadable.Parser {
    public final XmlPullParserFactory factory;

    public XmlDocumentReader() {
        try {
            this.factory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            // A failure to create the factory becomes an unchecked exception, because the
            // constructor declares none.
            throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
        }
    }

    @Override
    public final Object parse(Uri uri, java.io.InputStream input) throws IOException {
        try {
            XmlPullParser parser = this.factory.newPullParser();
            // A null encoding lets the pull parser detect the encoding from the stream itself.
            parser.setInput(input, null);
            return new XmlDocumentBuilder(uri.toString()).build(parser);
        } catch (XmlPullParserException e) {
            // Malformed XML reaches callers through ParserException.createForMalformedManifest, not as
            // XmlPullParserException.
            throw ParserException.createForMalformedManifest(null, e);
        }
    }
}
