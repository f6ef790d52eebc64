/*
 * Records audio to a file through one shared MediaRecorder, and routes the numeric play, record
 * and stop actions to this recorder or to AudioPlayer. getInstance lazily creates the single
 * recorder, and its constructor registers an application task that stops recording. startRecording
 * calls stopRecording before building a new recorder. stopRecording is the teardown path for an
 * explicit stop, a setup failure, and the recorder's info and error callbacks. The recording flag
 * marks whether stop may be called on the current recorder.
 */
package app.camera;

import android.media.MediaRecorder;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.ApplicationTask;
import fr.pcsoft.wdjava.core.application.permission.PermissionManager;

import app.message.MessageBundles;
import filecopy.FileUtils;

import java.io.File;

public class AudioRecorder {
    public static AudioRecorder instance = null;
    public boolean recording = false;
    public MediaRecorder recorder = null;
    public static final int ACTION_PLAY = 1;
    public static final int ACTION_RECORD = 2;
    public static final int ACTION_STOP = 3;
    public static final int ACTION_STOP_PLAYBACK = 4;
    public static AudioRecorder getInstance() {
        if( instance == null ){
            instance = new AudioRecorder();
        }
        return instance;
    }
    public AudioRecorder(){
        AppContextHolder.instance.registerTask(
                new ApplicationTask(0) {
                    @Override
                    public void execute() {
                        stopRecording();
                    }
                }
        );
    }

    /**
     * The finally resets the flag and releases the recorder even if stop or reset throws. A
     * recorder that was created but never started skips stop and is only released.
     */
    public final void stopRecording(){
        try {
        	if( recorder != null && recording ) {
        		try {
        			recorder.stop();
        		} catch( RuntimeException e ) {
        			// stop throws when no valid data was captured; the recorder is still released.
        		}
        		recorder.reset();
        	}
        } finally {
            recording = false;
            releaseRecorder();
        }
    }
    public final void releaseRecorder(){
        if( recorder != null ){
            recorder.release();
            recorder = null;
        }
    }
    /**
     * Setup follows MediaRecorder's required order: source, output format, encoder, output file,
     * then prepare and start. The output is 3GPP with AMR narrowband audio. The flag is set only
     * after start succeeds.
     */
    public final void startRecording(String nomFichier) throws AudioException {
        stopRecording();
        try {
            final File fichierDest = FileUtils.prepareOutputFile(nomFichier, true);
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(fichierDest.getPath());
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mediaRecorder, int i, int i1) {
                    // Reaching a configured duration or file-size limit ends the recording the
                    // same way an explicit stop does. Other info codes are ignored.
                    switch (i) {
                        case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                        case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED:
                            stopRecording();
                            break;
                    }
                }
            });
            recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mediaRecorder, int i, int i1) {
                    stopRecording();
                }
            });
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch( Exception e ) {
            // Clears the partly configured recorder, then wraps the cause in an AudioException
            // holding the localized recording-error message and the original message.
            stopRecording();
            throw new AudioException(MessageBundles.getErrorMessage("#ERR_ENREGISTREMENT_AUDIO"),e.getMessage());
        }
    }
    /**
     * Both stop actions stop any running playback and also stop recording. If the RECORD_AUDIO
     * check fails, the record action throws an AudioException with code 10743. Any other value,
     * such as 5, throws with the invalid-constant message.
     */
    public static final void perform(int action,String fileName) throws AudioException {
        switch( action ){
            case ACTION_STOP :
            case ACTION_STOP_PLAYBACK : {
                if( AudioPlayer.isPlaying() ){
                    AudioPlayer.getInstance().stopPlayback();
                }
                getInstance().stopRecording();
                break;
            }
            case ACTION_PLAY: {
                AudioPlayer.getInstance().play(fileName,false,false);
                break;
            }
            case ACTION_RECORD: {
                try {
                	PermissionManager.d("android.permission.RECORD_AUDIO") ;
                } catch (PermissionManager.MissingPermissionException e) {
                    throw new AudioException(e.getMessage(), 10743);
                }
                getInstance().startRecording(fileName);
                break;
            }
            default : {
                throw new AudioException(MessageBundles.getErrorMessage("VALEUR_CONSTANTE_INVALIDE",String.valueOf(action)));
            }
        }
    }
}
