/* Stand-in for the MSA OAID SDK, which is not served: reads no device id. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
