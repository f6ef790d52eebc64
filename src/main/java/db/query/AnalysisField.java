package db.query;

public class AnalysisField {
}
