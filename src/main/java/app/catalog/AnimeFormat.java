/*
 * Maps each anime format to a fixed integer code, readable through the public field or getCode().
 */
package app.catalog;

public enum AnimeFormat {
    TV(31),
    TV_SPECIAL(32),
    OVA(33),
    ONA(34),
    FULL_LENGTH_FILM(35),
    SHORT_LENGTH_FILM(36);

    public final int code;

    AnimeFormat(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
