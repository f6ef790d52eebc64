package app.config;

public class BaseValue {
}
