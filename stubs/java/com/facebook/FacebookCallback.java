// Stand-in for the Facebook SDK's FacebookCallback: the result of a login or a share.
package com.facebook;

public interface FacebookCallback<T> extends o<T> {
}
