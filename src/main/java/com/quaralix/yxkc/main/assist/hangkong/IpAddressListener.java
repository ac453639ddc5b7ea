/*
 * Bridges the IP-address lookup callback to AirportOrderViewModel: each reported address string
 * goes straight to fillOrderDetails, so order details get filled when the lookup reports back.
 */
package com.quaralix.yxkc.main.assist.hangkong;

import com.zalnonix.utils.NetworkUtils2;

final class IpAddressListener implements NetworkUtils2.IpAddressCallback {
    private final AirportOrderViewModel presenter;

    private IpAddressListener(AirportOrderViewModel presenter) {
        this.presenter = presenter;
    }

    public static NetworkUtils2.IpAddressCallback lambdaFactory$(AirportOrderViewModel presenter) {
        return new IpAddressListener(presenter);
    }

    @Override
    public void ipAddress(String str) {
        presenter.fillOrderDetails(str);
    }
}
