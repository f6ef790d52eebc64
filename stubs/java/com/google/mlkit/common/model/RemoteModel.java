/* Stand-in for ML Kit's RemoteModel: a model that is downloaded from where it is hosted; getModelName gives its name. */
package com.google.mlkit.common.model;

public class RemoteModel {
    private final String modelName;

    protected RemoteModel(String name) {
        this.modelName = name;
    }

    public String getModelName() {
        return modelName;
    }
}
