/*
 * Maps release years to fixed integer codes that do not rise with the year.
 */
package app.catalog;

public enum ReleaseYear {
    Y1971(70),
    Y1977(71),
    Y1980(66),
    Y1984(72),
    Y1991(67),
    Y1992(63),
    Y1993(62),
    Y1994(60),
    Y1995(53),
    Y1996(54),
    Y1997(55),
    Y1998(56),
    Y1999(57),
    Y2000(58),
    /**
     * For example, Y2000 is 58 but Y2001 is 51, so sorting by code does not sort by year;
     * declaration order, and so ordinal(), is chronological.
     */
    Y2001(51),
    Y2002(42),
    Y2003(43),
    Y2004(44),
    Y2005(45),
    Y2006(46),
    Y2007(41),
    Y2008(47),
    Y2009(48),
    Y2010(49),
    Y2011(40),
    Y2012(39),
    Y2013(38),
    Y2014(64),
    Y2015(65),
    Y2016(69),
    Y2017(74),
    Y2018(75),
    Y2019(76);

    public final int code;

    ReleaseYear(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
