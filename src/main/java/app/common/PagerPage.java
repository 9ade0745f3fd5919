package app.common;

/**
 * A page of the clip pager.
 */
public interface PagerPage {
    void onPageSelected(boolean selected);
}
