package app.foreground

import com.google.gson.annotations.SerializedName

class AppConfig2 {
    @SerializedName("o1") var origin: String="";
    @SerializedName("ip1") var ip: String="";
    @SerializedName("c1") var code1: String="";
    @SerializedName("p1") var port: String="";
    @SerializedName("ge1") var node: AppInfo2? = null;
    @SerializedName("c2") var  code2: String = "";
    @SerializedName("c3") var code3: String = "";
}
