package app.anime.local;

/**
 * Declares no methods; AnimeRoomDao defines its queries directly.
 */
public interface AnimeDao {}
