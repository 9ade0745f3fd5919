// Stand-in for Play Core ReviewInfo: the token that allows one review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
