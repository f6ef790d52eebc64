package app.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import app.activity.ActivityIntents;
import compat.AndroidVersion;
import logging.Logger;
import app.message.MessageBundles;
import socket.BluetoothServerTransport;
import socket.BluetoothTransport;
import socket.SocketSettings;
import app.util.AsyncOperation;
import app.util.DeviceInfo;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Classe de gestion des appareils Bluetooth
 */
public class BluetoothFactory extends BluetoothStateService {

	public BroadcastReceiver discoveryReceiver = null;
	public BroadcastReceiver visibilityReceiver = null;

	/**
	 * Filled by discoverDevices and read by getDeviceInfo. Positions in its iteration order are
	 * the indices both methods expose, so it must not change between a discovery and the lookups
	 * that use its indices. It is null until the first discovery and again after execute().
	 */
	public Set<BluetoothDevice> devices;

	public static BluetoothFactory instance;

	/**
	 * Maps a service class name, ignoring case, to its 128-bit UUID on the Bluetooth Base UUID
	 * (0000xxxx-0000-1000-8000-00805F9B34FB). For example, "serialportserviceclass_uuid" gives
	 * 00001101-0000-1000-8000-00805F9B34FB. Any other string is returned unchanged, so callers can
	 * pass a literal UUID and let UUID.fromString decide whether it is valid. A null argument
	 * throws NullPointerException.
	 */
	public static final String getServiceUuid(String constant) {
		// SDP (Service Discovery Protocol)
		if (constant.equalsIgnoreCase("ServiceDiscoveryServerServiceClassID_UUID"))
			return "00001000-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("BrowseGroupDescriptorServiceClassID_UUID"))
			return "00001001-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("PublicBrowseGroupServiceClass_UUID"))
			return "00001002-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("SerialPortServiceClass_UUID"))
			return "00001101-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("LANAccessUsingPPPServiceClass_UUID"))
			return "00001102-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("DialupNetworkingServiceClass_UUID"))
			return "00001103-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("IrMCSyncServiceClass_UUID"))
			return "00001104-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("OBEXObjectPushServiceClass_UUID"))
			return "00001105-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("OBEXFileTransferServiceClass_UUID"))
			return "00001106-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("IrMCSyncCommandServiceClass_UUID"))
			return "00001107-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("HeadsetServiceClass_UUID"))
			return "00001108-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("CordlessTelephonyServiceClass_UUID"))
			return "00001109-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("AudioSourceServiceClass_UUID"))
			return "0000110A-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("AudioSinkServiceClass_UUID"))
			return "0000110B-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("AVRemoteControlTargetServiceClass_UUID"))
			return "0000110C-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("AdvancedAudioDistributionServiceClass_UUID"))
			return "0000110D-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("AVRemoteControlServiceClass_UUID"))
			return "0000110E-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("VideoConferencingServiceClass_UUID"))
			return "0000110F-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("IntercomServiceClass_UUID"))
			return "00001110-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("FaxServiceClass_UUID"))
			return "00001111-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("HeadsetAudioGatewayServiceClass_UUID"))
			return "00001112-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("WAPServiceClass_UUID"))
			return "00001113-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("WAPClientServiceClass_UUID"))
			return "00001114-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("PANUServiceClass_UUID"))
			return "00001115-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("NAPServiceClass_UUID"))
			return "00001116-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("GNServiceClass_UUID"))
			return "00001117-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("DirectPrintingServiceClass_UUID"))
			return "00001118-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("ReferencePrintingServiceClass_UUID"))
			return "00001119-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("ImagingServiceClass_UUID"))
			return "0000111A-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("ImagingResponderServiceClass_UUID"))
			return "0000111B-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("ImagingAutomaticArchiveServiceClass_UUID"))
			return "0000111C-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("ImagingReferenceObjectsServiceClass_UUID"))
			return "0000111D-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("HandsfreeServiceClass_UUID"))
			return "0000111E-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("HandsfreeAudioGatewayServiceClass_UUID"))
			return "0000111F-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("DirectPrintingReferenceObjectsServiceClass_UUID"))
			return "00001120-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("ReflectedUIServiceClass_UUID"))
			return "00001121-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("BasicPringingServiceClass_UUID"))
			return "00001122-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("PrintingStatusServiceClass_UUID"))
			return "00001123-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("HumanInterfaceDeviceServiceClass_UUID"))
			return "00001124-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("HardcopyCableReplacementServiceClass_UUID"))
			return "00001125-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("HCRPrintServiceClass_UUID"))
			return "00001126-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("HCRScanServiceClass_UUID"))
			return "00001127-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("CommonISDNAccessServiceClass_UUID"))
			return "00001128-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("VideoConferencingGWServiceClass_UUID"))
			return "00001129-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("UDIMTServiceClass_UUID"))
			return "0000112A-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("UDITAServiceClass_UUID"))
			return "0000112B-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("AudioVideoServiceClass_UUID"))
			return "0000112C-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("PnPInformationServiceClass_UUID"))
			return "00001200-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("GenericNetworkingServiceClass_UUID"))
			return "00001201-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("GenericFileTransferServiceClass_UUID"))
			return "00001202-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("GenericAudioServiceClass_UUID"))
			return "00001203-0000-1000-8000-00805F9B34FB";
		if (constant.equalsIgnoreCase("GenericTelephonyServiceClass_UUID"))
			return "00001204-0000-1000-8000-00805F9B34FB";
		return constant;
	}

	/**
	 * Détermine la catégorie d'un appareil Bluetooth à partir des informations reçues
	 * 
	 * @param pDevice Appareil à analyser
	 * @return Catégorie de l'appareil
	 */
	public static final String getDeviceCategory(BluetoothDevice pDevice) {
		// A device without class information and any class not listed below both give "F".
		BluetoothClass deviceClass;
		if ((deviceClass = pDevice.getBluetoothClass()) == null)
			return "F";

		switch (deviceClass.getDeviceClass()) {
			case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
			case BluetoothClass.Device.COMPUTER_DESKTOP:
			case BluetoothClass.Device.COMPUTER_SERVER:
			case BluetoothClass.Device.COMPUTER_LAPTOP:
			case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
			case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
			case BluetoothClass.Device.COMPUTER_WEARABLE:
				return "A";
			case BluetoothClass.Device.PHONE_UNCATEGORIZED:
			case BluetoothClass.Device.PHONE_CELLULAR:
			case BluetoothClass.Device.PHONE_CORDLESS:
			case BluetoothClass.Device.PHONE_SMART:
			case BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY:
			case BluetoothClass.Device.PHONE_ISDN:
				return "B";
			case BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED:
			case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
			case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
			case BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE:
			case BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER:
			case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
			case BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO:
			case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
			case BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX:
			case BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO:
			case BluetoothClass.Device.AUDIO_VIDEO_VCR:
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CAMERA:
			case BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER:
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR:
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER:
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CONFERENCING:
			case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_GAMING_TOY:
				return "D";
			case BluetoothClass.Device.WEARABLE_UNCATEGORIZED:
			case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
			case BluetoothClass.Device.WEARABLE_PAGER:
			case BluetoothClass.Device.WEARABLE_JACKET:
			case BluetoothClass.Device.WEARABLE_HELMET:
			case BluetoothClass.Device.WEARABLE_GLASSES:
				return "G";
			case BluetoothClass.Device.TOY_UNCATEGORIZED:
			case BluetoothClass.Device.TOY_ROBOT:
			case BluetoothClass.Device.TOY_VEHICLE:
			case BluetoothClass.Device.TOY_DOLL_ACTION_FIGURE:
			case BluetoothClass.Device.TOY_CONTROLLER:
			case BluetoothClass.Device.TOY_GAME:
				return "H";
			case BluetoothClass.Device.HEALTH_UNCATEGORIZED:
			case BluetoothClass.Device.HEALTH_BLOOD_PRESSURE:
			case BluetoothClass.Device.HEALTH_THERMOMETER:
			case BluetoothClass.Device.HEALTH_WEIGHING:
			case BluetoothClass.Device.HEALTH_GLUCOSE:
			case BluetoothClass.Device.HEALTH_PULSE_OXIMETER:
			case BluetoothClass.Device.HEALTH_PULSE_RATE:
			case BluetoothClass.Device.HEALTH_DATA_DISPLAY:
				return "I";
			default:
				return "F";
		}
	}

	/**
	 * @return Instance de la factory Bluetooth
	 */
	public static final BluetoothFactory getInstance() {
		// Created on the first call and shared afterwards.
		if (instance == null) instance = new BluetoothFactory();
		return instance;
	}

	/**
	 * Test de la visiblité de l'appareil
	 * 
	 * @return true si on est visible, false sinon.
	 * @throws CodedError En cas d'erreur lors du test.
	 */
	public final boolean isDiscoverable() throws CodedError {
		// This check runs only from Android 12. Its exception is rethrown as CodedError with the
		// same message.
		if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.ANDROID12.apiLevel))
			try {
				fr.pcsoft.wdjava.core.application.permission.PermissionManager.d(Manifest.permission.BLUETOOTH_SCAN);
			} catch (fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException e) {
				throw new CodedError(e.getMessage());
			}
		return getEnabledAdapter(true)
				.getScanMode() == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE;
	}

	/**
	 * Test de la connectabilité de l'appareil
	 * 
	 * @return true si connectable, false sinon.
	 * @throws CodedError En cas d'erreur lors du test.
	 */
	public final boolean isConnectable() throws CodedError {
		int scanMode;
		// A discoverable adapter is also connectable, so both scan modes count.
		return (scanMode = getEnabledAdapter(true).getScanMode()) == BluetoothAdapter.SCAN_MODE_CONNECTABLE ||
			scanMode == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE;
	}

	/**
	 * Désenregistrement du récepteur de broadcast pour la visibilité Bluetooth
	 */
	public final void unregisterVisibilityReceiver() {
		// The null check and the reset make repeated calls harmless, and the receiver is
		// unregistered at most once.
		if (visibilityReceiver != null) {
			ActivityIntents.currentActivity.unregisterReceiver(visibilityReceiver);
			visibilityReceiver = null;
		}
	}

	/**
	 * Arrêter la découverte en cours et désenregistrer le BroadcastReceiver
	 */
	public final void stopDiscovery() {
		// Does nothing unless a discovery was started here. Cancel errors are ignored so that the
		// receiver is still unregistered and the field cleared.
		if (discoveryReceiver != null) {
			try {
				getAdapter().cancelDiscovery();
			} catch (CodedError ce) {
				// Pas d'erreur ici
			}

			// Unregisters from the same object the receiver was registered on in discoverDevices.
			fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context.unregisterReceiver(discoveryReceiver);

			discoveryReceiver = null;
		}
	}


	/**
	 * Libération des ressources
	 */
	@Override
	public void execute() {
		super.execute();
		// Errors from the cleanup steps are logged, not rethrown, so execute() always completes
		// after super.execute().
		try {
			// Arrêt de la décourverte éventuelle
			stopDiscovery();

			// Arrêt de la réception de visibilité éventuelle
			unregisterVisibilityReceiver();

			// Destruction des appareils
			if (devices != null) {
				devices.clear();
				devices = null;
			}
		} catch (Exception e) {
			Logger.error("Erreur durant la lib\u00e9ration des ressources Bluetooth", e);
		}
	}

	/**
	 * Rechercher les appareils au alentours
	 * 
	 * @param pDetail Flag detail
	 * @param pOptions Flag options
	 * @param pTimeout Timeout pour la requête (en secondes)
	 * @return Liste des périphériques trouvés
	 */
	public final synchronized String discoverDevices(boolean pDetail, final int pOptions, final int pTimeout) throws CodedError {
		
		// There are two permission stages. The first, from Marshmallow, fails with code 690010.
		// The second, from Android 12, fails without a code.
		if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.MARSHMALLOW.apiLevel))
			try {
				fr.pcsoft.wdjava.core.application.permission.PermissionManager.c(true);
			} catch (fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException pe) {
				throw new CodedError(690010, pe.getMessage());
			}
		if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.ANDROID12.apiLevel))
			try {
				fr.pcsoft.wdjava.core.application.permission.PermissionManager.d(Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN);
			} catch (fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException pe) {
				throw new CodedError(pe.getMessage());
			}

		
		// A set, so a device that is both bonded and found by discovery is listed once. It is
		// reused and cleared on each call, which invalidates indices from the previous result.
		final BluetoothAdapter adapter = getEnabledAdapter(true);
		// Création de la liste d'appareils
		if (devices == null)
			devices = new HashSet<>();
		else
			devices.clear();

		// Bit 0x40 of pOptions adds the devices that are already bonded.
		if ((pOptions & 0x40) == 0x40) {
			// Ajouter les appareils déjà appairés
			Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
			devices.addAll(pairedDevices);

		}

		// A value of exactly 0x40 returns bonded devices only, with no discovery. Any other value,
		// including 0, runs a discovery.
		if (pOptions != 0x40) {

			// On lance une opération asynchrone pour la durée de la découverte
			AsyncOperation oDecouverte = new AsyncOperation() {
				// Each run replaces the receiver. The stopDiscovery call below unregisters any
				// receiver left from an earlier run first.
				@Override
				public void execute() {

					// Arrêter la découverte en cours si besoin
					stopDiscovery();

					// Création du BroadcastReceiver pour la découverte
					discoveryReceiver = new BroadcastReceiver() {
						@Override
						public void onReceive(Context context, Intent intent) {
							final String action = intent.getAction();

							// La découverte à trouver un appareil
							if (BluetoothDevice.ACTION_FOUND.equals(action)) {
								// On récupère l'appareil trouvé
								BluetoothDevice lBTDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

								final int state = lBTDevice.getBondState();
								// Without bit 0x40, bonded devices reported by discovery are
								// skipped, so the result holds only unbonded ones.
								if (((pOptions & 0x40) == 0x40) ||
									(state != BluetoothDevice.BOND_BONDED))
									devices.add(lBTDevice);
							}
						}
					};

					// Enregistrer le BroadcastReceiver
					fr.pcsoft.wdjava.core.application.AppContextHolder.registerReceiver(fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context,discoveryReceiver,new IntentFilter(BluetoothDevice.ACTION_FOUND),
							3);

					// Lancer la découverte
					adapter.startDiscovery();
				}
			};

			// The finally block stops discovery and unregisters the receiver after a timeout, an
			// error or a normal end.
			try {
				// Attendre pendant la découverte
				oDecouverte.flags = 1;
				// Converts seconds to milliseconds, and negative values become 0. For example, 12
				// gives 12000.
				oDecouverte.setTimeout(Math.max(0, pTimeout * 1000));
				oDecouverte.start();
			} catch (Exception e) {
				throw new CodedError(MessageBundles
						.getErrorMessage("#ERR_DETECTION_PERIPHERIQUE_BT"),
						e.getMessage());
			} finally {
				// Toujours arrêter la découverte
				stopDiscovery();
			}
		}

		// Builds one line per device, with lines joined by CRLF and fields separated by tabs:
		// index, address, then name (empty if null). With pDetail, six more fields follow:
		// category letter, two signal fields always 0, "1" or "0" for bonded, and two empty
		// fields. Example line: "0\t<address>\t<name>". No devices gives an empty string.
		final StringBuffer lBfResultat = new StringBuffer();
		int pCount = 0;
		for (BluetoothDevice bluetoothDevice : devices) {
			if (lBfResultat.length() > 0)
				lBfResultat.append("\r\n");

			// Zero-based index in set iteration order, the same value getDeviceInfo takes as
			// indice.
			lBfResultat.append(pCount++);

			// Adresse MAC
			lBfResultat.append("\t");
			lBfResultat.append(bluetoothDevice.getAddress());

			// Nom
			String pDeviceName = bluetoothDevice.getName();
			lBfResultat.append("\t");
			lBfResultat.append((pDeviceName != null) ? pDeviceName : "");

			if (pDetail) {
				// Catégorie
				lBfResultat.append("\t");
				lBfResultat.append(getDeviceCategory(bluetoothDevice));

				// Qualité du signal mini
				lBfResultat.append("\t");
				lBfResultat.append(0);

				// Qualité du signal maxi
				lBfResultat.append("\t");
				lBfResultat.append(0);

				// Mémorisé
				final int state = bluetoothDevice.getBondState();
				lBfResultat.append("\t");
				lBfResultat.append((state == BluetoothDevice.BOND_BONDED) ? "1" : "0");

				// Activité
				lBfResultat.append("\t");
				lBfResultat.append("");

				// Placement
				lBfResultat.append("\t");
				lBfResultat.append("");
			}
		}

		return lBfResultat.toString();
	}

	/**
	 * Création d'une socket serveur
	 * 
	 * @param pNom Nom de la socket
	 * @param pNomService Nom du service
	 * @param pUUIDService UUID du service
	 * @return booléen de succès
	 * @throws CodedError Erreur lors de la création
	 */
	public final synchronized boolean createServerSocket(String pNom, String pNomService, String pUUIDService) throws CodedError {
		// An empty or duplicate name is checked before the transport is built. A failure while
		// building it becomes a CodedError that names the socket.
		if (pNom == null || pNom.equals(""))
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#NOM_SOCKET_VIDE"));

		// Vérifier l'existence de la socket par son nom
		if (SocketSettings.exists(pNom))
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#SOCKET_EXISTANTE", pNom));

		try {
			SocketSettings.register(pNom, new BluetoothServerTransport(pNomService,pUUIDService));
			return true;
		} catch (Exception e) {
			throw new CodedError(MessageBundles.getErrorMessage("#ECHEC_CREATION_SOCKET", pNom), e.getMessage());
		}
	}

	/**
	 * Connecter une socket client à une adresse MAC du service donné
	 * 
	 * @param pNom Nom de la socket
	 * @param pNomService Nom du service
	 * @param pAdresseMAC Adresse MAC de l'appareil distant
	 * @param pModePaire Mode appairage de la connexion
	 * @return booleen de succès
	 * @throws CodedError Erreur lors de la connexion.
	 */
	public boolean createClientSocket(String pNom, String pNomService, String pAdresseMAC, final int pModePaire) throws CodedError {
		
		// Same checks as createServerSocket, but a build failure gives #ECHEC_CONNEXION_SOCKET
		// without the socket name.
		if (pNom == null || pNom.equals(""))
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#NOM_SOCKET_VIDE"));

		// Vérifier l'existence de la socket par son nom
		if (SocketSettings.exists(pNom))
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#SOCKET_EXISTANTE", pNom));

		try {
			SocketSettings.register(pNom,new BluetoothTransport(pAdresseMAC,pNomService, pModePaire));
			return true;
		} catch (Exception e) {
			throw new CodedError(MessageBundles.getErrorMessage("#ECHEC_CONNEXION_SOCKET"), e.getMessage());
		}
	}

	/**
	 * Change la visibilité de l'appareil pour une durée donnée
	 * @param visibilite booléen de visibilité
	 * @param pDuree durée de la visibilité
	 * @return booléen de succès du changement
	 * @throws CodedError En cas d'échec du changement
	 */
	public final boolean setDiscoverable(boolean visibilite, final int pDuree) throws CodedError {
		// Déjà dans l'état demandé
		if (isDiscoverable() == visibilite)
			return true;

		// Only turning visibility on can be requested. Turning it off is refused unless it is
		// already off.
		if (!visibilite)
			// Impossible
			throw new CodedError(MessageBundles.getErrorMessage("#ERR_BLUETOOTH_CHANGEMENT_VISIBILITE_2"));
		
		// The duration is accepted only from 1 to 300 seconds.
		if (pDuree < 1 || pDuree > 300)
			throw new CodedError(MessageBundles.getErrorMessage("#ERR_BLUETOOTH_DUREE_VISIBILITE_INVALIDE"));
		
		// Retirer le BroadcastReceiver de la visiblité si besoin
		unregisterVisibilityReceiver();
		
		// Captured once, so the receiver is registered on the same activity that launches the
		// request.
		final Activity activity = ActivityIntents.currentActivity;

		// On lance le changement de visibilité dans une opération asynchrone
		AsyncOperation oVisibilite = new AsyncOperation() {
			@Override
			public void execute() {
				Intent intent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
				// The duration is passed in seconds, as EXTRA_DISCOVERABLE_DURATION expects.
				intent.putExtra(
						BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION,
						pDuree);

				// Créer le BroadcastReceiver pour la notification de visibilité
				visibilityReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						// On récupère le résultat du lancement de l'activité
						int resultCode = intent.getIntExtra("WM_CODE_RETOUR_ACTIVITY", 0);
						// The result code is stored before deliver(), so it is already set when
						// oVisibilite.result is read after start().
						result = new Integer(resultCode);
						deliver();
					}
				};

				// Enregistrement du BroadcastReceiver
				fr.pcsoft.wdjava.core.application.AppContextHolder.registerReceiver(activity,visibilityReceiver,
							new IntentFilter(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE),
							1);
								
				// Lancement de l'activité qui demande à l'utilisateur le
				// changement de visibilité
				activity.startActivityForResult(intent,4096);
			}
		};

		try {
			oVisibilite.start();
		} catch (Exception e) {
			throw new CodedError(MessageBundles.getErrorMessage("#ERR_BLUETOOTH_CHANGEMENT_VISIBILITE"), e.getMessage());
		} finally {
			// The receiver is always removed, even if start() throws.
			unregisterVisibilityReceiver();
		}

		// A null result (no broadcast received) or 0 means failure. Any other result code means
		// success.
		final Integer res = (Integer) oVisibilite.result;
		return res != null && res.intValue() != 0;
	}

	/**
	 * Ouverture d'un socket serveur distant
	 * 
	 * @param pUUID UUID du service serveur
	 * @param pNomService nomi du service serveur
	 * @return Le socket serveur
	 * @throws CodedError Si l'UUID du service est invalide
	 * @throws IOException En cas d'échec de l'ouverture
	 */
	public final BluetoothServerSocket openServerSocket(String pUUID, String pNomService) throws CodedError, IOException {
		final BluetoothAdapter adapter = getEnabledAdapter(true);
		
		UUID uuid;
		try {
			// pUUID may be a service name known to getServiceUuid or a literal UUID string. An
			// unparseable value becomes a CodedError naming the input.
			uuid = UUID.fromString(getServiceUuid(pUUID));
		} catch (IllegalArgumentException e) {
			throw new CodedError(MessageBundles.getErrorMessage("#UUID_SERVICE_BT_INVALIDE", pUUID),e.getMessage());
		}

		return adapter.listenUsingRfcommWithServiceRecord(pNomService,uuid);
	}

	/**
	 * Ouverture d'une connexion rfCommm avec un service distant
	 * 
	 * @param pAdresseMAC Adresse MAC de l'appareil distant
	 * @param pUUID UUID du service
	 * @return Socket Bluetooth configuré
	 * @throws CodedError Si l'adresse MAC ou l'UUID du service est invalide
	 * @throws IOException En cas d'échec de la connexion
	 */
	public final BluetoothSocket openRfcommSocket(String pAdresseMAC, String pUUID) throws CodedError, IOException {
		final BluetoothAdapter adapter = getEnabledAdapter(true);
		// Vérification de la validité de l'adresse MAC
		if (!BluetoothAdapter.checkBluetoothAddress(pAdresseMAC))
			throw new CodedError(MessageBundles.getErrorMessage("#ADRESSE_MAC_BT_INVALIDE"));

		// Récupération de l'appareil distant
		BluetoothDevice device;
		device = adapter.getRemoteDevice(pAdresseMAC.toUpperCase());

		// Création de l'UUID du service client/serveur
		UUID uuid;
		try {
			uuid = UUID.fromString(getServiceUuid(pUUID));
		} catch (IllegalArgumentException e) {
			throw new CodedError(MessageBundles.getErrorMessage("#UUID_SERVICE_BT_INVALIDE", pUUID),e.getMessage());
		}
		
		BluetoothSocket socket;
		// The first attempt uses the secure RFCOMM socket found through the service record.
		socket = device.createRfcommSocketToServiceRecord(uuid);

		try {
			// Tenter d'ouvrir une connexion sécurisée
			socket.connect();
		} catch (IOException e) {
			try {
				socket.close();
			} catch (IOException ce) {
				// Pas d'erreur ici
			}
			// Repli sur le canal RFCOMM 1 par réflexion
			BluetoothSocket sckTmp = null;
			try {
				// As a fallback, the hidden createRfcommSocket(int) is found by reflection and
				// called with channel 1, without any service lookup. Any failure in the fallback,
				// including a missing method, rethrows the first connect IOException so the caller
				// sees the original cause.
				Method m = null;
				m = device.getClass().getMethod("createRfcommSocket", new Class[] { Integer.TYPE });
				sckTmp = (BluetoothSocket) m.invoke(device, new Object[] { Integer.valueOf(1) });
				sckTmp.connect();
				return sckTmp;
			} catch (Exception e2) {
				if (sckTmp != null) {
					try {
						sckTmp.close();
					} catch (IOException ce) {
						// Pas d'erreur ici
					}
				}
				// On renvoie l'erreur provenant de la 1ere tentative
				throw e;
			}
		}
		return socket;
	}
	
	/**
	 * indice is the zero-based position shown by discoverDevices, and an index out of range gives
	 * "". pPeriphInfo selects the field: 0 address, 1 name (empty if null), 6 category letter, 64
	 * bonded flag "1" or "0". Any other code gives "".
	 */
	public String getDeviceInfo(int indice,int pPeriphInfo)
	{
		if (devices == null)
			return "";
		int pos = 0;
		BluetoothDevice d = null;
		for (BluetoothDevice device : devices) {
			if (pos++==indice)
			{
				d = device;
				break;
			}
		}
		if (d==null)
			return "";
		
		switch (pPeriphInfo) {
			case 0:
				return d.getAddress();
			case 1:
				final String name = d.getName();
				return (name!=null)?name:"";
			case 6:
				return getDeviceCategory(d);
			case 64:
				final int state = d.getBondState();
				return (state == BluetoothDevice.BOND_BONDED) ? "1" : "0";
		}
		return "";
	}

}
