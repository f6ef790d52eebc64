/*
 * Stand-in for Firebase AI's FunctionDeclaration (Google's Gemini client, which Maven Central does not serve): a tool
 * the model may call, as WDCallbackTool declares it. It keeps what it is given; only the constructor the project calls.
 */
package com.google.firebase.ai.type;

import java.util.List;
import java.util.Map;

public final class FunctionDeclaration {
    public final String name;
    public final String description;
    public final Map<String, Schema> parameters;
    public final List<String> optionalParameters;

    public FunctionDeclaration(String name, String description, Map<String, Schema> parameters, List<String> optionalParameters) {
        this.name = name;
        this.description = description;
        this.parameters = parameters;
        this.optionalParameters = optionalParameters;
    }
}
