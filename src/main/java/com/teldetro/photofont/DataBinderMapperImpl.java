/*
 * Turns the root view of an inflated layout into its typed binding object. It also translates
 * between layout tags, layout resource ids and binding-variable ids. A tag such as
 * "layout/activity_crop_0" goes through getLayoutId to its R.layout id. getDataBinder maps that id
 * through INTERNAL_LAYOUT_ID_LOOKUP to an internal id from 1 to 48, checks the view's tag again
 * and builds the matching BindingImpl. Layouts this class does not know yield 0 or null rather
 * than an error, and collectDependencies hands back one mapper for each of nine other packages.
 * The three lookup tables are filled in static initializers and afterwards only read; the two
 * nested holder classes fill theirs on first use.
 */
package com.teldetro.photofont;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.databinding.ActivityCropBindingImpl;
import com.teldetro.photofont.databinding.ActivityEditBindingImpl;
import com.teldetro.photofont.databinding.ActivityFirstNativeAdBindingImpl;
import com.teldetro.photofont.databinding.ActivityIntroBindingImpl;
import com.teldetro.photofont.databinding.ActivityMainBindingImpl;
import com.teldetro.photofont.databinding.ActivityOthersBindingImpl;
import com.teldetro.photofont.databinding.ActivityRateUsGiftBindingImpl;
import com.teldetro.photofont.databinding.ActivityShareBindingImpl;
import com.teldetro.photofont.databinding.ActivitySplashBindingImpl;
import com.teldetro.photofont.databinding.ArtCategoryItemRowBindingImpl;
import com.teldetro.photofont.databinding.BackgroundCoverItemRowBindingImpl;
import com.teldetro.photofont.databinding.BackgroundFilterItemRowBindingImpl;
import com.teldetro.photofont.databinding.ComingMessageLayoutBindingImpl;
import com.teldetro.photofont.databinding.DialogErrorBindingImpl;
import com.teldetro.photofont.databinding.DialogExitBindingImpl;
import com.teldetro.photofont.databinding.DialogRateUsBindingImpl;
import com.teldetro.photofont.databinding.DialogStarsBindingImpl;
import com.teldetro.photofont.databinding.EmptyBindingImpl;
import com.teldetro.photofont.databinding.FontColorTemplateItemRowBindingImpl;
import com.teldetro.photofont.databinding.FontTemplateItemRowBindingImpl;
import com.teldetro.photofont.databinding.FragmentChooseOptionBindingImpl;
import com.teldetro.photofont.databinding.FragmentColorTemplateItemRowBindingImpl;
import com.teldetro.photofont.databinding.FragmentColorsBindingImpl;
import com.teldetro.photofont.databinding.FragmentFontTypeBindingImpl;
import com.teldetro.photofont.databinding.FragmentLanguageBindingImpl;
import com.teldetro.photofont.databinding.FragmentOthersBindingImpl;
import com.teldetro.photofont.databinding.FragmentPhotosBindingImpl;
import com.teldetro.photofont.databinding.FragmentStocksBindingImpl;
import com.teldetro.photofont.databinding.LanguageRowLayoutBindingImpl;
import com.teldetro.photofont.databinding.NativeAdmobLayoutBindingImpl;
import com.teldetro.photofont.databinding.NativeFacebookAdDetailLayoutBindingImpl;
import com.teldetro.photofont.databinding.PagerLayoutBindingImpl;
import com.teldetro.photofont.databinding.PartArTemplateBindingImpl;
import com.teldetro.photofont.databinding.PartBgBrightnessBindingImpl;
import com.teldetro.photofont.databinding.PartBgCoverBindingImpl;
import com.teldetro.photofont.databinding.PartBgFilterBindingImpl;
import com.teldetro.photofont.databinding.PartRecyclerviewBindingImpl;
import com.teldetro.photofont.databinding.PartRvFontColorBindingImpl;
import com.teldetro.photofont.databinding.PartRvFontShadowBindingImpl;
import com.teldetro.photofont.databinding.PhotoLayoutBindingImpl;
import com.teldetro.photofont.databinding.RateDialogLayoutBindingImpl;
import com.teldetro.photofont.databinding.RatioItemRowBindingImpl;
import com.teldetro.photofont.databinding.SentMessageLayoutBindingImpl;
import com.teldetro.photofont.databinding.StockImagesItemRowBindingImpl;
import com.teldetro.photofont.databinding.SupportRowLayoutBindingImpl;
import com.teldetro.photofont.databinding.FragmentSendFormBindingImpl;
import com.teldetro.photofont.databinding.FragmentSupportBindingImpl;
import com.teldetro.photofont.databinding.FragmentSupportMessagesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every member reads static tables, so any number of instances behave the
 * same. The tables must agree with each other: each layout needs its tag key in
 * InnerLayoutIdLookup, a resource-id entry in INTERNAL_LAYOUT_ID_LOOKUP, an internal id constant
 * and a switch case. Adding a layout to only some of them makes it unknown or unbuildable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids must be unique and greater than zero; see the check in getDataBinder. They form
   * the dense range 1..48 with no gaps.
   */
  private static final int LAYOUT_ACTIVITYCROP = 1;

  private static final int LAYOUT_ACTIVITYEDIT = 2;

  private static final int LAYOUT_ACTIVITYFIRSTNATIVEAD = 3;

  private static final int LAYOUT_ACTIVITYINTRO = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYOTHERS = 6;

  private static final int LAYOUT_ACTIVITYRATEUSGIFT = 7;

  private static final int LAYOUT_ACTIVITYSHARE = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ARTCATEGORYITEMROW = 10;

  private static final int LAYOUT_BACKGROUNDCOVERITEMROW = 11;

  private static final int LAYOUT_BACKGROUNDFILTERITEMROW = 12;

  private static final int LAYOUT_COMINGMESSAGELAYOUT = 13;

  private static final int LAYOUT_DIALOGERROR = 14;

  private static final int LAYOUT_DIALOGEXIT = 15;

  private static final int LAYOUT_DIALOGRATEUS = 16;

  private static final int LAYOUT_DIALOGSTARS = 17;

  private static final int LAYOUT_EMPTY = 18;

  private static final int LAYOUT_FONTCOLORTEMPLATEITEMROW = 19;

  private static final int LAYOUT_FONTTEMPLATEITEMROW = 20;

  private static final int LAYOUT_FRAGMENTCHOOSEOPTION = 21;

  /**
   * Declared before LAYOUT_FRAGMENTCOLORTEMPLATEITEMROW but given the larger value. The switch and
   * the lookup refer to the constants by name, so declaration order does not matter. Only the
   * values must stay distinct and above zero.
   */
  private static final int LAYOUT_FRAGMENTCOLORS = 23;

  /**
   * Holds 22, which fills the gap between 21 and 23. A new constant must take 49 or higher, or a
   * free value, because a duplicate value would be a compile error in the switch.
   */
  private static final int LAYOUT_FRAGMENTCOLORTEMPLATEITEMROW = 22;

  private static final int LAYOUT_FRAGMENTFONTTYPE = 24;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 25;

  private static final int LAYOUT_FRAGMENTOTHERS = 26;

  private static final int LAYOUT_FRAGMENTPHOTOS = 27;

  private static final int LAYOUT_FRAGMENTSTOCKS = 28;

  private static final int LAYOUT_LANGUAGEROWLAYOUT = 29;

  private static final int LAYOUT_NATIVEADMOBLAYOUT = 30;

  private static final int LAYOUT_NATIVEFACEBOOKADDETAILLAYOUT = 31;

  private static final int LAYOUT_PAGERLAYOUT = 32;

  private static final int LAYOUT_PARTARTEMPLATE = 33;

  private static final int LAYOUT_PARTBGBRIGHTNESS = 34;

  private static final int LAYOUT_PARTBGCOVER = 35;

  private static final int LAYOUT_PARTBGFILTER = 36;

  private static final int LAYOUT_PARTRECYCLERVIEW = 37;

  private static final int LAYOUT_PARTRVFONTCOLOR = 38;

  private static final int LAYOUT_PARTRVFONTSHADOW = 39;

  private static final int LAYOUT_PHOTOLAYOUT = 40;

  private static final int LAYOUT_RATEDIALOGLAYOUT = 41;

  private static final int LAYOUT_RATIOITEMROW = 42;

  private static final int LAYOUT_SENTMESSAGELAYOUT = 43;

  private static final int LAYOUT_STOCKIMAGESITEMROW = 44;

  private static final int LAYOUT_SUPPORTROWLAYOUT = 45;

  // The support screens' layouts, added after the first 45, keep their numbers out of the
  // alphabetical run.
  private static final int LAYOUT_FRAGMENTSENDFORM = 46;

  /**
   * Like its neighbours it is reached only through a resource-id entry in the static block below
   * and its switch case. The constant alone makes no layout buildable.
   */
  private static final int LAYOUT_FRAGMENTSUPPORT = 47;

  private static final int LAYOUT_FRAGMENTSUPPORTMESSAGES = 48;

  /**
   * Maps R.layout resource ids to the small internal ids 1..48 used by the switch in
   * getDataBinder. The 48 entries below exceed the capacity of 45. Exceeding it only makes
   * the array grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // A SparseIntArray keeps its keys sorted and finds them by binary search, so the insertion
    // order here has no effect on lookups. Looking up a key that was never put returns 0. That is
    // why internal ids start at 1: 0 can then only mean "not this mapper's layout".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.activity_first_native_ad, LAYOUT_ACTIVITYFIRSTNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.activity_others, LAYOUT_ACTIVITYOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.activity_rate_us_gift, LAYOUT_ACTIVITYRATEUSGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.art_category_item_row, LAYOUT_ARTCATEGORYITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.background_cover_item_row, LAYOUT_BACKGROUNDCOVERITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.background_filter_item_row, LAYOUT_BACKGROUNDFILTERITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.coming_message_layout, LAYOUT_COMINGMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.dialog_error, LAYOUT_DIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.dialog_stars, LAYOUT_DIALOGSTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.empty, LAYOUT_EMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.font_color_template_item_row, LAYOUT_FONTCOLORTEMPLATEITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.font_template_item_row, LAYOUT_FONTTEMPLATEITEMROW);
    // Put in file-name order: fragment_color_template_item_row comes before fragment_colors
    // because '_' sorts before 's'. That is why it holds the smaller internal id 22.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.fragment_choose_option, LAYOUT_FRAGMENTCHOOSEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.fragment_color_template_item_row, LAYOUT_FRAGMENTCOLORTEMPLATEITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.fragment_colors, LAYOUT_FRAGMENTCOLORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.fragment_font_type, LAYOUT_FRAGMENTFONTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.fragment_others, LAYOUT_FRAGMENTOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.fragment_photos, LAYOUT_FRAGMENTPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.fragment_stocks, LAYOUT_FRAGMENTSTOCKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.language_row_layout, LAYOUT_LANGUAGEROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.native_admob_layout, LAYOUT_NATIVEADMOBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.native_facebook_ad_detail_layout, LAYOUT_NATIVEFACEBOOKADDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.pager_layout, LAYOUT_PAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.part_ar_template, LAYOUT_PARTARTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.part_bg_brightness, LAYOUT_PARTBGBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.part_bg_cover, LAYOUT_PARTBGCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.part_bg_filter, LAYOUT_PARTBGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.part_recyclerview, LAYOUT_PARTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.part_rv_font_color, LAYOUT_PARTRVFONTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.part_rv_font_shadow, LAYOUT_PARTRVFONTSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.photo_layout, LAYOUT_PHOTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.rate_dialog_layout, LAYOUT_RATEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.ratio_item_row, LAYOUT_RATIOITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.sent_message_layout, LAYOUT_SENTMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.stock_images_item_row, LAYOUT_STOCKIMAGESITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.support_row_layout, LAYOUT_SUPPORTROWLAYOUT);
    // The last three entries sit outside the alphabetical run but need no special handling.
    // Inserting them last still leaves the array sorted by resource id, and put on a key that is
    // already present would only overwrite its value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.fragment_send_form, LAYOUT_FRAGMENTSENDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.photofont.R.layout.fragment_support_messages, LAYOUT_FRAGMENTSUPPORTMESSAGES);
  }

  /**
   * Returns null when layoutId is not one of this class's 48 layouts. Returns a new binding when
   * the view carries the expected tag. Throws otherwise. Each call constructs a fresh BindingImpl
   * around the given view; nothing is cached here, so calling twice for one view builds two
   * bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the R.layout id into the small internal id. An unknown layout id, including 0, gives 0
    // and skips straight to the final return of null. For example, the resource id of
    // activity_crop gives 1, and any resource id absent from the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views of foreign layouts may have no tag
      // at all without causing an error.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against the expected string.
      // It fails with a RuntimeException before the switch, rather than reaching the
      // IllegalArgumentException of a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch works on the internal ids 1..48, not on resource ids. Each case either returns
      // a new binding or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        // Every case follows this pattern: compare the tag with the one string accepted for that
        // layout, build the binding on a match, and throw otherwise. The literal is the receiver
        // of equals, so a non-String tag simply fails the match instead of causing a cast or null
        // error. Example: internal id 1 with tag "layout/activity_crop_0" returns an
        // ActivityCropBindingImpl. The same id with tag "layout/activity_edit_0" throws, and the
        // message includes that received tag.
        case  LAYOUT_ACTIVITYCROP: {
          // This literal must equal the key InnerLayoutIdLookup stores for activity_crop, so that
          // getLayoutId and this check accept the same tag.
          if("layout/activity_crop_0".equals(tag)) {
            return new ActivityCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDIT: {
          if("layout/activity_edit_0".equals(tag)) {
            return new ActivityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTNATIVEAD: {
          if("layout/activity_first_native_ad_0".equals(tag)) {
            return new ActivityFirstNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERS: {
          if("layout/activity_others_0".equals(tag)) {
            return new ActivityOthersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_others is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATEUSGIFT: {
          if("layout/activity_rate_us_gift_0".equals(tag)) {
            return new ActivityRateUsGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate_us_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTCATEGORYITEMROW: {
          if("layout/art_category_item_row_0".equals(tag)) {
            return new ArtCategoryItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for art_category_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKGROUNDCOVERITEMROW: {
          if("layout/background_cover_item_row_0".equals(tag)) {
            return new BackgroundCoverItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for background_cover_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKGROUNDFILTERITEMROW: {
          if("layout/background_filter_item_row_0".equals(tag)) {
            return new BackgroundFilterItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for background_filter_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_COMINGMESSAGELAYOUT: {
          if("layout/coming_message_layout_0".equals(tag)) {
            return new ComingMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coming_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERROR: {
          if("layout/dialog_error_0".equals(tag)) {
            return new DialogErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if("layout/dialog_exit_0".equals(tag)) {
            return new DialogExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEUS: {
          if("layout/dialog_rate_us_0".equals(tag)) {
            return new DialogRateUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTARS: {
          if("layout/dialog_stars_0".equals(tag)) {
            return new DialogStarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stars is invalid. Received: " + tag);
        }
        // The layout named empty goes through the same tag check as the rest. Only
        // "layout/empty_0" builds EmptyBindingImpl.
        case  LAYOUT_EMPTY: {
          if("layout/empty_0".equals(tag)) {
            return new EmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FONTCOLORTEMPLATEITEMROW: {
          if("layout/font_color_template_item_row_0".equals(tag)) {
            return new FontColorTemplateItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for font_color_template_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FONTTEMPLATEITEMROW: {
          if("layout/font_template_item_row_0".equals(tag)) {
            return new FontTemplateItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for font_template_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEOPTION: {
          if("layout/fragment_choose_option_0".equals(tag)) {
            return new FragmentChooseOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_option is invalid. Received: " + tag);
        }
        // Internal id 22 is handled here, between the cases for 21 and 23, even though its
        // constant is declared after LAYOUT_FRAGMENTCOLORS. A switch on constants matches by
        // value, so case order has no effect on the result.
        case  LAYOUT_FRAGMENTCOLORTEMPLATEITEMROW: {
          if("layout/fragment_color_template_item_row_0".equals(tag)) {
            return new FragmentColorTemplateItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_template_item_row is invalid. Received: " + tag);
        }
        // Internal id 23. Its tag ends in "colors_0", while the previous case accepts
        // "color_template_item_row_0". Equals compares whole strings, so neither tag can match the
        // other case.
        case  LAYOUT_FRAGMENTCOLORS: {
          if("layout/fragment_colors_0".equals(tag)) {
            return new FragmentColorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_colors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONTTYPE: {
          if("layout/fragment_font_type_0".equals(tag)) {
            return new FragmentFontTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_font_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERS: {
          if("layout/fragment_others_0".equals(tag)) {
            return new FragmentOthersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_others is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOS: {
          if("layout/fragment_photos_0".equals(tag)) {
            return new FragmentPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKS: {
          if("layout/fragment_stocks_0".equals(tag)) {
            return new FragmentStocksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stocks is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEROWLAYOUT: {
          if("layout/language_row_layout_0".equals(tag)) {
            return new LanguageRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADMOBLAYOUT: {
          if("layout/native_admob_layout_0".equals(tag)) {
            return new NativeAdmobLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_admob_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEFACEBOOKADDETAILLAYOUT: {
          if("layout/native_facebook_ad_detail_layout_0".equals(tag)) {
            return new NativeFacebookAdDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_facebook_ad_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERLAYOUT: {
          if("layout/pager_layout_0".equals(tag)) {
            return new PagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTARTEMPLATE: {
          if("layout/part_ar_template_0".equals(tag)) {
            return new PartArTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_ar_template is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTBGBRIGHTNESS: {
          if("layout/part_bg_brightness_0".equals(tag)) {
            return new PartBgBrightnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_bg_brightness is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTBGCOVER: {
          if("layout/part_bg_cover_0".equals(tag)) {
            return new PartBgCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_bg_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTBGFILTER: {
          if("layout/part_bg_filter_0".equals(tag)) {
            return new PartBgFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_bg_filter is invalid. Received: " + tag);
        }
        // Like the other part_ layouts, this one is built only from a root view whose tag names it
        // exactly. The switch picks the case by layout id, not by the tag, so a view from another
        // layout whose tag names another layout is rejected here.
        case  LAYOUT_PARTRECYCLERVIEW: {
          if("layout/part_recyclerview_0".equals(tag)) {
            return new PartRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTRVFONTCOLOR: {
          if("layout/part_rv_font_color_0".equals(tag)) {
            return new PartRvFontColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_rv_font_color is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTRVFONTSHADOW: {
          if("layout/part_rv_font_shadow_0".equals(tag)) {
            return new PartRvFontShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_rv_font_shadow is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOLAYOUT: {
          if("layout/photo_layout_0".equals(tag)) {
            return new PhotoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEDIALOGLAYOUT: {
          if("layout/rate_dialog_layout_0".equals(tag)) {
            return new RateDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RATIOITEMROW: {
          if("layout/ratio_item_row_0".equals(tag)) {
            return new RatioItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ratio_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SENTMESSAGELAYOUT: {
          if("layout/sent_message_layout_0".equals(tag)) {
            return new SentMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sent_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKIMAGESITEMROW: {
          if("layout/stock_images_item_row_0".equals(tag)) {
            return new StockImagesItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_images_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTROWLAYOUT: {
          if("layout/support_row_layout_0".equals(tag)) {
            return new SupportRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_row_layout is invalid. Received: " + tag);
        }
        // The last three cases, ids 46 to 48, use the same tag format. Their constants are placed
        // after LAYOUT_SUPPORTROWLAYOUT rather than in name order, which changes nothing at run
        // time.
        case  LAYOUT_FRAGMENTSENDFORM: {
          if("layout/fragment_send_form_0".equals(tag)) {
            return new FragmentSendFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        // The highest internal id, 48. A switch value without a case falls out of the switch to
        // the null return. With the 48 ids of the lookup table each having a case, that path is
        // only reached through the outer check failing.
        case  LAYOUT_FRAGMENTSUPPORTMESSAGES: {
          if("layout/fragment_support_messages_0".equals(tag)) {
            return new FragmentSupportMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_messages is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout. A caller can then
    // consult other mappers, such as those returned by collectDependencies.
    return null;
  }

  /**
   * The multi-view form is used when one layout yields several root views. The guard below makes
   * the views[0] read safe on null or empty input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or zero-length array returns null at once, before any lookup, so views[0] is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a view tag back to its R.layout id, the reverse direction of getDataBinder's tag check.
   * The result can be passed as layoutId to getDataBinder. Example: "layout/dialog_exit_0" gives
   * R.layout.dialog_exit, which the lookup table turns into internal id 15.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also the answer for any unknown tag, so
    // callers see one value meaning "no layout of this mapper".
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup, which triggers its static initializer. The JVM
    // runs that initializer once, even if several threads call at the same moment. The match is
    // exact and case-sensitive: "layout/dialog_exit_1" or "Layout/dialog_exit_0" gives null here
    // and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the found Integer. The null test before unboxing prevents a NullPointerException for
    // unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding-variable id, from 0 to 88. SparseArray.get returns null for ids
   * without an entry, so 88 gives "vm" while 89 or -1 gives null. The result is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First use of InnerBrLookup, which fills its table once on class initialization. Every later
    // call is a plain binary-search read.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of new mapper objects on every call; nothing here keeps or reuses them. The
   * nine entries fill the initial capacity of 9 exactly. The list order is the order in which they
   * are added, starting with the base-adapters mapper of the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the nine add calls below. A tenth mapper would only make the list grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teldetro.admanager.DataBinderMapperImpl());
    result.add(new com.teldetro.ares.DataBinderMapperImpl());
    result.add(new com.teldetro.ares.landing.DataBinderMapperImpl());
    result.add(new com.teldetro.ares.network.DataBinderMapperImpl());
    result.add(new com.teldetro.debug.DataBinderMapperImpl());
    result.add(new com.teldetro.desk360.DataBinderMapperImpl());
    result.add(new com.teldetro.framework.DataBinderMapperImpl());
    result.add(new com.teldetro.logger.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table behind convertBrIdToString in a nested class, so the 89 strings are built only
   * when a name is first asked for, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 89 slots for the ids 0 to 88, which is exactly the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(89);

    static {
      // Id 0 is "_all", the data binding library's name for a change that touches every variable.
      // The names from id 1 onward are the variables used by the bound layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutSubscriptionsText");
      sKeys.put(2, "alertMessage");
      sKeys.put(3, "allowAccessText");
      sKeys.put(4, "appInfoLabel");
      sKeys.put(5, "appTitle");
      sKeys.put(6, "backgroundImageHeight");
      sKeys.put(7, "bePremiumBtn");
      sKeys.put(8, "buttonText");
      // Ids follow the character-code order of the names, where uppercase letters sort before
      // lowercase ones. So "cOLORS_BOTTOM_TITLE" (id 9) and the three "cOMMON_" names (10 to 12)
      // come before "cameraText" (13). A new name placed in this order shifts the ids of every
      // name after it.
      sKeys.put(9, "cOLORS_BOTTOM_TITLE");
      sKeys.put(10, "cOMMON_CONTINUE_BUTTON");
      sKeys.put(11, "cOMMON_SAVE_BUTTON");
      sKeys.put(12, "cOMMON_SEND_BUTTON");
      sKeys.put(13, "cameraText");
      sKeys.put(14, "colorRecyclerViewModel");
      sKeys.put(15, "colorsText");
      sKeys.put(16, "contactLabel");
      sKeys.put(17, "contactTitle");
      sKeys.put(18, "contactUsText");
      sKeys.put(19, "coverAdapter");
      sKeys.put(20, "coverModel");
      sKeys.put(21, "cropViewModel");
      sKeys.put(22, "firstViewModel");
      sKeys.put(23, "fontTemplateAdapter");
      sKeys.put(24, "fontTemplateModel");
      sKeys.put(25, "getBackground");
      sKeys.put(26, "getRatingMessagingHint");
      sKeys.put(27, "getRatingPopupDescription");
      sKeys.put(28, "getRatingPopupTitle");
      sKeys.put(29, "goPremiumText");
      sKeys.put(30, "hint");
      sKeys.put(31, "iNTRO_1_DESCRIPTION");
      sKeys.put(32, "iNTRO_1_TITLE");
      sKeys.put(33, "iNTRO_2_DESCRIPTION");
      sKeys.put(34, "iNTRO_2_TITLE");
      sKeys.put(35, "iNTRO_3_DESCRIPTION");
      sKeys.put(36, "iNTRO_3_TITLE");
      sKeys.put(37, "iNTRO_4_DESCRIPTION");
      sKeys.put(38, "iNTRO_4_TITLE");
      sKeys.put(39, "iNTRO_5_DESCRIPTION");
      sKeys.put(40, "iNTRO_5_TITLE");
      sKeys.put(41, "introText");
      sKeys.put(42, "isPremium");
      sKeys.put(43, "languageText");
      sKeys.put(44, "languageTitle");
      sKeys.put(45, "mainViewModel");
      sKeys.put(46, "manageSubscriptions");
      sKeys.put(47, "othersViewModel");
      sKeys.put(48, "othersViewTitle");
      sKeys.put(49, "pHOTOS_BOTTOM_TITLE");
      sKeys.put(50, "pREMIUM_SCREEN_BUTTON_TITLE");
      // "packageBought" (51) sorts after "pREMIUM_SCREEN_BUTTON_TITLE" (50) because 'R' is below
      // 'a' in character codes. The same rule puts "iNTRO_5_TITLE" (40) before "introText" (41).
      sKeys.put(51, "packageBought");
      sKeys.put(52, "photosText");
      sKeys.put(53, "photosViewModel");
      sKeys.put(54, "premium");
      sKeys.put(55, "premiumAccount");
      sKeys.put(56, "premiumAccountDesc");
      sKeys.put(57, "premiumAccountIndicator");
      sKeys.put(58, "premiumEndDate");
      sKeys.put(59, "rATE_US_COMMENT_BOX_LABEL");
      sKeys.put(60, "rATE_US_FOOTER");
      sKeys.put(61, "rATE_US_NO_THANKS");
      sKeys.put(62, "rATING_SCREEN_MESSAGE_TITLE");
      sKeys.put(63, "rateAppText");
      sKeys.put(64, "ratioAdapter");
      sKeys.put(65, "ratioModel");
      sKeys.put(66, "recyclerViewModel");
      sKeys.put(67, "recyclerViewModelAres");
      sKeys.put(68, "sCALE_IMAGES_ROTATE");
      sKeys.put(69, "sCALE_IMAGES_ROTATE_LEFT");
      sKeys.put(70, "sCALE_IMAGES_ROTATE_RIGHT");
      sKeys.put(71, "sCALE_IMAGES_TITLE");
      sKeys.put(72, "sHARE_NAVIGATION_TITLE");
      sKeys.put(73, "sHARE_WITHOUT_WATERMARK_DESCRIPTION");
      sKeys.put(74, "sTOCK_IMAGES_BOTTOM_TITLE");
      sKeys.put(75, "selectGalleryText");
      sKeys.put(76, "showRibbon");
      sKeys.put(77, "standartAccount");
      sKeys.put(78, "standartAccountDesc");
      sKeys.put(79, "staticKeys");
      sKeys.put(80, "stockImagesModel");
      sKeys.put(81, "stocksText");
      sKeys.put(82, "termsAndPrivacyText");
      sKeys.put(83, "titleText");
      sKeys.put(84, "userIsPremium");
      // "viewModel", "viewModelList", "viewmodel" and "vm" are four separate entries. Lookups
      // match by id, and the names differ in case, so a variable named one way does not stand for
      // the others. "viewModel" sorts before "viewmodel" because 'M' is below 'm'.
      sKeys.put(85, "viewModel");
      sKeys.put(86, "viewModelList");
      sKeys.put(87, "viewmodel");
      // 88 is the highest id. convertBrIdToString returns null for every id above it.
      sKeys.put(88, "vm");
    }
  }

  /**
   * Holds the tag-to-layout table behind getLayoutId. Its keys are the exact tag strings each case
   * of getDataBinder accepts, and its values are the R.layout ids used as keys of
   * INTERNAL_LAYOUT_ID_LOOKUP. That link lets a tag found on a view lead to its binding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for 45 of the 48 tags below. A HashMap with this initial capacity still resizes before
     * holding all 48 entries at the default load factor, which affects only speed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key has the form "layout/" plus the layout's file name plus "_0". Each value is that
      // layout's resource id. Key and value must name the same layout, or getLayoutId would send a
      // tag to another layout's binding check, which would then throw.
      sKeys.put("layout/activity_crop_0", com.teldetro.photofont.R.layout.activity_crop);
      sKeys.put("layout/activity_edit_0", com.teldetro.photofont.R.layout.activity_edit);
      sKeys.put("layout/activity_first_native_ad_0", com.teldetro.photofont.R.layout.activity_first_native_ad);
      sKeys.put("layout/activity_intro_0", com.teldetro.photofont.R.layout.activity_intro);
      sKeys.put("layout/activity_main_0", com.teldetro.photofont.R.layout.activity_main);
      sKeys.put("layout/activity_others_0", com.teldetro.photofont.R.layout.activity_others);
      sKeys.put("layout/activity_rate_us_gift_0", com.teldetro.photofont.R.layout.activity_rate_us_gift);
      sKeys.put("layout/activity_share_0", com.teldetro.photofont.R.layout.activity_share);
      sKeys.put("layout/activity_splash_0", com.teldetro.photofont.R.layout.activity_splash);
      sKeys.put("layout/art_category_item_row_0", com.teldetro.photofont.R.layout.art_category_item_row);
      sKeys.put("layout/background_cover_item_row_0", com.teldetro.photofont.R.layout.background_cover_item_row);
      sKeys.put("layout/background_filter_item_row_0", com.teldetro.photofont.R.layout.background_filter_item_row);
      sKeys.put("layout/coming_message_layout_0", com.teldetro.photofont.R.layout.coming_message_layout);
      sKeys.put("layout/dialog_error_0", com.teldetro.photofont.R.layout.dialog_error);
      sKeys.put("layout/dialog_exit_0", com.teldetro.photofont.R.layout.dialog_exit);
      sKeys.put("layout/dialog_rate_us_0", com.teldetro.photofont.R.layout.dialog_rate_us);
      sKeys.put("layout/dialog_stars_0", com.teldetro.photofont.R.layout.dialog_stars);
      sKeys.put("layout/empty_0", com.teldetro.photofont.R.layout.empty);
      sKeys.put("layout/font_color_template_item_row_0", com.teldetro.photofont.R.layout.font_color_template_item_row);
      sKeys.put("layout/font_template_item_row_0", com.teldetro.photofont.R.layout.font_template_item_row);
      sKeys.put("layout/fragment_choose_option_0", com.teldetro.photofont.R.layout.fragment_choose_option);
      // Mirrors the order of the resource-id table, where this entry also comes before
      // fragment_colors. A HashMap keeps no order, so this is only for reading the two tables side
      // by side.
      sKeys.put("layout/fragment_color_template_item_row_0", com.teldetro.photofont.R.layout.fragment_color_template_item_row);
      sKeys.put("layout/fragment_colors_0", com.teldetro.photofont.R.layout.fragment_colors);
      sKeys.put("layout/fragment_font_type_0", com.teldetro.photofont.R.layout.fragment_font_type);
      sKeys.put("layout/fragment_language_0", com.teldetro.photofont.R.layout.fragment_language);
      sKeys.put("layout/fragment_others_0", com.teldetro.photofont.R.layout.fragment_others);
      sKeys.put("layout/fragment_photos_0", com.teldetro.photofont.R.layout.fragment_photos);
      sKeys.put("layout/fragment_stocks_0", com.teldetro.photofont.R.layout.fragment_stocks);
      sKeys.put("layout/language_row_layout_0", com.teldetro.photofont.R.layout.language_row_layout);
      sKeys.put("layout/native_admob_layout_0", com.teldetro.photofont.R.layout.native_admob_layout);
      sKeys.put("layout/native_facebook_ad_detail_layout_0", com.teldetro.photofont.R.layout.native_facebook_ad_detail_layout);
      sKeys.put("layout/pager_layout_0", com.teldetro.photofont.R.layout.pager_layout);
      sKeys.put("layout/part_ar_template_0", com.teldetro.photofont.R.layout.part_ar_template);
      sKeys.put("layout/part_bg_brightness_0", com.teldetro.photofont.R.layout.part_bg_brightness);
      sKeys.put("layout/part_bg_cover_0", com.teldetro.photofont.R.layout.part_bg_cover);
      sKeys.put("layout/part_bg_filter_0", com.teldetro.photofont.R.layout.part_bg_filter);
      sKeys.put("layout/part_recyclerview_0", com.teldetro.photofont.R.layout.part_recyclerview);
      sKeys.put("layout/part_rv_font_color_0", com.teldetro.photofont.R.layout.part_rv_font_color);
      sKeys.put("layout/part_rv_font_shadow_0", com.teldetro.photofont.R.layout.part_rv_font_shadow);
      sKeys.put("layout/photo_layout_0", com.teldetro.photofont.R.layout.photo_layout);
      sKeys.put("layout/rate_dialog_layout_0", com.teldetro.photofont.R.layout.rate_dialog_layout);
      sKeys.put("layout/ratio_item_row_0", com.teldetro.photofont.R.layout.ratio_item_row);
      sKeys.put("layout/sent_message_layout_0", com.teldetro.photofont.R.layout.sent_message_layout);
      sKeys.put("layout/stock_images_item_row_0", com.teldetro.photofont.R.layout.stock_images_item_row);
      sKeys.put("layout/support_row_layout_0", com.teldetro.photofont.R.layout.support_row_layout);
      // The three entries appended last behave like the others. HashMap lookups are unaffected by
      // insertion order, and a repeated key would replace the earlier value instead of adding a
      // second one.
      sKeys.put("layout/fragment_send_form_0", com.teldetro.photofont.R.layout.fragment_send_form);
      sKeys.put("layout/fragment_support_0", com.teldetro.photofont.R.layout.fragment_support);
      // The 48th and last key. It pairs with internal id 48 through
      // R.layout.fragment_support_messages, which completes the path from tag to binding for this
      // layout.
      sKeys.put("layout/fragment_support_messages_0", com.teldetro.photofont.R.layout.fragment_support_messages);
    }
  }
}
