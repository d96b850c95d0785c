// Stand-in for the reward SDK's page schema model.
package com.bytedance.ug.sdk.luckycat.api.model;

public final class SchemaModel {
    public int pageType;
    public boolean hideBar, hideStatusBar, needEncode;

    public static final class Builder {
        private final SchemaModel m = new SchemaModel();
        public Builder setPageType(int t) { m.pageType = t; return this; }
        public Builder setHideBar(boolean b) { m.hideBar = b; return this; }
        public Builder setHideStatusBar(boolean b) { m.hideStatusBar = b; return this; }
        public Builder setNeedEncode(boolean b) { m.needEncode = b; return this; }
        public SchemaModel build() { return m; }
    }
}
