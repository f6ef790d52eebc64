package soapmodel;

/**
 * A value read from a SOAP answer that is made of members; an empty element is one with no member.
 */
public interface CompositeValue {
   int getCount();
}
