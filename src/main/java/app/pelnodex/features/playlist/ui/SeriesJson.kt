package app.pelnodex.features.playlist.ui

import app.catalog.SeriesType
import com.google.gson.Gson
import obralin.com.ua.core.features.main.models.Series

/**
 * The series of every type as one JSON list, the form the anime_db row keeps them in
 * (FavoriteRecord.parseSeries reads it back).
 */
fun Map<SeriesType, List<Series>>.parseToSeries(): String = Gson().toJson(values.flatten())
