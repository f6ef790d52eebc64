/*
 * Stand-in for Firebase AI's GenerativeBackend (Google's Gemini client, which Maven Central does not serve): the
 * Gemini Developer API, the one backend the project asks for.
 */
package com.google.firebase.ai.type;

public final class GenerativeBackend {
    private GenerativeBackend() {
    }

    public static GenerativeBackend googleAI() {
        return new GenerativeBackend();
    }
}
