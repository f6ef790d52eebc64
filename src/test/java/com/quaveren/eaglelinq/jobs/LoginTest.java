package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.LayerDrawable;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.EditText;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.popup.ChampErrorIcon;
import app.style.FrameDrawable;
import app.style.ImageFrame;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;
import com.quaveren.eaglelinq.wdgen.GWDPIB_Folio_Mobile;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Job 2: the login on plane 1 (BTN_Login), the account checked against the HF stand-in. The key check
 * stays in force: a key that no run makes is refused with the window's message, and no device is added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class LoginTest
{
	private Demarrage demarrage;
	private GWDFFEN_001 fenetre;
	private final String compte = "U" + System.nanoTime();

	@Before
	public void demarrer() throws Exception
	{
		demarrage = new Demarrage();
		Demarrage.sql("DELETE FROM VersionMobile");
		long client = Demarrage.sql("INSERT INTO Client (NbMobileMax, DateExpiMobileActif) VALUES (?, ?)", 2, LocalDate.now().plusDays(30).format(DateTimeFormatter.BASIC_ISO_DATE));
		Demarrage.sql("INSERT INTO EL_Compte (IDClient, Numero, Pseudo, ShareActif) VALUES (?, ?, ?, 1)", client, compte, "trader");
		fenetre = demarrage.lancer();
		demarrage.messages.clear();
	}

	@After
	public void arreter()
	{
		demarrage.arreter();
	}

	/** Types into the three fields and presses "Accès"; gives the window's message. */
	private String acces(String numero, String pseudo, String cle) throws Exception
	{
		((EditText) fenetre.mWD_SAI_Compte.getCompPrincipal()).setText(numero);
		((EditText) fenetre.mWD_SAI_Pseudo.getCompPrincipal()).setText(pseudo);
		((EditText) fenetre.mWD_SAI_key.getCompPrincipal()).setText(cle);
		fenetre.mWD_BTN_Login.getCompPrincipal().performClick();
		demarrage.attendre(() -> !demarrage.messages.isEmpty(), 1000);
		assertEquals(1, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		assertEquals("", fenetre.mWD_BAKUP_IMEI.getString());
		return demarrage.messages.toString();
	}

	@Test
	public void uneCleQueNulNeCalculeEstRefusee() throws Exception
	{
		// The key field takes 14 characters at most.
		// Its indication shows in the indication's grey; its edit zone's frame (an image) under its frame.
		EditText cle = (EditText) fenetre.mWD_SAI_key.getCompPrincipal();
		assertEquals(0xFF808080, cle.getCurrentHintTextColor());
		assertTrue(((FrameDrawable) ((LayerDrawable) cle.getBackground()).getDrawable(0)).getFrame() instanceof ImageFrame);
		// The key is typed with no spelling suggestions; the display-only IMEI shows no keyboard.
		assertTrue((cle.getInputType() & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0);
		assertFalse(((EditText) fenetre.mWD_BAKUP_IMEI.getCompPrincipal()).getShowSoftInputOnFocus());
		// Its text is selected when it takes the focus: what is typed replaces it.
		cle.setText("ANCIENNE");
		cle.requestFocus();
		assertEquals(8, cle.getSelectionEnd() - cle.getSelectionStart());
		String message = acces(compte, "trader", "ABCDEF12345678XYZ");
		assertEquals("ABCDEF12345678", fenetre.mWD_SAI_key.getString());
		// The key's own message (hidden string, as the code holds it); the device is not added.
		assertTrue(message, message.contains("2B0CCBA3112AEAE5C29E3DDA4A70AE92"));
		assertEquals("0", Abonne.valeur("SELECT COUNT(*) FROM Mobile WHERE IMEI = ?", GWDPIB_Folio_Mobile.vWD_gsIMEIvirtuel.getString()));
	}

	/**
	 * A mandatory field with the picto, set up as the windows do, emptied: its icon shows beside it, its message on a
	 * touch (real bitmaps: the icon's frame is cut from its sheet by the sheet's density).
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void unChampObligatoireVideMontreSonIcone() throws Exception
	{
		fenetre.mWD_SAI_Pseudo.setParamSaisieObligatoire(true, true);
		fenetre.mWD_SAI_Pseudo.setParamErreurSaisieObligatoire("Pseudo obligatoire", true, false, true);
		fenetre.mWD_SAI_Pseudo.setStylePictoErreurSaisieObligatoire(21, 141);
		ChampErrorIcon icone = fenetre.mWD_SAI_Pseudo.getInputValidator().getEmptyHelper();
		EditText pseudo = (EditText) fenetre.mWD_SAI_Pseudo.getCompPrincipal();
		pseudo.setText("trader");
		pseudo.setText("");
		demarrage.attendre(icone::isIconShown, 100);
		assertTrue(icone.isIconShown());
		assertNotNull(icone.iconView.getDrawable());
		assertSame(fenetre.mWD_SAI_Pseudo.getCompConteneur().getParent(), icone.iconView.getParent());
		icone.iconView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(icone.popup.isShowing());
		assertEquals("Pseudo obligatoire", icone.popup.items.get(0).getText());
	}

	@Test
	public void unCompteInconnuOuUnPseudoFauxEstRefuseAvantLaCle() throws Exception
	{
		assertTrue(acces("inconnu-" + compte, "trader", "ABCDEF12345678").contains("CF420A037763D1DD327B73C91AC79AE9"));
		demarrage.messages.clear();
		assertTrue(acces(compte, "autre", "ABCDEF12345678").contains("16CCD21A8E43CE540995B35AF8AAC819"));
	}
}
