package app.scheduling;

public class ChartConstants {
}
