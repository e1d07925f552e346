package app.anime.remote;

import h.m.c;

import java.util.List;

import app.data.PaginatedResponse;
import app.catalog.ScheduleEntry;

import m.j0.e_2;
import m.j0.f_2;
import m.j0.m_2;
import m.j0.r;

import obralin.com.ua.core.features.main.models.Anime;
import obralin.com.ua.core.features.main.models.Series;

public interface AnimeApi {

    @e_2
    @m_2("playlist")
    Object fetchPlaylist(@m.j0.c("id") long animeId, c<? super List<Series>> continuation);

    @f_2("rasp")
    Object fetchSchedule(c<? super List<ScheduleEntry>> continuation);

    /**
     * Results are paged by pageNum and pageSize, and authToken is sent as its own named value.
     */
    @f_2("last")
    Object fetchLatest(@r("token") String authToken, @r("page") int pageNum, @r("quantity") int pageSize, @r("filter") String filter,
                       c<? super PaginatedResponse<Anime>> continuation);

    @e_2
    @m_2("info")
    Object fetchInfo(@m.j0.c("id") String id, c<? super PaginatedResponse<Anime>> continuation);

    @e_2
    @m_2("search")
    Object searchAnime(@m.j0.c("gen") String genre, @m.j0.c("year") Integer year, @m.j0.c("cat") Integer status,
                       @m.j0.c("name") String q, c<? super PaginatedResponse<Anime>> continuation);
}
