/*
 * Checked SAX exception that XmlTvParser throws from startElement to stop a parse early.
 */
package app.epg;

import org.xml.sax.SAXException;

public class ParseAbortException extends SAXException {
    private static String[] lookupStrings;
}
