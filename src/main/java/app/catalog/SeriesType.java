/*
 * Ties each series type to an Android string resource id from R, used to show its label.
 */
package app.catalog;

import app.pelnodex.R;

public enum SeriesType {
    SERIES(R.string.series_type_series),
    OVA(R.string.series_type_ova),
    OTHER(R.string.series_type_other);

    public final int res;

    private SeriesType(int res) {
        this.res = res;
    }

    public final int getRes() {
        return this.res;
    }
}
