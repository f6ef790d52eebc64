/* Stand-in for ML Kit's model types (see y8.e_2). */
package com.google.mlkit.common.sdkinternal;

public enum ModelType {
    CUSTOM
}
