package push.tnc;

/** Config that a TNC result listener uses in place of the fetched one (TncResultListener.setConfigOverride). */
public interface TncConfig {
}
