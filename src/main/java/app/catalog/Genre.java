/*
 * Maps each genre to a fixed integer code. The codes are not in declaration order and skip values,
 * and no constant's ordinal() matches its code, so always look codes up through the code field.
 */
package app.catalog;

public enum Genre {
    ADVENTURE(12),
    FANTASY(26),
    FICTION(25),
    MYSTERY(29),
    COMEDY(8),
    MARTIAL_ARTS(2),
    WAR(4),
    DRAMA(5),
    DETECTIVE(6),
    HISTORY(7),
    MECHANISM(9),
    MAGICAL_GIRL(52),
    MUSICAL(10),
    SLICE_OF_LIFE(11),
    PARODY(13),
    ROMANCE(14),
    SHOUNEN(15),
    SHOUJO(16),
    SPORT(17),
    FAIRYTALE(18),
    SHOUJO_AI(19),
    SHONEN_AI(20),
    SAMURAI(21),
    THRILLER(22),
    HORROR(23),
    SCHOOL(50),
    ETTY(27);

    public final int code;

    Genre(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
