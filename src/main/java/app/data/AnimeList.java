/*
 * Plain holder for a mutable list of Anime models; the field starts null.
 */
package app.data;

import java.util.List;

import obralin.com.ua.core.features.main.models.Anime;

public final class AnimeList {
    public List<Anime> animes;
}
