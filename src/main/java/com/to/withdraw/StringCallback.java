/*
 * Package-private RequestCallback bound to String responses, declaring no members.
 */
package com.to.withdraw;

import com.to.base.network2.RequestCallback;

class StringCallback implements RequestCallback<String> {
}
