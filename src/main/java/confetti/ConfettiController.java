package confetti;

import party.ConfettiParty;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Starts and stops a ConfettiParty on the given KonfettiView.
 */
public interface ConfettiController {
    void startParty(KonfettiView viewKonfetti, ConfettiParty party, int duration);

    void stopParty(KonfettiView viewKonfetti, ConfettiParty party, int count);

}
