/*
 * Stand-in for a confetti "party" configuration type that is not served here; the app only names
 * the type.
 */
package party;

public class ConfettiParty {
}
