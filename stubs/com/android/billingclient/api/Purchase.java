// Stand-in for Play Billing's Purchase: a store purchase handed to the app (the stand-in store makes none).
package com.android.billingclient.api;

public class Purchase {
}
