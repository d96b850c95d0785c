package app.ui.base6;

/**
 * 包含TAG 的提供者
 */
public interface TagProvider {
    /**
     * 获取Tag
     */
    public String getName2();
}
