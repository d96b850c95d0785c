/*
 * Defines the five fixed font levels 0 to 4 as singleton objects, plus a factory that maps any
 * integer onto one of their values.
 */
package app.font.settings

/**
 * 字体等级（业务）
 * 定义应用支持的5种字体大小：小(0)、标准(1)、大(2)、特大(3)、超大(4)
 */
sealed class FontLevel(val level: Int) {
    
    /**
     * 字体等级0（小字体）
     */
    object SmallFontLevel : FontLevel(0)
    
    /**
     * 字体等级1（标准字体）
     */
    object StandardFontLevel : FontLevel(1)
    
    /**
     * 字体等级2（大字体）
     */
    object LargeFontLevel : FontLevel(2)
    
    /**
     * 字体等级3（特大字体）
     */
    object XLargeFontLevel : FontLevel(3)
    
    /**
     * 字体等级4（超大字体）
     */
    object XXLargeFontLevel : FontLevel(4)
    
    /**
     * fromLevel returns the Int, not the object: 0, 2, 3 and 4 pass through, while 1 and anything
     * else fall to the standard level, so -1 or 7 both yield 1.
     */
    companion object Factory {
        /**
         * 根据传入的level获取对应的字体等级值
         * @param level 字体level，0-4
         * @return 字体等级值，未知值返回标准字体等级
         */
        fun fromLevel(level: Int): Int = when (level) {
            0 -> SmallFontLevel.level
            2 -> LargeFontLevel.level
            3 -> XLargeFontLevel.level
            4 -> XXLargeFontLevel.level
            else -> StandardFontLevel.level
        }
    }
}
