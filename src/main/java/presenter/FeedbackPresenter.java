package presenter;

/**
 * The feedback screen's presenter. FeebackFragment creates it when its view is made; the screen
 * sends its feedback itself, so the presenter holds no state of its own.
 */
public class FeedbackPresenter {
}
