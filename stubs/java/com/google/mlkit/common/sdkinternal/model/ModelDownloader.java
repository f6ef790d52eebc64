/*
 * Stand-in for ML Kit's model downloader (the model hosting service): fetches a model's file from the models' address,
 * the setting mlkit.models.url (a system property), followed by the model's source.
 */
package com.google.mlkit.common.sdkinternal.model;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ModelDownloader {
    public void download(String source, File target) throws IOException {
        String base = System.getProperty("mlkit.models.url");
        if (base == null) {
            throw new IOException("ML Kit: no models address (mlkit.models.url)");
        }
        HttpURLConnection http = (HttpURLConnection) new URL(base + "/" + source).openConnection();
        if (http.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("ML Kit: HTTP " + http.getResponseCode() + " for " + source);
        }
        target.getParentFile().mkdirs();
        File partial = new File(target.getPath() + ".part");
        try (InputStream in = http.getInputStream()) {
            Files.copy(in, partial.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.move(partial.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
