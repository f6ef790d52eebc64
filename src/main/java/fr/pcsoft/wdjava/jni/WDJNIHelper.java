package fr.pcsoft.wdjava.jni;

public class WDJNIHelper {
}
