package app.ui.events;

/**
 * Posted when the saved drafts change, so that lists of them reload.
 */
public class ResetDraftsEvent {
}
