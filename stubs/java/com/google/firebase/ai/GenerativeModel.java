/*
 * Stand-in for Firebase AI's GenerativeModel (Google's Gemini client, which Maven Central does not serve): sends a
 * request to the Gemini API's generateContent operation (JSON over HTTP) and reads the function calls of its answer.
 * The API's address is the setting firebase.ai.url (a system property); none set, every request fails.
 */
package com.google.firebase.ai;

import com.google.firebase.ai.type.Content;
import com.google.firebase.ai.type.FunctionCallPart;
import com.google.firebase.ai.type.FunctionDeclaration;
import com.google.firebase.ai.type.GenerateContentResponse;
import com.google.firebase.ai.type.Schema;
import com.google.firebase.ai.type.Tool;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GenerativeModel {
    private final String modelName;
    private final List<Tool> tools;
    private final Content systemInstruction;

    GenerativeModel(String modelName, List<Tool> tools, Content systemInstruction) {
        this.modelName = modelName;
        this.tools = tools;
        this.systemInstruction = systemInstruction;
    }

    /**
     * Blocks the calling thread for the whole HTTP round trip and reports failure by throwing
     * IOException or JSONException, unlike the library's Kotlin suspending generateContent;
     * GenerativeModelFutures here runs it on a thread of its own.
     */
    public GenerateContentResponse generateContent(Content... prompt) throws IOException, JSONException {
        String base = System.getProperty("firebase.ai.url");
        if (base == null) {
            throw new IOException("Firebase AI: no API address (firebase.ai.url)");
        }
        JSONObject request = new JSONObject();
        JSONArray contents = new JSONArray();
        for (Content content : prompt) {
            contents.put(content(content).put("role", "user"));
        }
        request.put("contents", contents);
        if (systemInstruction != null) {
            request.put("systemInstruction", content(systemInstruction));
        }
        if (tools != null) {
            JSONArray toolsJson = new JSONArray();
            for (Tool tool : tools) {
                JSONArray declarations = new JSONArray();
                for (FunctionDeclaration f : tool.functionDeclarations) {
                    declarations.put(new JSONObject().put("name", f.name).put("description", f.description)
                            .put("parameters", object(f.parameters, f.optionalParameters)));
                }
                toolsJson.put(new JSONObject().put("functionDeclarations", declarations));
            }
            request.put("tools", toolsJson);
        }
        HttpURLConnection http = (HttpURLConnection) new URL(base + "/v1beta/models/" + modelName + ":generateContent").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (http.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("Firebase AI: HTTP " + http.getResponseCode());
        }
        String answer;
        try (InputStream in = http.getInputStream()) {
            answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<FunctionCallPart> calls = new ArrayList<>();
        // Only the first candidate's functionCall parts are kept, and its text parts and any
        // further candidates are dropped, so the response carries no text, unlike the library's
        // GenerateContentResponse.
        JSONArray candidates = new JSONObject(answer).optJSONArray("candidates");
        JSONArray parts = candidates == null || candidates.length() == 0 ? null
                : candidates.getJSONObject(0).getJSONObject("content").optJSONArray("parts");
        for (int i = 0; parts != null && i < parts.length(); i++) {
            JSONObject call = parts.getJSONObject(i).optJSONObject("functionCall");
            if (call != null) {
                JSONObject args = call.optJSONObject("args");
                calls.add(new FunctionCallPart(call.getString("name"), JsonElementKt.getJsonObject(
                        Json.Default.parseToJsonElement(args == null ? "{}" : args.toString()))));
            }
        }
        return new GenerateContentResponse(calls);
    }

    private static JSONObject content(Content content) throws JSONException {
        JSONArray parts = new JSONArray();
        for (String text : content.texts) {
            parts.put(new JSONObject().put("text", text));
        }
        return new JSONObject().put("parts", parts);
    }

    private static JSONObject object(Map<String, Schema> properties, List<String> optional) throws JSONException {
        JSONObject json = new JSONObject().put("type", "OBJECT");
        JSONObject props = new JSONObject();
        JSONArray required = new JSONArray();
        for (Map.Entry<String, Schema> e : properties.entrySet()) {
            props.put(e.getKey(), schema(e.getValue()));
            if (optional == null || !optional.contains(e.getKey())) {
                required.put(e.getKey());
            }
        }
        return json.put("properties", props).put("required", required);
    }

    private static JSONObject schema(Schema s) throws JSONException {
        JSONObject json = s.properties != null ? object(s.properties, s.optionalProperties) : new JSONObject().put("type", s.type);
        json.putOpt("description", s.description);
        if (s.nullable) {
            json.put("nullable", true);
        }
        if (s.items != null) {
            json.put("items", schema(s.items));
        }
        if (s.enumValues != null) {
            json.put("format", "enum").put("enum", new JSONArray(s.enumValues));
        }
        return json;
    }
}
