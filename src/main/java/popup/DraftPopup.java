package popup;

/**
 * The drafts popup of the banner screen. The screen only keeps a reference to it, so it carries
 * no members yet.
 */
public class DraftPopup {
}
