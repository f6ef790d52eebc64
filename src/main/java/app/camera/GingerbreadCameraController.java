/*
 * Drives a device camera through the android.hardware.Camera API for the shared CameraController
 * logic. It counts cameras and identifies them by facing, picks one when none is chosen, computes
 * preview and photo rotations, and lists or switches the active camera. When the preview is ready
 * it first tries the continuous-picture focus mode. If that parameter is rejected, an
 * AutoFocusHelper runs a one-shot autofocus, waits for its callback and schedules the next one two
 * seconds later on the UI thread handler. stopPreview ends that loop before the base class stops
 * the preview, and a camera switch reopens the camera and notifies preview listeners.
 */
package app.camera;

import android.hardware.Camera;
import android.view.OrientationEventListener;

import app.activity.ActivityIntents;
import app.message.MessageBundles;
import app.scheduling.ChartConstants;
import app.ui2.UiThreadHelper;
import fr.pcsoft.wdjava.core.types.WDChaine;
import logging.Logger;

public class GingerbreadCameraController extends CameraController {
    /**
     * Non-null only while periodic autofocus runs; it stays null when continuous focus is accepted
     * or after the preview stops.
     */
    public AutoFocusHelper autoFocusHelper = null;

    /**
     * Cycle: schedule posts run after AUTO_FOCUS_DELAY ms, run starts autofocus with this as
     * callback, and onAutoFocus schedules again. Focus therefore restarts two seconds after each
     * attempt ends, whether it succeeded or not, until stop clears active.
     */
    public static final class AutoFocusHelper implements Camera.AutoFocusCallback, Runnable {

        public static final long AUTO_FOCUS_DELAY = 2000L;
        public final Camera camera;
        public boolean active;

        public AutoFocusHelper(Camera camera) {
            this.camera = camera;

            // Must be set before schedule, which posts nothing while active is false.
            this.active = true;

            schedule();
        }

        public final void schedule() {
            if (active) {
                UiThreadHelper.getHandler().postDelayed(this, AUTO_FOCUS_DELAY);
            }
        }

        /**
         * Cancels any focus in progress, removes a pending post, then clears active so a callback
         * that still arrives cannot reschedule. A camera error while cancelling is only logged.
         */
        public synchronized void stop() {
            try {
                camera.cancelAutoFocus();
            }
            catch (RuntimeException e) {
                Logger.error("Impossible de stopper l'autofocus de la caméra.", e);
            }

            UiThreadHelper.getHandler().removeCallbacks(this);

            active = false;
        }

        @Override
        public synchronized void onAutoFocus(boolean success, Camera camera) {
            schedule();
        }

        @Override
        public void run() {
            // Guards against a run that starts after stop has cleared active.
            if (active) {
                try {
                    camera.autoFocus(this);
                }
                catch (RuntimeException e) {
                    Logger.error("Impossible de déclencher l'autofocus de la caméra.", e);
                }
            }
        }
    }

    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public int getPhotoRotation() {
        // An unknown device orientation is treated as 0 degrees.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            orientation = 0;
        }
        // Rounds to the nearest multiple of 90 and overwrites the field, e.g. 100 -> 145/90 = 1 ->
        // 90, and 320 -> 365/90 = 4 -> 360, which the % 360 below folds back.
        orientation = (orientation + 45) / 90 * 90;

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraIndex, cameraInfo);
        // The device angle is subtracted for a front sensor and added for a back one. For example,
        // a back sensor at 90 with the device at 90 gives 180, and a front sensor at 270 with the
        // device at 90 gives (270 - 90 + 360) % 360 = 180.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (cameraInfo.orientation - orientation + 360) % 360;
        }
        else {
            return (cameraInfo.orientation + orientation) % 360;
        }
    }

    @Override
    public boolean supportsVideoSnapshot() {
        return getCameraFacing(cameraIndex) == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public final int getCameraFacing(int cameraIndex) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraIndex, cameraInfo);
        return cameraInfo.facing;
    }

    @Override
    public final int parseCameraIndex(String value) {
        for (int i = 0, count = getCameraCount(); i < count; i++) {
            switch (getCameraFacing(i)) {
                case Camera.CameraInfo.CAMERA_FACING_BACK: {
                    if (value.equals("camera-back")) {
                        return i;
                    }
                    break;
                }
                case Camera.CameraInfo.CAMERA_FACING_FRONT: {
                    if (value.equals("camera-front")) {
                        return i;
                    }
                    break;
                }
            }
        }

        return -1;
    }

    @Override
    public void applyDisplayOrientation() {
        if (camera != null) {
            int displayOrientation = ChartConstants.displayRotation(ActivityIntents.currentActivity);
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraIndex, cameraInfo);

            // A front sensor negates the summed rotation, e.g. sensor 270 with display 90 gives
            // (360 - 0) % 360 = 0. A back sensor subtracts, e.g. sensor 90 with display 0 gives
            // 90.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                this.displayOrientation = (360 - (cameraInfo.orientation + displayOrientation) % 360) % 360;
            }
            else {
                this.displayOrientation = (cameraInfo.orientation - displayOrientation + 360) % 360;
            }
            // The result is kept in the field as well as applied to the camera.
            camera.setDisplayOrientation(this.displayOrientation);
        }
    }

    @Override
    public void onPreviewReady() {
        try {
            // When the camera rejects this mode, setParameter throws and the catch falls back to
            // periodic autofocus.
            setParameter("focus-mode", new WDChaine("continuous-picture"));
        }
        catch (AudioException e) {
            // L'autofocus continu n'est pas supporté... Passage en autofocus périodique.
            if (autoFocusHelper != null) {
                // Any earlier helper is stopped first so that two autofocus loops never post at
                // once.
                autoFocusHelper.stop();
                autoFocusHelper = null;
            }

            autoFocusHelper = new AutoFocusHelper(camera);
        }
    }

    @Override
    public void stopPreview() {
        if (autoFocusHelper != null) {
            // Ends the autofocus loop and drops its pending post before the preview is stopped.
            autoFocusHelper.stop();
            autoFocusHelper = null;
        }
        super.stopPreview();
    }

    @Override
    public boolean isMirrored(Camera cameraObject) {
        cameraObject.lock();
        return true;
    }

    @Override
    public boolean isCameraReusable(Camera camera) {
        camera.unlock();
        return true;
    }

    @Override
    public Camera createCamera() {
        // With no camera chosen yet, the first back-facing camera wins, otherwise index 0. For
        // example, cameras [front, back] give index 1 and a single front camera gives 0. The
        // chosen index is kept for later calls.
        if (cameraIndex == -1) {
            int cameraCount = getCameraCount();
            for (int i = 0; i < cameraCount; i++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

                Camera.getCameraInfo(i, cameraInfo);

                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraIndex = i;
                    break;
                }
            }

            if (cameraIndex == -1 && cameraCount > 0) {
                cameraIndex = 0;
            }
        }
        return Camera.open(cameraIndex);
    }

    @Override
    public String getSupportedValueList(String attrib) throws AudioException {
        // Builds one line per camera, separated by CRLF: its 1-based number, a tab and its facing,
        // e.g. "1\tcamera-back\r\n2\tcamera-front". A camera of unknown facing gets its number and
        // tab with no name. Other attributes go to the base class.
        if (attrib.equals("camera")) {
            StringBuilder sb = new StringBuilder();

            int cameraCount = getCameraCount();

            for (int i = 0; i < cameraCount; i++) {
                if (i > 0) {
                    sb.append("\r\n");
                }

                int cameraFacing = getCameraFacing(i);

                sb.append(i + 1);
                sb.append("\t");
                switch (cameraFacing) {
                    case Camera.CameraInfo.CAMERA_FACING_BACK: {
                        sb.append("camera-back");
                        break;
                    }
                    case Camera.CameraInfo.CAMERA_FACING_FRONT: {
                        sb.append("camera-front");
                        break;
                    }
                    default: {
                        Logger.warn("Type de caméra iconnue :" + cameraFacing);
                        break;
                    }
                }
            }

            return sb.toString();
        }
        else {
            return super.getSupportedValueList(attrib);
        }
    }

    @Override
    public void setCameraIndex(int cameraIndex) throws AudioException {
        // Rejects indexes outside 0..count-1 with the #ERR_INDICE_CAMERA error before any state
        // changes.
        if (cameraIndex < 0 || cameraIndex >= getCameraCount()) {
            throw new AudioException(MessageBundles.getErrorMessage("#ERR_INDICE_CAMERA"));
        }

        if (camera != null) {
            // Selecting the index already open does nothing. A different index releases the
            // camera, resets the parameters, then reopens the camera with the new index.
            if (this.cameraIndex != cameraIndex) {
                // On stoppe la caméra...
                releaseCamera();

                resetParameters();
                this.cameraIndex = cameraIndex;
                openCamera(); // On redémarre la preview

                if (listeners != null && !listeners.isEmpty()) {
                    // On finit par notifier les observeurs, uniquement lorsque la caméra est bien en route.
                    for (CameraController.PreviewListener listener : listeners) {
                        listener.onPreviewStart();
                    }
                }
            }
        }
        else {
            // With no open camera the index is only stored, and createCamera uses it the next time
            // a camera opens.
            this.cameraIndex = cameraIndex;
        }
    }
}
