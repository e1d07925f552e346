package app.anime.remote;

import h.m.c;

import java.util.List;

import app.data.SlaveResponse;
import app.catalog.auth.HistoryBodyRequest;

import m.j0.f_2;
import m.j0.m_2;
import m.j0.q;
import m.j0.r;

import obralin.com.ua.core.features.main.models.Anime;
import obralin.com.ua.core.features.main.models.SeriesHistory;

/**
 * getHistory and saveHistory share the "history/{id}" path, and the id is substituted into it.
 */
public interface HistoryApi {

    @f_2("history/{id}")
    Object getHistory(@q("id") Long id, c<? super SlaveResponse<List<SeriesHistory>>> continuation);

    @m_2("history/{id}")
    Object saveHistory(@q("id") Long animeId, @m.j0.a_2 HistoryBodyRequest request, c<Object> continuation);

    @f_2("history/")
    Object getHistoryBefore(@r("before") String s, c<? super SlaveResponse<List<Anime>>> continuation);
}
