/*
 * Eligibility checks for an ad: threshold and state, expiry, and restriction by policy code.
 */
package app.ad.listener;

/**
 * AD 策略接口。
 */
public interface AdPolicy {

    boolean isAllowed(int threshold, int expectedState, String requiredKey);

    boolean isExpired();

    boolean isRestricted(int policyCode);
}
