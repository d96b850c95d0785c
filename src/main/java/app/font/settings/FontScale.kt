/*
 * Maps font levels 0 to 4 to text scale factors that rise by 0.2 per level, from 0.8 to 1.6, with
 * a factory for converting a level number.
 */
package app.font.settings

/**
 * 字体等级到缩放比例的映射（业务）
 * 将字体等级（0-4）转换为对应的字体缩放比例（0.8-1.6）
 */
sealed class FontScale(val scale: Float) {
    
    /**
     * 字体等级0对应的缩放比例（0.8倍）
     */
    object SmallFontScale : FontScale(0.8f)
    
    /**
     * 字体等级1对应的缩放比例（1.0倍，标准比例）
     */
    object StandardFontScale : FontScale(1.0f)
    
    /**
     * 字体等级2对应的缩放比例（1.2倍）
     */
    object LargeFontScale : FontScale(1.2f)
    
    /**
     * 字体等级3对应的缩放比例（1.4倍）
     */
    object XLargeFontScale : FontScale(1.4f)
    
    /**
     * 字体等级4对应的缩放比例（1.6倍，最大比例）
     */
    object XXLargeFontScale : FontScale(1.6f)
    
    /**
     * Level 1 and every out-of-range value land in the else branch, so fromLevel(3) gives 1.4f
     * while fromLevel(-1) or fromLevel(9) give 1.0f.
     */
    companion object Factory {
        /**
         * 根据字体等级获取对应的缩放比例
         * @param level 字体等级（0-4）
         * @return 缩放比例，未知等级返回标准比例
         */
        fun fromLevel(level: Int): Float = when (level) {
            0 -> SmallFontScale.scale
            2 -> LargeFontScale.scale
            3 -> XLargeFontScale.scale
            4 -> XXLargeFontScale.scale
            else -> StandardFontScale.scale
        }
    }
}
