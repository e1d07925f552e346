package app.main.viewmodel;

import app.pelnodex.features.main.ui.player.PelnoDexPlayer;

public final class PlayerSeriesListener implements PelnoDexPlayer.PlayerEventListener {
   public final MainViewModel callback;

   /**
    * series must not be null; the id, the series and the position go unchanged to history.
    */
   public void onSeriesSelected(long id, String series, long position) {
      if (series == null) {
         h.o.c.g.a("series");
         throw null;
      } else {
         this.callback.history(id, series, position);
      }
   }

   public PlayerSeriesListener(MainViewModel callback) {
      super();
      this.callback = callback;
   }
}
