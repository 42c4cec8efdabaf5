package com.brivolin.insider.model.vo;

/**
 * The values a folio is built from or updated with; a null field leaves the folio's value as it
 * is.
 */
public class FolioDescriptor {
    public String id;
    public String productId;
    public String title;
    public String previewUrl;
    public Boolean isFree;
    public String entitlementType;
    public String subscriberId;
    public String subscriberType;
}
