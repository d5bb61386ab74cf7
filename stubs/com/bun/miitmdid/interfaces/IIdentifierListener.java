/* Stand-in for the MSA OAID SDK, which is not served: reads no device id. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
