/*
 * Called once a login completes, after the login dialog has closed.
 */
package com.quaralix.yxkc.login.dialog;

public interface LoginCallback {

    void callback();

}
