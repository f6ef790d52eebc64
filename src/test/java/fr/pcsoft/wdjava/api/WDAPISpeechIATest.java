package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ia.speech.WDIAModeleTranscriptionAudio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import result.ErreurResultat;

/** Speech functions: the AI engine is not on this machine. */
@RunWith(RobolectricTestRunner.class)
public class WDAPISpeechIATest {

    /** A model the engine can't give is an error: the result holds an empty model. */
    @Test
    public void aModelWithoutEngineIsAnError() {
        WDObjet modele = WDAPISpeechIA.iaCreeModeleTranscriptionAudioDistant(1, "transcription", "cle");
        assertTrue(modele instanceof ErreurResultat);
        assertTrue(modele.getValeur() instanceof WDIAModeleTranscriptionAudio);
    }

    /** A parameter that is no dictation (or transcription) is a WL error. */
    @Test
    public void aParameterOfAnotherTypeIsAnError() {
        assertThrows(WDException.class, () -> WDAPISpeechIA.iaDicteeAudioPause(new WDChaine("micro")));
        assertThrows(WDException.class, () -> WDAPISpeechIA.iaTranscriptionAudioAnnule(null));
    }
}
