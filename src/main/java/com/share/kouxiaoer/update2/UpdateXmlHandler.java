/*
 * SAX handler that fills the static UpdateEntity fields from the update description and then
 * reports the result. Each start tag resets the text buffer, character events add to it, and each
 * end tag stores the trimmed text in the field matching the tag name. Unknown tags are ignored. At
 * the end of the document it compares the parsed version with UpdateEntity.local_version and calls
 * exactly one of the two callback methods. Because the values go into static fields, a tag missing
 * from the document leaves that field as it was.
 */
package com.share.kouxiaoer.update2;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads version, url, des and update from the update description into UpdateEntity, then reports
 * whether the version is newer than the installed one.
 */
public class UpdateXmlHandler extends DefaultHandler {
    public final UpdateCallback callback;
    /**
     * Reset at every start tag, so a parent's text is lost once a child starts; only leaf elements
     * keep their full text.
     */
    public final StringBuilder text = new StringBuilder();

    public UpdateXmlHandler(UpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // localName is empty when the parser is not namespace-aware, so qName is used then.
        String name = localName.isEmpty() ? qName : localName;
        String value = text.toString().trim();
        switch (name) {
            case "version":
                UpdateEntity.version = value;
                break;
            case "url":
                UpdateEntity.url = value;
                break;
            case "des":
                UpdateEntity.des = value;
                break;
            case "update":
                UpdateEntity.update = value;
                break;
        }
    }

    @Override
    public void endDocument() {
        if (isNewer(UpdateEntity.version, UpdateEntity.local_version)) {
            callback.onUpdateAvailable();
        } else {
            callback.onNoUpdate();
        }
    }

    /**
     * Dotted versions compared part by part, e.g. 5.7.0 is newer than 5.6.7.
     */
    static boolean isNewer(String version, String local) {
        // A missing version on either side counts as not newer, so onNoUpdate is reported.
        if (version == null || local == null) return false;
        String[] a = version.split("\\."), b = local.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing part counts as 0, so 5.6 equals 5.6.0. Each non-digit character becomes 0,
            // so "7b" is read as 70.
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            // The first part that differs decides: 5.7.0 against 5.6.7 differs at the second part,
            // and 7 > 6 means newer.
            if (x != y) return x > y;
        }
        // All parts are equal, so the version is not newer.
        return false;
    }
}
