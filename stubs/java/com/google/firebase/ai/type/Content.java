/*
 * Stand-in for Firebase AI's Content (Google's Gemini client, which Maven Central does not serve): the text parts of
 * one message to the model. Only the builder members the project calls.
 */
package com.google.firebase.ai.type;

import java.util.ArrayList;
import java.util.List;

public final class Content {
    public final List<String> texts;

    private Content(List<String> texts) {
        this.texts = texts;
    }

    public static final class Builder {
        private final List<String> texts = new ArrayList<>();

        public Builder addText(String text) {
            texts.add(text);
            return this;
        }

        public Content build() {
            return new Content(new ArrayList<>(texts));
        }
    }
}
