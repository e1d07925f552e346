package app.anime.sort;

import static org.junit.Assert.assertEquals;


import app.auth.model.LoginForm;
import app.catalog.Genre;
import app.catalog.ReleaseYear;
import app.catalog.SeriesType;
import app.catalog.request.HistoryRequest;
import app.network.UserInteractor;
import app.testing.LocalServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import obralin.com.ua.core.features.main.models.Anime;
import obralin.com.ua.core.features.main.models.Series;
import obralin.com.ua.core.features.main.models.SeriesHistory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The catalogue rules of MainInteractor and MainRepository, from the app's graph against the local server. */
@RunWith(RobolectricTestRunner.class)
public class CatalogRulesTest {
    @Rule
    public final LocalServer local = new LocalServer();

    private MainInteractor interactor;
    private UserInteractor users;

    @Before
    public void startApp() {
        interactor = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(MainInteractor.class), null, null);
        users = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(UserInteractor.class), null, null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Function<Continuation<? super T>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.apply((Continuation<? super T>) c));
    }

    private static List<Long> ids(List<Anime> animes) {
        List<Long> ids = new ArrayList<>();
        for (Anime anime : animes) {
            ids.add(anime.id);
        }
        Collections.sort(ids);
        return ids;
    }

    private static List<String> names(List<Series> series) {
        List<String> names = new ArrayList<>();
        for (Series s : series) {
            names.add(s.name);
        }
        return names;
    }

    @Test
    public void searchSendsTheLabelsThatTheFilterEnumsIndex() throws Exception {
        List<Anime> comedies = await(c -> interactor.searchAnime(Genre.COMEDY, null, null, null, c));
        List<Anime> of2019 = await(c -> interactor.searchAnime(null, ReleaseYear.Y2019, null, null, c));
        List<Anime> byName = await(c -> interactor.searchAnime(null, null, null, "кот", c));

        assertEquals(Arrays.asList(102L, 106L, 110L), ids(comedies));
        assertEquals(Arrays.asList(101L, 106L, 112L), ids(of2019));
        assertEquals(Collections.singletonList(102L), ids(byName));
    }

    @Test
    public void favouritesMarkTheFeed() throws Exception {
        await(c -> users.masterLogin(new LoginForm("demo", "demo123"), c));
        await(c -> interactor.fetchSeries(true, 102L, c));
        assertEquals(Collections.singletonList(102L), ids(await(c -> users.getRepository().getFavorites(c))));

        List<Anime> feed = ((app.data.PaginatedResponse<Anime>) await(c -> interactor.getRepository().getLastAnimeList(1, 40, null, c))).data;

        List<Long> marked = new ArrayList<>();
        for (Anime anime : feed) {
            if (anime.isFavorite == 1) {
                marked.add(anime.id);
            }
        }
        assertEquals(12, feed.size());
        assertEquals(Collections.singletonList(102L), marked);
    }

    @Test
    public void seriesAreGroupedByTypeInEpisodeOrder() throws Exception {
        Anime anime = ((app.data.PaginatedResponse<Anime>) await(c -> interactor.getRepository().getAnimesByIds(Collections.singletonList(101L), c))).data.get(0);

        Map<SeriesType, ? extends List<Series>> series = CatalogRulesTest.<Map<SeriesType, ? extends List<Series>>>await(c -> interactor.loadSeries(anime, c));

        assertEquals(Arrays.asList("1 серия", "2 серия", "3 серия"), names(series.get(SeriesType.SERIES)));
        assertEquals(Collections.singletonList("OVA 1"), names(series.get(SeriesType.OVA)));
        assertEquals(Collections.singletonList("Спешл"), names(series.get(SeriesType.OTHER)));
        assertEquals(3, interactor.parseEpisodeNumber("3-4 серия"));
        assertEquals(12, interactor.parseEpisodeNumber("12 серия (финал)"));
        assertEquals(0, interactor.parseEpisodeNumber("Фильм (2019)"));
    }

    @Test
    public void watchedPositionIsSavedAndAStartPositionOfZeroGoesAsOne() throws Exception {
        await(c -> users.slaveLogin(new LoginForm("demo", "demo123"), c));
        Anime anime = ((app.data.PaginatedResponse<Anime>) await(c -> interactor.getRepository().getAnimesByIds(Collections.singletonList(101L), c))).data.get(0);

        await(c -> interactor.saveHistory(new HistoryRequest(1, 101, "2 серия", 0), c));
        List<SeriesHistory> history = await(c -> interactor.loadSeriesHistory(anime, c));

        assertEquals(1, history.size());
        assertEquals("2 серия", history.get(0).series);
        assertEquals(1L, history.get(0).time);
    }

    @Test
    public void titleWithoutSlashOrBracketsIsAllName() {
        Anime plain = new com.google.gson.Gson().fromJson("{\"id\":1,\"title\":\"Hoshi no Kaze\"}", Anime.class);
        assertEquals("Hoshi no Kaze", plain.getTitleOrigin());
        assertEquals("Hoshi no Kaze", plain.getTitleName());
        assertEquals("", plain.getTitleTag());
    }
}
