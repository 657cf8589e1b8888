/*
 * Reads an XML document through SAX from the URL of the first item in DataStore and builds one
 * XMLTVProgrammePojo for each element named by decodedStrings[10], using that element's attributes
 * and its children's text. startElement opens a programme and fills in its dates and attribute
 * value. characters gathers text, and endElement stamps the channel id, sets the text fields and
 * appends the finished programme. Batches above 10000 go to DataStore.storeProgrammes, and the
 * rest stays in the list that getProgrammes returns once load has finished. Clearing
 * DefaultConfig.parsingActive makes the next opening tag abort the parse.
 */
package app.epg;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.cache.store.DataStore;
import app.cache.store.MediaItem;
import app.config.DefaultConfig;

import com.nst.supremekustomztvbox.model.pojo.XMLTVProgrammePojo;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import app.strings.StringDecoder;

public class XmlTvParser extends DefaultHandler {

	/**
	 * Entries are picked by index below, so reordering this array changes which names, formats and
	 * messages each step uses.
	 */
	private static String[] decodedStrings = new String[] {
			StringDecoder.decode("ScKit-a9c67f49d84ed7a9de2bf0e18be3e687"),
			StringDecoder.decode("ScKit-3fe95e73f38b41824dd0aee881331feb"),
			StringDecoder.decode("ScKit-c2accda6a9e89cfc3fff20c83a5d7066"),
			StringDecoder.decode("ScKit-9bbbf994cb719e85da223b16235f882d"),
			StringDecoder.decode("ScKit-3cd7e339b91cf434945fd4dcbdfb686e"),
			StringDecoder.decode("ScKit-41d4b02fc6a923e0ee1f4ae521fd57b2"),
			StringDecoder.decode("ScKit-b5f88139d1756ed521d4b0de134b9346"),
			StringDecoder.decode("ScKit-1dcbfbe7e5031631264bb06e38a90e80"),
			StringDecoder.decode("ScKit-db3401a1ec862eabb6dc15cd88d4ea1b"),
			StringDecoder.decode("ScKit-d9bbb89f1a697cf872ecdd89293d2077"),
			StringDecoder.decode("ScKit-55b2faebd08326d5549f7ed4bd23c7b2"),
			StringDecoder.decode("ScKit-b6d315da21f659091464fd940f906476"),
			StringDecoder.decode("ScKit-fe98a4c9a3bfd03b10f4b6a9ae1af6a7"),
			StringDecoder.decode("ScKit-ad5717423caa2af1c9e9809d35c1d66f"),
			StringDecoder.decode("ScKit-0a03ed847e44582b8b7d9a1e085923a0"),
			StringDecoder.decode("ScKit-06f23e657290138c5b03b2a69bb550f9"),
			StringDecoder.decode("ScKit-77d2a1a454caaa7fb9984747f2b587aa")
	};

	public Context context;
	public SharedPreferences prefs;
	public DataStore cache;

	public String logTag = decodedStrings[0];
	public String url = "";
	public String text = "";

	public SimpleDateFormat dateFormat;

	/**
	 * Set on every opening tag and cleared on every closing tag, so a parent's text that follows a
	 * nested child's end is not collected.
	 */
	public Boolean inElement = false;
	public XMLTVProgrammePojo programme = null;

	/**
	 * Starts as a table default, and load replaces it with the first item's order number as text;
	 * endElement stamps this value on every programme.
	 */
	public String channelId = decodedStrings[1];

	public int programmeCount = 0;

	public ArrayList<XMLTVProgrammePojo> programmes = new ArrayList<XMLTVProgrammePojo>();

	/**
	 * Fetches and parses synchronously on the calling thread and catches every exception,
	 * including the abort, so callers see a failure only as an empty or partial list.
	 */
	public void load(Context ctx) {

		context = ctx;
		cache = new DataStore(ctx);

		try {

			// This must be true before parsing starts, since startElement aborts at the first
			// element while it is false.
			DefaultConfig.parsingActive = true;
			prefs = context
					.getSharedPreferences(
							decodedStrings[2],
							Context.MODE_PRIVATE);
			dateFormat = new SimpleDateFormat(
					decodedStrings[3], Locale.US);

			prefs.getString(decodedStrings[4], "");
			prefs.getString(decodedStrings[5], "");

			ArrayList<MediaItem> selectedChannels = cache.getMediaItems();
			// Only the first stored item is used; with no items the url stays empty and nothing is
			// fetched.
			if (selectedChannels != null && selectedChannels.size() > 0) {

                url = selectedChannels.get(0).getUrl();
				channelId = String.valueOf(selectedChannels.get(0).getOrder());

			}

			if (url != null && !url.isEmpty() && !url.equalsIgnoreCase("")) {

				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				try {
					xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
					xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (Exception ignored) {
					// not every parser supports switching these features
				}
				xr.setContentHandler(this);

				URL sourceUrl = new URL(url);
				InputStream xmlStream = sourceUrl.openStream();

				InputSource inSource = new InputSource(xmlStream);
				inSource.setEncoding(
						decodedStrings[6]);

				try {
					xr.parse(inSource);
				} finally {
					// Closing in finally releases the stream even when the parse throws, the abort
					// included.
					xmlStream.close();
				}
			}
		}

		catch (Exception e) {
			Log.e(logTag,
					decodedStrings[7]
							+ e.getMessage());
		}
	}

	/**
	 * Returns the live list rather than a copy; after a successful flush it holds only the
	 * programmes parsed since then.
	 */
	public ArrayList<XMLTVProgrammePojo> getProgrammes() {
		return this.programmes;
	}

	@Override
    public void characters(char[] ch, int start, int length) {
		if (inElement) {
			try{
			// SAX may split one text node across several calls, so the pieces are appended.
			this.text += new String(ch, start, length);
			}catch (Exception ex){
				this.text = "";
			}
		}
    }

    /**
     * The two text branches need programme to be non-null, which holds only between the opening
     * and closing tags of the decodedStrings[10] element.
     */
    @Override
    public void endElement(String uri, String localName, String qName) {

		inElement = false;

		if (programme != null) {
			programme.setChannelId(channelId);
		}

        if (localName.equalsIgnoreCase(decodedStrings[8])) {

			programme.setFirstText(text);

        } else if (localName.equalsIgnoreCase(decodedStrings[9])) {

			programme.setSecondText(text);

        } else if (localName.equalsIgnoreCase(decodedStrings[10])) {

			programmes.add(programme);
			programmeCount++;
			// hand a large batch over to the store and start a new one
			if (programmeCount > 10000) {

				// The count resets even when the store fails; the unstored items then stay in the
				// list and go out with the next batch after another 10001 programmes.
				programmeCount = 0;
				if (cache != null) {
					if (cache.storeProgrammes(programmes)) {
						programmes.clear();
					}
				}
			}

			programme = null;
		}
    }

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws ParseAbortException {

		// stop parsing once the flag has been cleared elsewhere
		if (!DefaultConfig.parsingActive) {

			String message = decodedStrings[15]
					+ this.programmes.size();
			Log.e(decodedStrings[16], message);

			programmes.clear();

			// Unflushed programmes are discarded first; this exception then unwinds xr.parse into
			// load's catch block.
			throw new ParseAbortException();
		}

		inElement = true;
		// Reset on each opening tag, so text holds only the most recent element's content.
		text = "";

		boolean hasFirstDate = false;
		boolean hasSecondDate = false;
		boolean hasAttributeValue = false;

		// Attributes of any other element are ignored.
		if (localName.equals(decodedStrings[10])) {

			programme = new XMLTVProgrammePojo();

			try {

				if (attributes != null && attributes.getLength() != 0) {

					for (int i = 0; i < attributes.getLength(); i++) {

						String attrName = attributes.getLocalName(i);
						String delimiter = decodedStrings[11];
						if (attrName != null) {

							if (attributes.getLocalName(i)
									.equalsIgnoreCase(
											decodedStrings[12])) {

								hasFirstDate = true;
								try {

									dateFormat = new SimpleDateFormat(
											decodedStrings[3],
											Locale.US);
									// Parses the first 14 characters and formats them back with
									// the same pattern. A shorter or unparsable value falls into
									// the catch, which keeps the part before the first
									// decodedStrings[11] match (split treats it as a regex) or
									// else the raw value.
									long date = dateFormat.parse(
											attributes.getValue(i).substring(0,
													14)).getTime();
									String formattedDate = dateFormat.format(date);

									programme.setFirstDate(formattedDate);

								} catch (Exception ex) {

									if (attributes.getValue(i).contains(
											delimiter)) {

										String[] split = attributes
												.getValue(i)
												.split(delimiter);
										programme.setFirstDate(split[0]);

									} else {

										programme.setFirstDate(attributes.getValue(i));
									}
								}

							} else if (attributes.getLocalName(i) != null
									&& attributes
											.getLocalName(i)
											.equalsIgnoreCase(
													decodedStrings[13])) {

								hasSecondDate = true;
								try {

									// This uses the formatter from load, or the one rebuilt by an
									// earlier first-date attribute; both use the same pattern.
									long date = dateFormat.parse(
											attributes.getValue(i).substring(0,
													14)).getTime();
									String formattedDate = dateFormat.format(date);

									programme.setSecondDate(formattedDate);

								} catch (Exception ex) {

									if (attributes.getValue(i).contains(
											delimiter)) {

										String[] split = attributes
												.getValue(i)
												.split(delimiter);
										programme.setSecondDate(split[0]);

									} else {

										programme.setSecondDate(attributes.getValue(i));
									}
								}

							} else if (attributes.getLocalName(i) != null
									&& attributes
											.getLocalName(i)
											.equalsIgnoreCase(
													decodedStrings[14])) {

								hasAttributeValue = true;
								programme.setAttributeValue(attributes.getValue(i));
							}
						}
					}
				}

				// Dates and the attribute value that were absent from the element are set to empty
				// strings instead of being left unset.
				if (!hasFirstDate) {
					programme.setFirstDate("");
				}

				if (!hasSecondDate) {
					programme.setSecondDate("");
				}

				if (!hasAttributeValue) {
					programme.setAttributeValue("");
				}

			} catch (Exception ex) {
			}
		}
	}

}
