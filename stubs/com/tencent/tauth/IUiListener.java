// Stand-in for the QQ open SDK's IUiListener, written from this app's calls.
package com.tencent.tauth;

/** Would receive the outcome of a QQ share; the app's shares pass none. */
public interface IUiListener {
}
