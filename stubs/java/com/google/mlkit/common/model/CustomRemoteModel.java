/*
 * Stand-in for ML Kit's CustomRemoteModel: an app's own model, named (getModelName), hosted under its source (getSource,
 * the path below the models' address, see ModelDownloader).
 */
package com.google.mlkit.common.model;

public class CustomRemoteModel extends RemoteModel {
    private final String source;

    public CustomRemoteModel(String name, String source) {
        super(name);
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
