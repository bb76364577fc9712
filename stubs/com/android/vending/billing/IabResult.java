/*
 * Stand-in for the store billing's result: a response code and its message. See IabHelper.
 */
package com.android.vending.billing;

public class IabResult {
    private final int _response;
    private final String _message;

    public IabResult(int response, String message) {
        this._response = response;
        // The message is kept as given. The sample library's IabResult appends the response's
        // description to it.
        this._message = message;
    }

    public String getMessage() {
        return _message;
    }

    public boolean isSuccess() {
        return _response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
