/*
 * Maps between the app's layouts and their generated data binding classes, in both directions.
 * getDataBinder turns a layout resource id into a small index through INTERNAL_LAYOUT_ID_LOOKUP,
 * then compares the root view's tag with the tag expected for that index and constructs the
 * matching binding, throwing when the tag is missing or differs. getLayoutId goes the other way,
 * from a tag string to a layout id, through the map in InnerLayoutIdLookup. Both tables are
 * static, filled once and only read afterwards. collectDependencies returns the one library mapper
 * this mapper declares alongside itself.
 */
package app.databinding;

import app.databinding2.ActionButtonsBinding;
import app.databinding2.AnimeCardBinding;
import app.databinding2.AnimeDetailBinding;
import app.databinding2.AnimeHeaderBinding;
import app.databinding2.AnimeItemBinding;
import app.databinding2.ConstraintItemBindingImpl;
import app.databinding2.DialogButtonsBindingImpl;
import app.databinding2.EpisodeListBindingImpl;
import app.databinding2.FragmentAnimeBindingImpl;
import app.databinding2.FragmentListBindingImpl;
import app.databinding2.InputFormBindingImpl;
import app.databinding2.ItemDescriptionBindingImpl;
import app.databinding2.ListRefreshBinding;
import app.databinding2.ListScreenBinding;
import app.databinding2.PlayerDrawerBindingImpl;
import app.databinding2.ProgressBarBindingImpl;
import app.databinding2.ProgressBindingImpl;
import app.databinding2.ProgressListBinding;
import app.databinding2.RefreshProgressBinding;
import app.databinding2.ScrollBindingImpl;
import app.databinding2.ScrollViewBindingImpl;
import app.databinding2.SeriesItemBindingImpl;
import app.databinding2.TextItemBinding;
import app.databinding2.TextOnlyBindingImpl;
import app.databinding2.ToolbarControlsBindingImpl;
import app.databinding2.TwoTextItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.pelnodex.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices run from 1 to 25 without gaps; 0 is kept free because SparseIntArray.get returns 0 for
   * a key it lacks, and getDataBinder reads 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGPROGRESS = 2;

  private static final int LAYOUT_FRAGMENTDETAILCHRONOLOGY = 3;

  private static final int LAYOUT_FRAGMENTDETAILCOMMENTS = 4;

  private static final int LAYOUT_FRAGMENTDETAILINFO = 5;

  private static final int LAYOUT_FRAGMENTDETAILS = 6;

  private static final int LAYOUT_FRAGMENTDOWNLOAD = 7;

  private static final int LAYOUT_FRAGMENTFAVORITES = 8;

  private static final int LAYOUT_FRAGMENTFEEDHISTORY = 9;

  private static final int LAYOUT_FRAGMENTFEEDHOME = 10;

  private static final int LAYOUT_FRAGMENTFEEDHOST = 11;

  private static final int LAYOUT_FRAGMENTFEEDSEARCH = 12;

  private static final int LAYOUT_FRAGMENTLAUNCHER = 13;

  private static final int LAYOUT_FRAGMENTLOCKED = 14;

  private static final int LAYOUT_FRAGMENTLOGIN = 15;

  private static final int LAYOUT_FRAGMENTPLAYER = 16;

  private static final int LAYOUT_FRAGMENTPLAYLISTHOST = 17;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 18;

  private static final int LAYOUT_FRAGMENTSETTINGS = 19;

  private static final int LAYOUT_LIANIME = 20;

  private static final int LAYOUT_LIANIMERASP = 21;

  private static final int LAYOUT_LIFILTER = 22;

  private static final int LAYOUT_LISCHEDULEDAY = 23;

  private static final int LAYOUT_LISERIRES = 24;

  /**
   * This is the highest index, 25. The lookup below has 32 keys but only these 25 distinct values,
   * because alias ids reuse the index of the layout they point to.
   */
  private static final int LAYOUT_PROGRESSBAR = 25;

  // Maps layout resource ids to the internal layout indices above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Runs once when the class is initialized, before any getDataBinder call; the capacity of 25
    // given above is only a starting size, and SparseIntArray grows to take all 32 puts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_chronology, LAYOUT_FRAGMENTDETAILCHRONOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_comments, LAYOUT_FRAGMENTDETAILCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_info, LAYOUT_FRAGMENTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download, LAYOUT_FRAGMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_history, LAYOUT_FRAGMENTFEEDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_home, LAYOUT_FRAGMENTFEEDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_host, LAYOUT_FRAGMENTFEEDHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_search, LAYOUT_FRAGMENTFEEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launcher, LAYOUT_FRAGMENTLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_locked, LAYOUT_FRAGMENTLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_host, LAYOUT_FRAGMENTPLAYLISTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_anime, LAYOUT_LIANIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_anime_rasp, LAYOUT_LIANIMERASP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_filter, LAYOUT_LIFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_schedule_day, LAYOUT_LISCHEDULEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_serires, LAYOUT_LISERIRES);
    // The base layouts end here; each key is a distinct layout id, so none of these 25 puts
    // overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progressbar, LAYOUT_PROGRESSBAR);
    // The app inflates seven of these layouts through aliases (res/values/layouts.xml); an alias
    // id maps to its layout's binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_FRAGMENTDETAILS);
    // Worked case: inflating R.layout.anime_card_base looks up index 20, LAYOUT_LIANIME, so its
    // root must still carry the tag layout/li_anime_0, and the result is an AnimeCardBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anime_card_base, LAYOUT_LIANIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_anime, LAYOUT_LIANIMERASP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_two, LAYOUT_LISCHEDULEDAY);
    // Likewise R.layout.fragment_base_refresh gives index 10 and expects the fragment_feed_home
    // tag, producing a RefreshProgressBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_refresh, LAYOUT_FRAGMENTFEEDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTFEEDHISTORY);
    // No alias appears in InnerLayoutIdLookup, so getLayoutId answers a tag with the base layout
    // id, never with one of these alias ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTFEEDSEARCH);
  }

  /**
   * Returns the binding for one root view by going from layout id to index, from index to the
   * expected tag, and from a matching tag to a constructor. An unknown layout id gives null and
   * the view is not read; a known id with an untagged view throws RuntimeException, and a tagged
   * view whose tag is not the expected one throws IllegalArgumentException naming the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.li_filter gives 22 and R.layout.activity_detail gives 6, while any id
    // that was never put gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; the cases below expect a string such as
      // layout/li_filter_0.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exact String.equals, so any other suffix or folder, for
      // instance layout/li_filter_1, falls through to that case's IllegalArgumentException; a tag
      // that is not a String never matches and throws the same way.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new PlayerDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new ProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILCHRONOLOGY: {
          if ("layout/fragment_detail_chronology_0".equals(tag)) {
            return new ScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_chronology is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILCOMMENTS: {
          if ("layout/fragment_detail_comments_0".equals(tag)) {
            return new ScrollViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILINFO: {
          if ("layout/fragment_detail_info_0".equals(tag)) {
            return new ItemDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_info is invalid. Received: " + tag);
        }
        // This is the one index with two accepted tags: the landscape tag builds
        // AnimeHeaderBinding and the default-folder tag builds AnimeDetailBinding. The strings
        // differ, so checking landscape first does not change which one matches.
        case  LAYOUT_FRAGMENTDETAILS: {
          if ("layout-land/fragment_details_0".equals(tag)) {
            return new AnimeHeaderBinding(component, view);
          }
          // This index is also reached through the activity_detail alias, which then needs one of
          // these same two tags.
          if ("layout/fragment_details_0".equals(tag)) {
            return new AnimeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOAD: {
          if ("layout/fragment_download_0".equals(tag)) {
            return new ListScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new ListRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDHISTORY: {
          if ("layout/fragment_feed_history_0".equals(tag)) {
            return new ProgressListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDHOME: {
          if ("layout/fragment_feed_home_0".equals(tag)) {
            return new RefreshProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDHOST: {
          if ("layout/fragment_feed_host_0".equals(tag)) {
            return new ToolbarControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDSEARCH: {
          if ("layout/fragment_feed_search_0".equals(tag)) {
            return new EpisodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAUNCHER: {
          if ("layout/fragment_launcher_0".equals(tag)) {
            return new TextOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKED: {
          if ("layout/fragment_locked_0".equals(tag)) {
            return new DialogButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locked is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new InputFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new ConstraintItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTHOST: {
          if ("layout/fragment_playlist_host_0".equals(tag)) {
            return new FragmentAnimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new ActionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // Reached from both R.layout.li_anime and R.layout.anime_card_base; both must present the
        // li_anime tag.
        case  LAYOUT_LIANIME: {
          if ("layout/li_anime_0".equals(tag)) {
            return new AnimeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_anime is invalid. Received: " + tag);
        }
        case  LAYOUT_LIANIMERASP: {
          if ("layout/li_anime_rasp_0".equals(tag)) {
            return new AnimeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_anime_rasp is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFILTER: {
          if ("layout/li_filter_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_filter is invalid. Received: " + tag);
        }
        // Index 23 is shared with the base_item_two alias in the same way.
        case  LAYOUT_LISCHEDULEDAY: {
          if ("layout/li_schedule_day_0".equals(tag)) {
            return new TwoTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for li_schedule_day is invalid. Received: " + tag);
        }
        case  LAYOUT_LISERIRES: {
          if ("layout/li_serires_0".equals(tag)) {
            return new SeriesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_serires is invalid. Received: " + tag);
        }
        // The last index, 25, has no alias. Every case in this switch either returns a binding or
        // throws, and the lookup holds only the values 1 to 25, so no index that reaches the
        // switch falls out of it.
        case  LAYOUT_PROGRESSBAR: {
          if ("layout/progressbar_0".equals(tag)) {
            return new ProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progressbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup; null reports that this mapper has no
    // binding for it.
    return null;
  }

  /**
   * Multi-root version: for a non-empty array with a known layout id, it only requires that the
   * first view has a tag and throws RuntimeException if it does not. In every other case, and
   * after that check passes, it returns null, since no case here builds a binding from several
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array skips all checks and goes straight to null.
    if(views != null && views.length != 0) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only views[0] is examined; the tags on the remaining views are not read.
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  /**
   * Lists the androidx base adapters mapper as this mapper's single dependency; a new mapper
   * object and a new list are made on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout id for a binding root's tag ("layout/li_anime_0"), 0 for a tag of no layout here.
   * DataBindingUtil.bind(view) starts from it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Touching sKeys first triggers InnerLayoutIdLookup's static initializer, so the map is built
    // lazily on the first getLayoutId call rather than when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded: a missing key gives null and becomes 0, so layout/li_anime_0 yields
    // R.layout.li_anime while layout/li_anime_1 yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the tag map. As a nested static class it is initialized on first access to sKeys
   * under JVM class initialization rules, which also make the filled map visible to every thread
   * that reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 26 tags for 25 layouts: fragment_details has a default tag and a landscape tag, both
     * keyed to the same layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/fragment_detail_chronology_0", R.layout.fragment_detail_chronology);
      sKeys.put("layout/fragment_detail_comments_0", R.layout.fragment_detail_comments);
      sKeys.put("layout/fragment_detail_info_0", R.layout.fragment_detail_info);
      sKeys.put("layout/fragment_details_0", R.layout.fragment_details);
      // The landscape tag resolves to the same R.layout.fragment_details id as the default one, so
      // getLayoutId cannot tell the two variants apart; getDataBinder distinguishes them from the
      // tag itself.
      sKeys.put("layout-land/fragment_details_0", R.layout.fragment_details);
      sKeys.put("layout/fragment_download_0", R.layout.fragment_download);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_feed_history_0", R.layout.fragment_feed_history);
      sKeys.put("layout/fragment_feed_home_0", R.layout.fragment_feed_home);
      sKeys.put("layout/fragment_feed_host_0", R.layout.fragment_feed_host);
      sKeys.put("layout/fragment_feed_search_0", R.layout.fragment_feed_search);
      sKeys.put("layout/fragment_launcher_0", R.layout.fragment_launcher);
      sKeys.put("layout/fragment_locked_0", R.layout.fragment_locked);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_playlist_host_0", R.layout.fragment_playlist_host);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/li_anime_0", R.layout.li_anime);
      sKeys.put("layout/li_anime_rasp_0", R.layout.li_anime_rasp);
      sKeys.put("layout/li_filter_0", R.layout.li_filter);
      sKeys.put("layout/li_schedule_day_0", R.layout.li_schedule_day);
      sKeys.put("layout/li_serires_0", R.layout.li_serires);
      sKeys.put("layout/progressbar_0", R.layout.progressbar);
    }
  }
}
