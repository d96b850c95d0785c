/*
 * Predictor contract that takes samples and options and reports an estimate and a variance.
 */
package app.abr.predictor;

public interface SpeedPredictor {
    void addSample(Sample sample);

    double getEstimate();

    double getVariance();

    void setOptions(Options options);

    void setWindow(int i);

    void update(double d, double d2, long j);
}
