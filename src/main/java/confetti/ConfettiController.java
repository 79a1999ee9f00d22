package confetti;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.core.Party;

/**
 * Starts and stops a confetti Party on the given KonfettiView.
 */
public interface ConfettiController {
    void startParty(KonfettiView viewKonfetti, Party party, int duration);

    void stopParty(KonfettiView viewKonfetti, Party party, int count);

}
