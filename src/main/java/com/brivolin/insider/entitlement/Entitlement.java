/*
 * A plain holder for four string fields that EntitlementXmlParser fills from attributes.
 */
package com.brivolin.insider.entitlement;

public class Entitlement {
    public String productId;
    public String type;
    public String subscriberId;
    public String subscriberType;
}
