package com.torvaren.View;

public final class R {
    public static final class style {
        public static final int Dialog=0x7f060009;
        public static final int zenritra_alertDialogCustom=0x7f060008;
        public static final int zenritra_dialogText=0x7f060000;
        public static final int zenritra_dialogTextFreeRound=0x7f060001;
        public static final int zenritra_dialogTextFreeRoundTablet=0x7f060003;
        public static final int zenritra_dialogTextTablet=0x7f060002;
        public static final int zenritra_dialogTextTablet_FreeRoundTitle=0x7f060007;
        public static final int zenritra_dialogTextTablet_Title=0x7f060006;
        public static final int zenritra_dialogText_FreeRoundTitle=0x7f060005;
        public static final int zenritra_dialogText_Title=0x7f060004;
    }
    public static final class string {
        public static final int zenritra_accountNotUpdate=0x7f050007;
        public static final int zenritra_accountUpdate=0x7f050008;
        public static final int zenritra_cancel=0x7f050005;
        public static final int zenritra_changedevicetitle=0x7f050011;
        public static final int zenritra_changeemail=0x7f050017;
        public static final int zenritra_confirmationmailsend=0x7f050010;
        public static final int zenritra_confirmdevicechange=0x7f050012;
        public static final int zenritra_congratz=0x7f05001e;
        public static final int zenritra_currentemail=0x7f050015;
        public static final int zenritra_error=0x7f050000;
        public static final int zenritra_error3purchasefails=0x7f05000f;
        public static final int zenritra_error_file_already_exist=0x7f050021;
        public static final int zenritra_error_mail_already_registered=0x7f05001d;
        public static final int zenritra_error_no_more_ads_msg=0x7f050020;
        public static final int zenritra_errornetconnexion=0x7f05000a;
        public static final int zenritra_errornetconnexiondata=0x7f05000c;
        public static final int zenritra_errornetconnexionneeded=0x7f05000d;
        public static final int zenritra_errornetconnexiontitle=0x7f05000b;
        public static final int zenritra_errorpurchase=0x7f050009;
        public static final int zenritra_errorserverconnexion=0x7f05000e;
        public static final int zenritra_facebook_invite_friends=0x7f05001b;
        public static final int zenritra_facebook_new_high_score=0x7f05001c;
        public static final int zenritra_facebook_welcome_feed=0x7f05001a;
        public static final int zenritra_free_credits_won=0x7f05001f;
        public static final int zenritra_go=0x7f050004;
        public static final int zenritra_hurrahsubscriptionactive=0x7f050014;
        public static final int zenritra_newscorepushed=0x7f050019;
        public static final int zenritra_no=0x7f050002;
        public static final int zenritra_ok=0x7f050003;
        public static final int zenritra_resendmail=0x7f050016;
        public static final int zenritra_subscription=0x7f050013;
        public static final int zenritra_textchangedevice=0x7f050006;
        public static final int zenritra_wait_check_status=0x7f050022;
        public static final int zenritra_welcomeback=0x7f050018;
        public static final int zenritra_yes=0x7f050001;
    }
    public static final class layout {
        public static final int zenritra_custom_dialog=0x7f030002;
        public static final int zenritra_custom_toast=0x7f030003;
        public static final int zenritra_wait_login=0x7f030004;
        public static final int zenritra_web_view=0x7f030005;
    }
    public static final class id {
        public static final int infinit_webview_progressbar=0x7f070016;
        public static final int zenritra_custom_popup_content=0x7f07000d;
        public static final int zenritra_custom_popup_message=0x7f07000e;
        public static final int zenritra_custom_popup_negativeButton=0x7f070010;
        public static final int zenritra_custom_popup_positiveButton=0x7f07000f;
        public static final int zenritra_custom_popup_title=0x7f07000c;
        public static final int zenritra_toast=0x7f070011;
        public static final int zenritra_toast_text=0x7f070012;
        public static final int zenritra_wait=0x7f070013;
        public static final int zenritra_wait_message=0x7f070015;
        public static final int zenritra_wait_title=0x7f070014;
        public static final int zenritra_webview=0x7f070017;
        public static final int zenritra_webview_progressbar2=0x7f070018;
    }
    public static final class drawable {
        public static final int zenritra_btn=0x7f02000e;
        public static final int zenritra_dialog_center=0x7f02000f;
        public static final int zenritra_dialog_footer=0x7f020010;
        public static final int zenritra_dialog_header=0x7f020011;
        public static final int zenritra_icon=0x7f020012;
        public static final int zenritra_tablet_btn=0x7f020013;
        public static final int zenritra_tablet_dialog_center=0x7f020014;
        public static final int zenritra_tablet_dialog_footer=0x7f020015;
        public static final int zenritra_tablet_dialog_header=0x7f020016;
        public static final int zenritra_tablet_toast=0x7f020017;
        public static final int zenritra_tablet_toast_landscape=0x7f020018;
        public static final int zenritra_welcome=0x7f020019;
    }
    public static final class color {
        public static final int infinit_black_translucent=0x7f040000;
    }
}
