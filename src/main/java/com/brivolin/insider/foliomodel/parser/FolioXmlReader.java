/*
 * An empty public class with no fields or methods of its own.
 */
package com.brivolin.insider.foliomodel.parser;

public class FolioXmlReader {
}
