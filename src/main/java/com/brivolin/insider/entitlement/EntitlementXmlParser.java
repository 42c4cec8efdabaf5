/*
 * Parses an entitlements XML stream with Android's pull parser into a list of Entitlement objects,
 * one for each entitlement start tag. The root element must be named entitlements, or require
 * throws XmlPullParserException.
 */
package com.brivolin.insider.entitlement;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads an entitlements document: an {@code <entitlements>} root holding one
 * {@code <entitlement productId="" type="" subscriberId="" subscriberType=""/>} per product.
 */
public class EntitlementXmlParser {

    @Inject
    public EntitlementXmlParser() {
    }

    public List<Entitlement> parse(InputStream stream) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(stream, "UTF-8");
        // nextTag skips the XML declaration and whitespace to reach the first tag, and it throws
        // if non-whitespace text comes first.
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, null, "entitlements");

        List<Entitlement> entitlements = new ArrayList<Entitlement>();
        // The loop scans every event up to the end of the document, so entitlement tags at any
        // depth are collected and all other elements are ignored.
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "entitlement".equals(parser.getName())) {
                Entitlement entitlement = new Entitlement();
                // getAttributeValue returns null for a missing attribute, so an absent field stays
                // null.
                entitlement.productId = parser.getAttributeValue(null, "productId");
                entitlement.type = parser.getAttributeValue(null, "type");
                entitlement.subscriberId = parser.getAttributeValue(null, "subscriberId");
                entitlement.subscriberType = parser.getAttributeValue(null, "subscriberType");
                entitlements.add(entitlement);
            }
        }
        // A root with no entitlement elements yields an empty list, not null.
        return entitlements;
    }
}
