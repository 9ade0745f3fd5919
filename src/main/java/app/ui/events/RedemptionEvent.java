package app.ui.events;

/**
 * Posted when gifts were redeemed, for the screens that show them to reload.
 */
public class RedemptionEvent {
}
