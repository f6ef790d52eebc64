/*
 * Stand-in for Firebase AI's GenerativeModelFutures (Google's Gemini client, which Maven Central does not serve): a
 * model whose requests run on a thread of their own and answer through a Guava future.
 */
package com.google.firebase.ai.java;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.ai.GenerativeModel;
import com.google.firebase.ai.type.Content;
import com.google.firebase.ai.type.GenerateContentResponse;

public final class GenerativeModelFutures {
    private final GenerativeModel model;

    private GenerativeModelFutures(GenerativeModel model) {
        this.model = model;
    }

    public static GenerativeModelFutures from(GenerativeModel model) {
        return new GenerativeModelFutures(model);
    }

    public ListenableFuture<GenerateContentResponse> generateContent(Content... prompt) {
        SettableFuture<GenerateContentResponse> future = SettableFuture.create();
        new Thread(() -> {
            try {
                future.set(model.generateContent(prompt));
            } catch (Exception e) {
                future.setException(e);
            }
        }, "firebase-ai").start();
        return future;
    }
}
