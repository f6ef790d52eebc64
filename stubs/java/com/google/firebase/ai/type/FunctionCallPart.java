/*
 * Stand-in for Firebase AI's FunctionCallPart (Google's Gemini client, which Maven Central does not serve): a call of
 * one of the request's functions that the model answers with, its arguments as JSON values by name.
 */
package com.google.firebase.ai.type;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;

public final class FunctionCallPart {
    private final String name;
    private final Map<String, JsonElement> args;

    public FunctionCallPart(String name, Map<String, JsonElement> args) {
        this.name = name;
        this.args = args;
    }

    public String getName() {
        return name;
    }

    public Map<String, JsonElement> getArgs() {
        return args;
    }
}
