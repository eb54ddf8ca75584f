// Stand-in for the Facebook SDK's FacebookCallback under its obfuscated name: the result of a login or a share.
package com.facebook;

public interface o<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
