/*
 * Holds a list of Series that Gson fills in FavoriteRecord.parseSeries; the lookup and removal
 * methods accept only Series arguments.
 */
package app.catalog;

import java.util.ArrayList;

import obralin.com.ua.core.features.main.models.Series;

public final class SeriesList extends ArrayList<Series> {
    @Override
    public final boolean contains(Object obj) {
        // Any non-Series argument, null included, returns false without scanning the list, even if
        // the list holds a null element.
        if (obj instanceof Series) {
            return super.contains((Series) obj);
        }
        return false;
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final int indexOf(Object obj) {
        // Likewise, this answers -1 for non-Series or null arguments.
        if (obj instanceof Series) {
            return super.indexOf((Series) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Series) {
            return super.lastIndexOf((Series) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof Series) {
            return super.remove((Series) obj);
        }
        return false;
    }
}
