/*
 * Receives the IP address reported by NetworkUtils2 and passes the string unchanged to
 * MainPresenter.onLoginFailingIpAddress.
 */
package com.quaralix.yxkc.main;

import com.zalnonix.utils.NetworkUtils2;

final class IpAddressForwarder implements NetworkUtils2.IpAddressCallback {
    private final MainPresenter presenter;

    private IpAddressForwarder(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static NetworkUtils2.IpAddressCallback create(MainPresenter presenter) {
        return new IpAddressForwarder(presenter);
    }

    @Override
    public void ipAddress(String address) {
        // The address is not validated here, so empty or null values reach the presenter as given.
        this.presenter.onLoginFailingIpAddress(address);
    }
}
