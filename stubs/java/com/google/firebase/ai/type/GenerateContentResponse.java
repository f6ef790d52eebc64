/*
 * Stand-in for Firebase AI's GenerateContentResponse (Google's Gemini client, which Maven Central does not serve): the
 * model's answer; only the function calls the project reads.
 */
package com.google.firebase.ai.type;

import java.util.List;

public final class GenerateContentResponse {
    private final List<FunctionCallPart> functionCalls;

    public GenerateContentResponse(List<FunctionCallPart> functionCalls) {
        this.functionCalls = functionCalls;
    }

    public List<FunctionCallPart> getFunctionCalls() {
        return functionCalls;
    }
}
