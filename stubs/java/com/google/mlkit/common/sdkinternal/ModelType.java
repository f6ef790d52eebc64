/* Stand-in for ML Kit's model types (see ModelFileHelper). */
package com.google.mlkit.common.sdkinternal;

public enum ModelType {
    CUSTOM
}
