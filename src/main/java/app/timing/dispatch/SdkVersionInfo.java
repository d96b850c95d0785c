/*
 * Mutable holder for a URL, a so version and a sign date, plus a major version that defaults to
 * "32" and can be overwritten.
 */
package app.timing.dispatch;

public class SdkVersionInfo {
    public String majorVersion = "32";
    public String soVersion;
    public String url;
    public String signDate;

    public SdkVersionInfo(String url, String soVersion, String signDate){
        this.url = url;
        this.soVersion = soVersion;
        this.signDate = signDate;
    }

    public void setSignDate(String signDate){
        this.signDate = signDate;
    }
    public String getMajorVersion(){
        return this.majorVersion;
    }

    public String getSignDate(){
        return signDate;
    }
    public void setMajorVersion(String majorVer){
        this.majorVersion = majorVer;
    }

    public String getSoVersion(){
        return this.soVersion;
    }

    /**
     * majorVersion is left out of this text.
     */
    public String toString(){
        return " url = " + this.url + "\n" +
                "soVersion = " + this.soVersion + "\n" +
                "SignDate = " + this.signDate + "\n";
    }
}
