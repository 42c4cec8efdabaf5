/*
 * Declares an empty public class; it defines no members.
 */
package com.brivolin.insider.library.preview;

public class FolioPreviewProviderDependencyFactory
{
}
