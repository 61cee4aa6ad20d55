/*
 * Wraps the settings screen layout so callers reach each named child view through a typed final
 * field instead of looking it up themselves. Both inflate overloads build the view tree from
 * R.layout.activity_settings and hand its root to bind. bind looks up each required child by id,
 * wraps each divider in its own DividerBinding, and passes everything to the private constructor
 * in one call. If any lookup returns null, no binding is created and bind throws a
 * NullPointerException naming that id. The layout root must be a CoordinatorLayout, because bind
 * casts it without a type check.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.priroto.commons.databinding.DividerBinding;
import org.priroto.commons.views.MyAppBarLayout;
import org.priroto.commons.views.MyMaterialSwitch;
import org.priroto.commons.views.MyTextView;
import org.priroto.commons.views.PurchaseThankYouItem;
import org.priroto.messages.R;

/**
 * Every field is final and is set once in the constructor. Because the constructor is private, the
 * only way to get an instance is through bind or either inflate overload, and all of them go
 * through the same null checks.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public
   * settingsCoordinator field, because bind passes rootView, cast to CoordinatorLayout, for both
   * constructor arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The switch and its holder row are separate lookups with separate ids. Removing either one from
   * the layout makes bind throw, even if the other is still present.
   */
  @NonNull
  public final MyMaterialSwitch settingsAppPasswordProtection;

  /**
   * Holder rows are typed as RelativeLayout. If the element with this id in the layout becomes
   * another ViewGroup type, the assignment in bind throws a ClassCastException instead of the
   * NullPointerException used for an absent id.
   */
  @NonNull
  public final RelativeLayout settingsAppPasswordProtectionHolder;

  @NonNull
  public final MyAppBarLayout settingsAppbar;

  /**
   * Holds a nested DividerBinding rather than a View. bind first finds the divider's root under
   * settings_archive_divider and then wraps it, so the divider's inner views are reached through
   * this object.
   */
  @NonNull
  public final DividerBinding settingsArchiveDivider;

  @NonNull
  public final TextView settingsArchivedMessagesLabel;

  /**
   * The value text and its holder row are stored separately. A caller can update the text without
   * touching the row, or act on the row without looking up the text inside it.
   */
  @NonNull
  public final MyTextView settingsChangeDateTimeFormat;

  @NonNull
  public final RelativeLayout settingsChangeDateTimeFormatHolder;

  /**
   * Built the same way as the other divider fields: a plain View lookup followed by
   * DividerBinding.bind, and only after that lookup has passed its null check.
   */
  @NonNull
  public final DividerBinding settingsColorCustomizationDivider;

  /**
   * This is the only holder typed as ConstraintLayout; the other holders are RelativeLayout. The
   * field type and the layout element must match, or bind fails with a ClassCastException at the
   * lookup.
   */
  @NonNull
  public final ConstraintLayout settingsColorCustomizationHolder;

  @NonNull
  public final MyTextView settingsColorCustomizationLabel;

  @NonNull
  public final TextView settingsColorCustomizationSectionLabel;

  /**
   * Not found by id. It is rootView itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final CoordinatorLayout settingsCoordinator;

  @NonNull
  public final RelativeLayout settingsCustomizeNotificationsHolder;

  @NonNull
  public final MyTextView settingsCustomizeNotificationsLabel;

  @NonNull
  public final RelativeLayout settingsEmptyRecycleBinHolder;

  @NonNull
  public final MyTextView settingsEmptyRecycleBinLabel;

  /**
   * Has its own id, separate from the label above it. bind requires both, so a layout that merges
   * them into one view makes bind throw at this id.
   */
  @NonNull
  public final MyTextView settingsEmptyRecycleBinSize;

  /**
   * Looked up by its own id, independent of the holder that follows. The constructor stores the
   * switch and the holder in separate fields, in the same order as its parameter list.
   */
  @NonNull
  public final MyMaterialSwitch settingsEnableDeliveryReports;

  @NonNull
  public final RelativeLayout settingsEnableDeliveryReportsHolder;

  @NonNull
  public final MyTextView settingsExportMessages;

  @NonNull
  public final RelativeLayout settingsExportMessagesHolder;

  @NonNull
  public final MyTextView settingsFontSize;

  @NonNull
  public final RelativeLayout settingsFontSizeHolder;

  @NonNull
  public final MyTextView settingsFontSizeLabel;

  @NonNull
  public final DividerBinding settingsGeneralSettingsDivider;

  @NonNull
  public final TextView settingsGeneralSettingsLabel;

  /**
   * The LinearLayout found under settings_holder. Like every other lookup it is required, and a
   * layout using another container type here fails the cast in bind.
   */
  @NonNull
  public final LinearLayout settingsHolder;

  @NonNull
  public final MyTextView settingsImportMessages;

  @NonNull
  public final RelativeLayout settingsImportMessagesHolder;

  /**
   * Each MyMaterialSwitch field is paired with a holder field declared right after it. Both are
   * required by bind, and the constructor takes them as adjacent parameters.
   */
  @NonNull
  public final MyMaterialSwitch settingsKeepConversationsArchived;

  @NonNull
  public final RelativeLayout settingsKeepConversationsArchivedHolder;

  @NonNull
  public final MyTextView settingsLanguage;

  @NonNull
  public final RelativeLayout settingsLanguageHolder;

  @NonNull
  public final MyTextView settingsLanguageLabel;

  /**
   * Stored separately from the Label field that follows. bind checks this id before the label's
   * id, so if both are absent, only this one is named in the exception.
   */
  @NonNull
  public final MyTextView settingsLockScreenVisibility;

  @NonNull
  public final RelativeLayout settingsLockScreenVisibilityHolder;

  @NonNull
  public final MyTextView settingsLockScreenVisibilityLabel;

  @NonNull
  public final MyTextView settingsManageBlockedKeywords;

  @NonNull
  public final RelativeLayout settingsManageBlockedKeywordsHolder;

  @NonNull
  public final MyTextView settingsManageBlockedNumbers;

  @NonNull
  public final RelativeLayout settingsManageBlockedNumbersHolder;

  /**
   * Another DividerBinding wrapper. Its raw View exists only as a local inside bind, so code
   * outside this class sees only the wrapper.
   */
  @NonNull
  public final DividerBinding settingsMigratingDivider;

  @NonNull
  public final TextView settingsMigratingLabel;

  /**
   * The value view, its holder and its label are three separate ids, all required. They are looked
   * up consecutively in bind in that order.
   */
  @NonNull
  public final MyTextView settingsMmsFileSizeLimit;

  @NonNull
  public final RelativeLayout settingsMmsFileSizeLimitHolder;

  @NonNull
  public final MyTextView settingsMmsFileSizeLimitLabel;

  /**
   * The scroll container, typed as NestedScrollView. A layout change to another scrolling class
   * breaks the typed lookup in bind.
   */
  @NonNull
  public final NestedScrollView settingsNestedScrollview;

  @NonNull
  public final DividerBinding settingsNotificationsDivider;

  @NonNull
  public final TextView settingsNotificationsLabel;

  @NonNull
  public final DividerBinding settingsOutgoingMessagesDivider;

  @NonNull
  public final TextView settingsOutgoingMessagesLabel;

  /**
   * A custom view type rather than a holder row. It is still a required lookup, so this id must
   * stay in the layout for bind to succeed.
   */
  @NonNull
  public final PurchaseThankYouItem settingsPurchaseThankYouHolder;

  @NonNull
  public final DividerBinding settingsRecycleBinDivider;

  @NonNull
  public final TextView settingsRecycleBinLabel;

  @NonNull
  public final TextView settingsSecurityLabel;

  /**
   * The MMS switches follow the same rule as the others: both the switch and its holder must be
   * present and of the declared types for bind to return.
   */
  @NonNull
  public final MyMaterialSwitch settingsSendGroupMessageMms;

  @NonNull
  public final RelativeLayout settingsSendGroupMessageMmsHolder;

  @NonNull
  public final MyMaterialSwitch settingsSendLongMessageMms;

  @NonNull
  public final RelativeLayout settingsSendLongMessageMmsHolder;

  /**
   * This switch and its holder are adjacent both in the field list and in the constructor's
   * parameter list, so moving one of them means updating both places together.
   */
  @NonNull
  public final MyMaterialSwitch settingsSendOnEnter;

  @NonNull
  public final RelativeLayout settingsSendOnEnterHolder;

  @NonNull
  public final MyMaterialSwitch settingsShowCharacterCounter;

  @NonNull
  public final RelativeLayout settingsShowCharacterCounterHolder;

  /**
   * Typed as MaterialToolbar, from the Material library, unlike the app-specific views around it.
   * The layout element must be a MaterialToolbar or one of its subclasses.
   */
  @NonNull
  public final MaterialToolbar settingsToolbar;

  /**
   * One of the switch/holder pairs near the end of bind's lookup order, so an absent id here is
   * found only after every earlier id has passed.
   */
  @NonNull
  public final MyMaterialSwitch settingsUseEnglish;

  @NonNull
  public final RelativeLayout settingsUseEnglishHolder;

  @NonNull
  public final MyMaterialSwitch settingsUseRecycleBin;

  @NonNull
  public final RelativeLayout settingsUseRecycleBinHolder;

  @NonNull
  public final MyMaterialSwitch settingsUseSimpleCharacters;

  @NonNull
  public final RelativeLayout settingsUseSimpleCharactersHolder;

  /**
   * The constructor is private and takes one argument per field, in the same order as the fields
   * are declared. Many parameters share a type, such as RelativeLayout, MyTextView or
   * MyMaterialSwitch, so swapping two arguments in bind still compiles but wires the wrong view to
   * a field. No null checks happen here; bind has already rejected nulls before calling.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyMaterialSwitch settingsAppPasswordProtection,
      @NonNull RelativeLayout settingsAppPasswordProtectionHolder,
      @NonNull MyAppBarLayout settingsAppbar, @NonNull DividerBinding settingsArchiveDivider,
      @NonNull TextView settingsArchivedMessagesLabel,
      @NonNull MyTextView settingsChangeDateTimeFormat,
      @NonNull RelativeLayout settingsChangeDateTimeFormatHolder,
      @NonNull DividerBinding settingsColorCustomizationDivider,
      @NonNull ConstraintLayout settingsColorCustomizationHolder,
      @NonNull MyTextView settingsColorCustomizationLabel,
      @NonNull TextView settingsColorCustomizationSectionLabel,
      @NonNull CoordinatorLayout settingsCoordinator,
      @NonNull RelativeLayout settingsCustomizeNotificationsHolder,
      @NonNull MyTextView settingsCustomizeNotificationsLabel,
      @NonNull RelativeLayout settingsEmptyRecycleBinHolder,
      @NonNull MyTextView settingsEmptyRecycleBinLabel, @NonNull MyTextView settingsEmptyRecycleBinSize,
      @NonNull MyMaterialSwitch settingsEnableDeliveryReports,
      @NonNull RelativeLayout settingsEnableDeliveryReportsHolder,
      @NonNull MyTextView settingsExportMessages,
      @NonNull RelativeLayout settingsExportMessagesHolder, @NonNull MyTextView settingsFontSize,
      @NonNull RelativeLayout settingsFontSizeHolder, @NonNull MyTextView settingsFontSizeLabel,
      @NonNull DividerBinding settingsGeneralSettingsDivider,
      @NonNull TextView settingsGeneralSettingsLabel, @NonNull LinearLayout settingsHolder,
      @NonNull MyTextView settingsImportMessages,
      @NonNull RelativeLayout settingsImportMessagesHolder,
      @NonNull MyMaterialSwitch settingsKeepConversationsArchived,
      @NonNull RelativeLayout settingsKeepConversationsArchivedHolder,
      @NonNull MyTextView settingsLanguage, @NonNull RelativeLayout settingsLanguageHolder,
      @NonNull MyTextView settingsLanguageLabel,
      @NonNull MyTextView settingsLockScreenVisibility,
      @NonNull RelativeLayout settingsLockScreenVisibilityHolder,
      @NonNull MyTextView settingsLockScreenVisibilityLabel,
      @NonNull MyTextView settingsManageBlockedKeywords,
      @NonNull RelativeLayout settingsManageBlockedKeywordsHolder,
      @NonNull MyTextView settingsManageBlockedNumbers,
      @NonNull RelativeLayout settingsManageBlockedNumbersHolder,
      @NonNull DividerBinding settingsMigratingDivider, @NonNull TextView settingsMigratingLabel,
      @NonNull MyTextView settingsMmsFileSizeLimit,
      @NonNull RelativeLayout settingsMmsFileSizeLimitHolder,
      @NonNull MyTextView settingsMmsFileSizeLimitLabel,
      @NonNull NestedScrollView settingsNestedScrollview,
      @NonNull DividerBinding settingsNotificationsDivider,
      @NonNull TextView settingsNotificationsLabel,
      @NonNull DividerBinding settingsOutgoingMessagesDivider,
      @NonNull TextView settingsOutgoingMessagesLabel,
      @NonNull PurchaseThankYouItem settingsPurchaseThankYouHolder,
      @NonNull DividerBinding settingsRecycleBinDivider, @NonNull TextView settingsRecycleBinLabel,
      @NonNull TextView settingsSecurityLabel,
      @NonNull MyMaterialSwitch settingsSendGroupMessageMms,
      @NonNull RelativeLayout settingsSendGroupMessageMmsHolder,
      @NonNull MyMaterialSwitch settingsSendLongMessageMms,
      @NonNull RelativeLayout settingsSendLongMessageMmsHolder,
      @NonNull MyMaterialSwitch settingsSendOnEnter,
      @NonNull RelativeLayout settingsSendOnEnterHolder,
      @NonNull MyMaterialSwitch settingsShowCharacterCounter,
      @NonNull RelativeLayout settingsShowCharacterCounterHolder,
      @NonNull MaterialToolbar settingsToolbar, @NonNull MyMaterialSwitch settingsUseEnglish,
      @NonNull RelativeLayout settingsUseEnglishHolder,
      @NonNull MyMaterialSwitch settingsUseRecycleBin,
      @NonNull RelativeLayout settingsUseRecycleBinHolder,
      @NonNull MyMaterialSwitch settingsUseSimpleCharacters,
      @NonNull RelativeLayout settingsUseSimpleCharactersHolder) {
    this.rootView = rootView;
    // Each parameter is stored unchanged. No copying or wrapping happens at this point, because
    // the DividerBinding wrappers are created in bind before the call.
    this.settingsAppPasswordProtection = settingsAppPasswordProtection;
    this.settingsAppPasswordProtectionHolder = settingsAppPasswordProtectionHolder;
    this.settingsAppbar = settingsAppbar;
    this.settingsArchiveDivider = settingsArchiveDivider;
    this.settingsArchivedMessagesLabel = settingsArchivedMessagesLabel;
    this.settingsChangeDateTimeFormat = settingsChangeDateTimeFormat;
    this.settingsChangeDateTimeFormatHolder = settingsChangeDateTimeFormatHolder;
    this.settingsColorCustomizationDivider = settingsColorCustomizationDivider;
    this.settingsColorCustomizationHolder = settingsColorCustomizationHolder;
    this.settingsColorCustomizationLabel = settingsColorCustomizationLabel;
    this.settingsColorCustomizationSectionLabel = settingsColorCustomizationSectionLabel;
    this.settingsCoordinator = settingsCoordinator;
    this.settingsCustomizeNotificationsHolder = settingsCustomizeNotificationsHolder;
    this.settingsCustomizeNotificationsLabel = settingsCustomizeNotificationsLabel;
    this.settingsEmptyRecycleBinHolder = settingsEmptyRecycleBinHolder;
    this.settingsEmptyRecycleBinLabel = settingsEmptyRecycleBinLabel;
    this.settingsEmptyRecycleBinSize = settingsEmptyRecycleBinSize;
    this.settingsEnableDeliveryReports = settingsEnableDeliveryReports;
    this.settingsEnableDeliveryReportsHolder = settingsEnableDeliveryReportsHolder;
    this.settingsExportMessages = settingsExportMessages;
    this.settingsExportMessagesHolder = settingsExportMessagesHolder;
    this.settingsFontSize = settingsFontSize;
    this.settingsFontSizeHolder = settingsFontSizeHolder;
    this.settingsFontSizeLabel = settingsFontSizeLabel;
    this.settingsGeneralSettingsDivider = settingsGeneralSettingsDivider;
    this.settingsGeneralSettingsLabel = settingsGeneralSettingsLabel;
    this.settingsHolder = settingsHolder;
    this.settingsImportMessages = settingsImportMessages;
    this.settingsImportMessagesHolder = settingsImportMessagesHolder;
    this.settingsKeepConversationsArchived = settingsKeepConversationsArchived;
    this.settingsKeepConversationsArchivedHolder = settingsKeepConversationsArchivedHolder;
    this.settingsLanguage = settingsLanguage;
    this.settingsLanguageHolder = settingsLanguageHolder;
    this.settingsLanguageLabel = settingsLanguageLabel;
    this.settingsLockScreenVisibility = settingsLockScreenVisibility;
    this.settingsLockScreenVisibilityHolder = settingsLockScreenVisibilityHolder;
    this.settingsLockScreenVisibilityLabel = settingsLockScreenVisibilityLabel;
    this.settingsManageBlockedKeywords = settingsManageBlockedKeywords;
    this.settingsManageBlockedKeywordsHolder = settingsManageBlockedKeywordsHolder;
    this.settingsManageBlockedNumbers = settingsManageBlockedNumbers;
    this.settingsManageBlockedNumbersHolder = settingsManageBlockedNumbersHolder;
    this.settingsMigratingDivider = settingsMigratingDivider;
    this.settingsMigratingLabel = settingsMigratingLabel;
    this.settingsMmsFileSizeLimit = settingsMmsFileSizeLimit;
    this.settingsMmsFileSizeLimitHolder = settingsMmsFileSizeLimitHolder;
    this.settingsMmsFileSizeLimitLabel = settingsMmsFileSizeLimitLabel;
    this.settingsNestedScrollview = settingsNestedScrollview;
    this.settingsNotificationsDivider = settingsNotificationsDivider;
    this.settingsNotificationsLabel = settingsNotificationsLabel;
    this.settingsOutgoingMessagesDivider = settingsOutgoingMessagesDivider;
    this.settingsOutgoingMessagesLabel = settingsOutgoingMessagesLabel;
    this.settingsPurchaseThankYouHolder = settingsPurchaseThankYouHolder;
    this.settingsRecycleBinDivider = settingsRecycleBinDivider;
    this.settingsRecycleBinLabel = settingsRecycleBinLabel;
    this.settingsSecurityLabel = settingsSecurityLabel;
    this.settingsSendGroupMessageMms = settingsSendGroupMessageMms;
    this.settingsSendGroupMessageMmsHolder = settingsSendGroupMessageMmsHolder;
    this.settingsSendLongMessageMms = settingsSendLongMessageMms;
    this.settingsSendLongMessageMmsHolder = settingsSendLongMessageMmsHolder;
    this.settingsSendOnEnter = settingsSendOnEnter;
    this.settingsSendOnEnterHolder = settingsSendOnEnterHolder;
    this.settingsShowCharacterCounter = settingsShowCharacterCounter;
    this.settingsShowCharacterCounterHolder = settingsShowCharacterCounterHolder;
    this.settingsToolbar = settingsToolbar;
    this.settingsUseEnglish = settingsUseEnglish;
    this.settingsUseEnglishHolder = settingsUseEnglishHolder;
    this.settingsUseRecycleBin = settingsUseRecycleBin;
    this.settingsUseRecycleBinHolder = settingsUseRecycleBinHolder;
    this.settingsUseSimpleCharacters = settingsUseSimpleCharacters;
    this.settingsUseSimpleCharactersHolder = settingsUseSimpleCharactersHolder;
  }

  /**
   * Returns the top of the inflated tree, the same object as settingsCoordinator. This is the view
   * a caller places on screen; the other fields are descendants reached through it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater does not
   * create layout params from a parent, and the returned root stays detached until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create layout params for the root from that parent.
   * attachToParent decides whether the root is also added to the parent.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the layout's own root. If true were
    // passed, the inflater would return parent instead, and bind would search parent's children
    // and cast parent to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // attachToParent being true requires a non-null parent, because addView is called on it
    // directly. Passing true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so on a failed lookup the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first absent one. For example, if both
   * settings_toolbar and settings_use_english are absent, only settings_toolbar is reported,
   * because it is checked first.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block's only normal exit is the return statement at its end. Every break skips
    // that return, so execution reaches the lines after the block only when a lookup has failed,
    // and id then holds that lookup's id.
    missingId: {
      id = R.id.settings_app_password_protection;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null if none matches. The result is cast to the declared type at the assignment, so a view
      // of the wrong class throws a ClassCastException here rather than reaching the null check.
      MyMaterialSwitch settingsAppPasswordProtection = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppPasswordProtection == null) {
        break missingId;
      }

      id = R.id.settings_app_password_protection_holder;
      RelativeLayout settingsAppPasswordProtectionHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppPasswordProtectionHolder == null) {
        break missingId;
      }

      id = R.id.settings_appbar;
      MyAppBarLayout settingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppbar == null) {
        break missingId;
      }

      id = R.id.settings_archive_divider;
      // The divider is fetched as a plain View, because the field stores the DividerBinding
      // wrapper built from it, not the view itself.
      View settingsArchiveDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsArchiveDivider == null) {
        break missingId;
      }
      // DividerBinding.bind is called only after the null check above, so it never receives a null
      // view. Its result, not the raw View, is what goes into the constructor.
      DividerBinding binding_settingsArchiveDivider = DividerBinding.bind(settingsArchiveDivider);

      id = R.id.settings_archived_messages_label;
      TextView settingsArchivedMessagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsArchivedMessagesLabel == null) {
        break missingId;
      }

      id = R.id.settings_change_date_time_format;
      MyTextView settingsChangeDateTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (settingsChangeDateTimeFormat == null) {
        break missingId;
      }

      id = R.id.settings_change_date_time_format_holder;
      RelativeLayout settingsChangeDateTimeFormatHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsChangeDateTimeFormatHolder == null) {
        break missingId;
      }

      id = R.id.settings_color_customization_divider;
      View settingsColorCustomizationDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsColorCustomizationDivider == null) {
        break missingId;
      }
      // Uses the same lookup-then-wrap order as the archive divider. A divider id absent from the
      // layout stops bind before DividerBinding.bind is reached.
      DividerBinding binding_settingsColorCustomizationDivider = DividerBinding.bind(settingsColorCustomizationDivider);

      id = R.id.settings_color_customization_holder;
      ConstraintLayout settingsColorCustomizationHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsColorCustomizationHolder == null) {
        break missingId;
      }

      id = R.id.settings_color_customization_label;
      MyTextView settingsColorCustomizationLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsColorCustomizationLabel == null) {
        break missingId;
      }

      id = R.id.settings_color_customization_section_label;
      TextView settingsColorCustomizationSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsColorCustomizationSectionLabel == null) {
        break missingId;
      }

      // No id lookup is done here, because the coordinator is rootView itself. This cast requires
      // the layout root to be a CoordinatorLayout. Any other root type throws a ClassCastException
      // here, before the lookups that follow.
      CoordinatorLayout settingsCoordinator = (CoordinatorLayout) rootView;

      id = R.id.settings_customize_notifications_holder;
      RelativeLayout settingsCustomizeNotificationsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsCustomizeNotificationsHolder == null) {
        break missingId;
      }

      id = R.id.settings_customize_notifications_label;
      MyTextView settingsCustomizeNotificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsCustomizeNotificationsLabel == null) {
        break missingId;
      }

      id = R.id.settings_empty_recycle_bin_holder;
      RelativeLayout settingsEmptyRecycleBinHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmptyRecycleBinHolder == null) {
        break missingId;
      }

      id = R.id.settings_empty_recycle_bin_label;
      MyTextView settingsEmptyRecycleBinLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmptyRecycleBinLabel == null) {
        break missingId;
      }

      id = R.id.settings_empty_recycle_bin_size;
      MyTextView settingsEmptyRecycleBinSize = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmptyRecycleBinSize == null) {
        break missingId;
      }

      id = R.id.settings_enable_delivery_reports;
      MyMaterialSwitch settingsEnableDeliveryReports = ViewBindings.findChildViewById(rootView, id);
      if (settingsEnableDeliveryReports == null) {
        break missingId;
      }

      id = R.id.settings_enable_delivery_reports_holder;
      RelativeLayout settingsEnableDeliveryReportsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsEnableDeliveryReportsHolder == null) {
        break missingId;
      }

      id = R.id.settings_export_messages;
      MyTextView settingsExportMessages = ViewBindings.findChildViewById(rootView, id);
      if (settingsExportMessages == null) {
        break missingId;
      }

      id = R.id.settings_export_messages_holder;
      RelativeLayout settingsExportMessagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsExportMessagesHolder == null) {
        break missingId;
      }

      id = R.id.settings_font_size;
      MyTextView settingsFontSize = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSize == null) {
        break missingId;
      }

      id = R.id.settings_font_size_holder;
      RelativeLayout settingsFontSizeHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSizeHolder == null) {
        break missingId;
      }

      id = R.id.settings_font_size_label;
      MyTextView settingsFontSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSizeLabel == null) {
        break missingId;
      }

      id = R.id.settings_general_settings_divider;
      View settingsGeneralSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsGeneralSettingsDivider == null) {
        break missingId;
      }
      DividerBinding binding_settingsGeneralSettingsDivider = DividerBinding.bind(settingsGeneralSettingsDivider);

      id = R.id.settings_general_settings_label;
      TextView settingsGeneralSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsGeneralSettingsLabel == null) {
        break missingId;
      }

      // The container lookup sits alphabetically among the other ids, not before its children. So
      // an absent container is reported only after every earlier id in this list has passed.
      id = R.id.settings_holder;
      LinearLayout settingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsHolder == null) {
        break missingId;
      }

      id = R.id.settings_import_messages;
      MyTextView settingsImportMessages = ViewBindings.findChildViewById(rootView, id);
      if (settingsImportMessages == null) {
        break missingId;
      }

      id = R.id.settings_import_messages_holder;
      RelativeLayout settingsImportMessagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsImportMessagesHolder == null) {
        break missingId;
      }

      id = R.id.settings_keep_conversations_archived;
      MyMaterialSwitch settingsKeepConversationsArchived = ViewBindings.findChildViewById(rootView, id);
      if (settingsKeepConversationsArchived == null) {
        break missingId;
      }

      id = R.id.settings_keep_conversations_archived_holder;
      RelativeLayout settingsKeepConversationsArchivedHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsKeepConversationsArchivedHolder == null) {
        break missingId;
      }

      id = R.id.settings_language;
      MyTextView settingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguage == null) {
        break missingId;
      }

      id = R.id.settings_language_holder;
      RelativeLayout settingsLanguageHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguageHolder == null) {
        break missingId;
      }

      id = R.id.settings_language_label;
      MyTextView settingsLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguageLabel == null) {
        break missingId;
      }

      id = R.id.settings_lock_screen_visibility;
      MyTextView settingsLockScreenVisibility = ViewBindings.findChildViewById(rootView, id);
      if (settingsLockScreenVisibility == null) {
        break missingId;
      }

      id = R.id.settings_lock_screen_visibility_holder;
      RelativeLayout settingsLockScreenVisibilityHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsLockScreenVisibilityHolder == null) {
        break missingId;
      }

      id = R.id.settings_lock_screen_visibility_label;
      MyTextView settingsLockScreenVisibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsLockScreenVisibilityLabel == null) {
        break missingId;
      }

      id = R.id.settings_manage_blocked_keywords;
      MyTextView settingsManageBlockedKeywords = ViewBindings.findChildViewById(rootView, id);
      if (settingsManageBlockedKeywords == null) {
        break missingId;
      }

      id = R.id.settings_manage_blocked_keywords_holder;
      RelativeLayout settingsManageBlockedKeywordsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsManageBlockedKeywordsHolder == null) {
        break missingId;
      }

      id = R.id.settings_manage_blocked_numbers;
      MyTextView settingsManageBlockedNumbers = ViewBindings.findChildViewById(rootView, id);
      if (settingsManageBlockedNumbers == null) {
        break missingId;
      }

      id = R.id.settings_manage_blocked_numbers_holder;
      RelativeLayout settingsManageBlockedNumbersHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsManageBlockedNumbersHolder == null) {
        break missingId;
      }

      id = R.id.settings_migrating_divider;
      View settingsMigratingDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsMigratingDivider == null) {
        break missingId;
      }
      // The wrapper is built right after its lookup, in the same position in the sequence as the
      // View was found. Later lookups therefore run only after this DividerBinding.bind call
      // returns.
      DividerBinding binding_settingsMigratingDivider = DividerBinding.bind(settingsMigratingDivider);

      id = R.id.settings_migrating_label;
      TextView settingsMigratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsMigratingLabel == null) {
        break missingId;
      }

      id = R.id.settings_mms_file_size_limit;
      MyTextView settingsMmsFileSizeLimit = ViewBindings.findChildViewById(rootView, id);
      if (settingsMmsFileSizeLimit == null) {
        break missingId;
      }

      id = R.id.settings_mms_file_size_limit_holder;
      RelativeLayout settingsMmsFileSizeLimitHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsMmsFileSizeLimitHolder == null) {
        break missingId;
      }

      id = R.id.settings_mms_file_size_limit_label;
      MyTextView settingsMmsFileSizeLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsMmsFileSizeLimitLabel == null) {
        break missingId;
      }

      id = R.id.settings_nested_scrollview;
      NestedScrollView settingsNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (settingsNestedScrollview == null) {
        break missingId;
      }

      id = R.id.settings_notifications_divider;
      View settingsNotificationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationsDivider == null) {
        break missingId;
      }
      DividerBinding binding_settingsNotificationsDivider = DividerBinding.bind(settingsNotificationsDivider);

      id = R.id.settings_notifications_label;
      TextView settingsNotificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationsLabel == null) {
        break missingId;
      }

      id = R.id.settings_outgoing_messages_divider;
      View settingsOutgoingMessagesDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsOutgoingMessagesDivider == null) {
        break missingId;
      }
      DividerBinding binding_settingsOutgoingMessagesDivider = DividerBinding.bind(settingsOutgoingMessagesDivider);

      id = R.id.settings_outgoing_messages_label;
      TextView settingsOutgoingMessagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsOutgoingMessagesLabel == null) {
        break missingId;
      }

      // This custom view goes through the same generic lookup. Its declared class must match the
      // layout element for the assignment to succeed.
      id = R.id.settings_purchase_thank_you_holder;
      PurchaseThankYouItem settingsPurchaseThankYouHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsPurchaseThankYouHolder == null) {
        break missingId;
      }

      id = R.id.settings_recycle_bin_divider;
      View settingsRecycleBinDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycleBinDivider == null) {
        break missingId;
      }
      DividerBinding binding_settingsRecycleBinDivider = DividerBinding.bind(settingsRecycleBinDivider);

      id = R.id.settings_recycle_bin_label;
      TextView settingsRecycleBinLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycleBinLabel == null) {
        break missingId;
      }

      id = R.id.settings_security_label;
      TextView settingsSecurityLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsSecurityLabel == null) {
        break missingId;
      }

      id = R.id.settings_send_group_message_mms;
      MyMaterialSwitch settingsSendGroupMessageMms = ViewBindings.findChildViewById(rootView, id);
      if (settingsSendGroupMessageMms == null) {
        break missingId;
      }

      id = R.id.settings_send_group_message_mms_holder;
      RelativeLayout settingsSendGroupMessageMmsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsSendGroupMessageMmsHolder == null) {
        break missingId;
      }

      id = R.id.settings_send_long_message_mms;
      MyMaterialSwitch settingsSendLongMessageMms = ViewBindings.findChildViewById(rootView, id);
      if (settingsSendLongMessageMms == null) {
        break missingId;
      }

      id = R.id.settings_send_long_message_mms_holder;
      RelativeLayout settingsSendLongMessageMmsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsSendLongMessageMmsHolder == null) {
        break missingId;
      }

      id = R.id.settings_send_on_enter;
      MyMaterialSwitch settingsSendOnEnter = ViewBindings.findChildViewById(rootView, id);
      if (settingsSendOnEnter == null) {
        break missingId;
      }

      id = R.id.settings_send_on_enter_holder;
      RelativeLayout settingsSendOnEnterHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsSendOnEnterHolder == null) {
        break missingId;
      }

      id = R.id.settings_show_character_counter;
      MyMaterialSwitch settingsShowCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowCharacterCounter == null) {
        break missingId;
      }

      id = R.id.settings_show_character_counter_holder;
      RelativeLayout settingsShowCharacterCounterHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowCharacterCounterHolder == null) {
        break missingId;
      }

      // If the toolbar element in the layout is a plain Toolbar rather than a MaterialToolbar,
      // this assignment throws a ClassCastException and not the missing-view exception.
      id = R.id.settings_toolbar;
      MaterialToolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      id = R.id.settings_use_english;
      MyMaterialSwitch settingsUseEnglish = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseEnglish == null) {
        break missingId;
      }

      id = R.id.settings_use_english_holder;
      RelativeLayout settingsUseEnglishHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseEnglishHolder == null) {
        break missingId;
      }

      id = R.id.settings_use_recycle_bin;
      MyMaterialSwitch settingsUseRecycleBin = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseRecycleBin == null) {
        break missingId;
      }

      id = R.id.settings_use_recycle_bin_holder;
      RelativeLayout settingsUseRecycleBinHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseRecycleBinHolder == null) {
        break missingId;
      }

      id = R.id.settings_use_simple_characters;
      MyMaterialSwitch settingsUseSimpleCharacters = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseSimpleCharacters == null) {
        break missingId;
      }

      // This is the last required lookup. Passing its check means every id above was found and
      // every divider was wrapped.
      id = R.id.settings_use_simple_characters_holder;
      RelativeLayout settingsUseSimpleCharactersHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseSimpleCharactersHolder == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the private rootView field and
      // settingsCoordinator end up holding the same object.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView,
          settingsAppPasswordProtection, settingsAppPasswordProtectionHolder, settingsAppbar,
          binding_settingsArchiveDivider, settingsArchivedMessagesLabel, settingsChangeDateTimeFormat,
          settingsChangeDateTimeFormatHolder, binding_settingsColorCustomizationDivider,
          settingsColorCustomizationHolder, settingsColorCustomizationLabel,
          settingsColorCustomizationSectionLabel, settingsCoordinator,
          settingsCustomizeNotificationsHolder, settingsCustomizeNotificationsLabel,
          settingsEmptyRecycleBinHolder, settingsEmptyRecycleBinLabel, settingsEmptyRecycleBinSize,
          settingsEnableDeliveryReports, settingsEnableDeliveryReportsHolder,
          settingsExportMessages, settingsExportMessagesHolder, settingsFontSize,
          settingsFontSizeHolder, settingsFontSizeLabel, binding_settingsGeneralSettingsDivider,
          settingsGeneralSettingsLabel, settingsHolder, settingsImportMessages,
          settingsImportMessagesHolder, settingsKeepConversationsArchived,
          settingsKeepConversationsArchivedHolder, settingsLanguage, settingsLanguageHolder,
          settingsLanguageLabel, settingsLockScreenVisibility, settingsLockScreenVisibilityHolder,
          settingsLockScreenVisibilityLabel, settingsManageBlockedKeywords,
          settingsManageBlockedKeywordsHolder, settingsManageBlockedNumbers,
          settingsManageBlockedNumbersHolder, binding_settingsMigratingDivider, settingsMigratingLabel,
          settingsMmsFileSizeLimit, settingsMmsFileSizeLimitHolder,
          settingsMmsFileSizeLimitLabel, settingsNestedScrollview, binding_settingsNotificationsDivider,
          settingsNotificationsLabel, binding_settingsOutgoingMessagesDivider,
          settingsOutgoingMessagesLabel, settingsPurchaseThankYouHolder,
          binding_settingsRecycleBinDivider, settingsRecycleBinLabel, settingsSecurityLabel,
          settingsSendGroupMessageMms, settingsSendGroupMessageMmsHolder,
          settingsSendLongMessageMms, settingsSendLongMessageMmsHolder, settingsSendOnEnter,
          settingsSendOnEnterHolder, settingsShowCharacterCounter,
          settingsShowCharacterCounterHolder, settingsToolbar, settingsUseEnglish,
          settingsUseEnglishHolder, settingsUseRecycleBin, settingsUseRecycleBinHolder,
          settingsUseSimpleCharacters, settingsUseSimpleCharactersHolder);
    }
    // Reached only through a break. getResourceName turns the int id of the failed lookup into its
    // full resource name, so the exception text names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
