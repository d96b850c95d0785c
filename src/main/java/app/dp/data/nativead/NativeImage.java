/*
 * Plain holder for a native image's size, url and uri, with public fields and setters that the
 * getters return unchanged.
 */
package app.dp.data.nativead;

import com.bytedance.sdk.dp.IDPNativeData;

public class NativeImage implements IDPNativeData.Image {
    public int width;
    public int height;
    public String url;
    public String uri;

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
