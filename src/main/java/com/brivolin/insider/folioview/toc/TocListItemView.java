/*
 * An empty class that declares no fields or methods, only the implicit constructor.
 */
package com.brivolin.insider.folioview.toc;

public class TocListItemView {
}
