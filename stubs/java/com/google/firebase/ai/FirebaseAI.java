/*
 * Stand-in for Firebase AI's FirebaseAI (Google's Gemini client, which Maven Central does not serve): makes the
 * models. The settings the project leaves out (generation, safety, tool choice) stay unused.
 */
package com.google.firebase.ai;

import com.google.firebase.ai.type.Content;
import com.google.firebase.ai.type.GenerativeBackend;
import com.google.firebase.ai.type.Tool;

import java.util.List;

public final class FirebaseAI {
    private FirebaseAI() {
    }

    public static FirebaseAI getInstance(GenerativeBackend backend) {
        return new FirebaseAI();
    }

    public GenerativeModel generativeModel(String modelName, Object generationConfig, Object safetySettings,
                                           List<Tool> tools, Object toolConfig, Content systemInstruction) {
        return new GenerativeModel(modelName, tools, systemInstruction);
    }
}
