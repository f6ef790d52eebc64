/*
 * Stand-in for Firebase AI's Tool (Google's Gemini client, which Maven Central does not serve): the functions a model
 * may call. Only the factory the project calls.
 */
package com.google.firebase.ai.type;

import java.util.List;

public final class Tool {
    public final List<FunctionDeclaration> functionDeclarations;

    private Tool(List<FunctionDeclaration> functionDeclarations) {
        this.functionDeclarations = functionDeclarations;
    }

    public static Tool functionDeclarations(List<FunctionDeclaration> functionDeclarations) {
        return new Tool(functionDeclarations);
    }
}
