/*
 * Immutable event carrying one string; SurveyActivity compares it against the words it handles and
 * ignores anything else.
 */
package event;

/**
 * Posted on the event bus by a survey step: "next" moves to the following step, "finish" ends the
 * survey.
 */
public class NavigationEvent {

    private final String message;

    public NavigationEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
