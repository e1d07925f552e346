package app.anime.local;

/**
 * Declares no methods; TempHistoryRoomDao defines its queries directly.
 */
public interface TempHistoryDao {}
