// Stand-in for Firebase PendingDynamicLinkData: tells that the app was opened with a link.
package com.google.firebase.dynamiclinks;

public class PendingDynamicLinkData {
}
