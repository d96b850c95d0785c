/*
 * Supplies app-wide settings: an AppSettings object per context, the theme, language, endpoint,
 * page size, retry count, version data, and agreement and privacy texts and versions. It also
 * provides hooks to attach an activity, open a URL and store a value.
 */
package app.binding.feature.settings;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.config.model2.AppSettings;

public interface SettingsProvider {
    AppSettings getSettings(Context context);
    int getThemeId();

    void attachActivity(AppCompatActivity activity);

    String getPrivacyUrl();
    String getLanguage();

    String getEndpoint();
    int getPageSize();
    void openUrl(Context context, String url);

    int getRetryCount();

    int getVersionCode();
    String getVersionName();
    int getAgreementVersion();
    String getAgreementText();
    int getPrivacyVersion();
    void putValue(Context context, String value);
}
