package app.region;

/**
 * 地区
 */
public enum Region {
    /**
     * 中国
     */
    China,
    /**
     * 全球
     */
    Global,
    /**
     * 欧洲
     */
    Europe,
    /**
     * 俄国
     */
    Russia,
    /**
     * 印度
     */
    India
}
