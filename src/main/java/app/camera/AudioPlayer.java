/*
 * Plays a sound from a bundled resource, a network URL or a local file through one shared
 * MediaPlayer. Playback can block until the end, loop, or run in the background. getInstance
 * lazily creates the single AudioPlayer, and its constructor registers an application task that
 * calls releasePlayer. play first stops and releases any existing player, so only one sound is
 * handled at a time. releasePlayer frees both the player and the file stream feeding it, and the
 * completion, failure and shutdown paths all reuse it.
 */
package app.camera;

import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.ApplicationTask;
import fr.pcsoft.wdjava.core.application.permission.PermissionManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import app.message.MessageBundles;
import app.resource.ResourceLoader;
import app.util.AsyncOperation;
import filecopy.FileUtils;
import logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer {
    public static AudioPlayer instance = null;
    public MediaPlayer player = null;
    /**
     * Stream opened for file playback. It is kept so releasePlayer can close it, because the
     * player only receives its descriptor.
     */
    private FileInputStream currentStream = null;
    public static AudioPlayer getInstance() {
        if( instance == null ){
            instance = new AudioPlayer();
        }
        return instance;
    }

    public AudioPlayer(){
        AppContextHolder.instance.registerTask(
                new ApplicationTask(0) {
                    @Override
                    public void execute() {
                        releasePlayer();
                    }
                }
        );
    }
    public final MediaPlayer getPlayer(){
        return player;
    }

    /**
     * Each field is nulled after release or close, so a second call does nothing. A failure while
     * closing the stream is ignored.
     */
    public final void releasePlayer(){
        if( player != null ) {
            player.release();
            player = null;
        }
        if( currentStream != null ){
            try {
                currentStream.close();
            } catch (IOException ignored) {
            }
            currentStream = null;
        }
    }

    /**
     * Static so callers can test playback without creating the singleton. Returns false when there
     * is no instance or no player.
     */
    public final static boolean isPlaying(){
        return ( instance != null && instance.getPlayer() != null && instance.player.isPlaying() );
    }

    public final void stopPlayback(){
        if( player != null && player.isPlaying()){
            player.stop();
        }
    }

    /**
     * Sources are tried in order: a positive resource id, then an http(s) URL, then a file path
     * resolved by FileUtils. For example, "song.mp3" with no matching resource and no URL scheme
     * is looked up as a file. A missing file throws AudioException with the localized
     * #FICHIER_INEXISTANT message.
     */
    public void play(final String nomFichier,boolean modeAttente,boolean modeRepetition) throws AudioException {
        if( player != null ) {
            stopPlayback();
            releasePlayer();
        }
        // One-element array so the anonymous completion listeners can reach the stream opened
        // later in this method. It stays null for resource and URL sources.
        final FileInputStream[] streamRef =new FileInputStream[]{null};
        final int idRes = ResourceLoader.findResourceId(nomFichier);
        final int resId = idRes;
        if( resId > 0 ){
            player = MediaPlayer.create(
                    AppContextHolder.instance.context,
                    resId
            );
        } else if( URLUtil.isNetworkUrl(nomFichier)){
            try {
            	PermissionManager.b("android.permission.INTERNET") ;
            } catch( PermissionManager.MissingPermissionException e ){
                WDErreurManager.declencherErreur(e.getMessage());
            }
            // MediaPlayer.create returns an already prepared player, or null on failure. A null
            // player makes the final check skip playback without raising an error.
            player = MediaPlayer.create(AppContextHolder.instance.context, Uri.parse(nomFichier));
        } else {
            final File fichier = FileUtils.resolveFile(nomFichier);
            if( fichier.exists() ){
                // File sources are fed through a descriptor and prepared synchronously here, since
                // only create() prepares the player by itself.
                player = new MediaPlayer();
                try {
                    final FileInputStream fis = new FileInputStream(fichier);
                    streamRef[0] = fis;
                    currentStream = fis;
                    player.setDataSource(fis.getFD());
                    player.prepare();
                } catch( Exception e ) {
                    // If opening or preparing fails, the half-built player and its stream are
                    // released before the error is rethrown as an AudioException.
                    releasePlayer();
                    throw new AudioException(e.getMessage());
                }
            } else {
                throw new AudioException(MessageBundles.getErrorMessage("#FICHIER_INEXISTANT",nomFichier));
            }
        }
        if( player != null ) {
            if( modeAttente ){
                // Blocks until playback completes.
                final AsyncOperation asyncOp = new AsyncOperation() {
                    @Override
                    public void execute() {
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                succeed(null);
                            }
                        });
                        player.start();
                    }
                };
                try {
                    // start runs execute, which starts playback and completes the operation from
                    // onCompletion. Any error is only logged, and the finally releases the player
                    // and stream so nothing outlives the call.
                    asyncOp.start();
                } catch( Exception err ){
                    Logger.error("Une erreur s'est produite durant la lecture du son en mode bloquant.",err);
                } finally {
                    releasePlayer();
                    if( streamRef[0] != null ){
                        try {
                            streamRef[0].close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            } else {
                // A looping player gets no completion listener, so it keeps playing until it is
                // stopped or released.
                if ( modeRepetition ) {
                    player.setLooping(true);
                } else {
                    // Frees the player and its file stream once a one-shot sound ends, so
                    // background playback leaves nothing held.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            releasePlayer();
                            if( streamRef[0] != null ){
                                try {
                                    streamRef[0].close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    });
                }
                player.start();
            }
        }
    }
}
