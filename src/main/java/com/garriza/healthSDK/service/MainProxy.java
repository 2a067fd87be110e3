/*
 * Turns each server call the SDK offers into one public method that pairs a request argument with
 * a new, empty ack object of the matching type and passes both, plus the caller's RequestNotify,
 * to an anonymous BaseRequestImpl subclass. Each method then starts the request with sendRequest,
 * sendPostRequest or sendPostFileRequest, chosen per endpoint. Every method returns the constant 1
 * whatever the server does, so the reply can reach the caller only through the RequestNotify typed
 * on that ack class. MainProxy has no fields, so calls share no state and no call has to come
 * before another on the MainProxy side. A few methods build their own argument with a no-argument
 * constructor, and several endpoints share one ack class, so a single callback can serve more than
 * one method.
 */
package com.garriza.healthSDK.service;

import com.garriza.healthSDK.network.handler.BaseRequestImpl;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.ActivityAck;
import com.garriza.healthSDK.network.model.ActivityArg;
import com.garriza.healthSDK.network.model.AddOrUpdateAlarmAck;
import com.garriza.healthSDK.network.model.AddOrUpdateAlarmArg;
import com.garriza.healthSDK.network.model.BannerAck;
import com.garriza.healthSDK.network.model.BannerArg;
import com.garriza.healthSDK.network.model.BindAck;
import com.garriza.healthSDK.network.model.BindArg;
import com.garriza.healthSDK.network.model.BindOrUnBindBandAck;
import com.garriza.healthSDK.network.model.BindOrUnBindBandArg;
import com.garriza.healthSDK.network.model.BindUserInvitCodeAck;
import com.garriza.healthSDK.network.model.BindUserInvitCodeArg;
import com.garriza.healthSDK.network.model.CancelFollowAck;
import com.garriza.healthSDK.network.model.CancelFollowArg;
import com.garriza.healthSDK.network.model.CheckHabitChangedAck;
import com.garriza.healthSDK.network.model.CheckHabitChangedArg;
import com.garriza.healthSDK.network.model.CheckUpdateAck;
import com.garriza.healthSDK.network.model.CheckUpdateArg;
import com.garriza.healthSDK.network.model.DelWeiboAck;
import com.garriza.healthSDK.network.model.DelWeiboArg;
import com.garriza.healthSDK.network.model.DeletTimeLineMsgAck;
import com.garriza.healthSDK.network.model.DeletTimeLineMsgArg;
import com.garriza.healthSDK.network.model.DeleteCommentAck;
import com.garriza.healthSDK.network.model.DeleteCommentArg;
import com.garriza.healthSDK.network.model.DeleteHabitAck;
import com.garriza.healthSDK.network.model.DeleteHabitAlarmAck;
import com.garriza.healthSDK.network.model.DeleteHabitAlarmArg;
import com.garriza.healthSDK.network.model.DeleteHabitArg;
import com.garriza.healthSDK.network.model.FindPasswordAck;
import com.garriza.healthSDK.network.model.FindPasswordArg;
import com.garriza.healthSDK.network.model.FollowAck;
import com.garriza.healthSDK.network.model.FollowArg;
import com.garriza.healthSDK.network.model.GetActivityStepsAck;
import com.garriza.healthSDK.network.model.GetActivityStepsArg;
import com.garriza.healthSDK.network.model.GetBandStepsAck;
import com.garriza.healthSDK.network.model.GetBandStepsArg;
import com.garriza.healthSDK.network.model.GetCommentListAck;
import com.garriza.healthSDK.network.model.GetCommentListArg;
import com.garriza.healthSDK.network.model.GetDeleteHabitHistoryAck;
import com.garriza.healthSDK.network.model.GetDeleteHabitHistoryArg;
import com.garriza.healthSDK.network.model.GetDiaryInfoAck;
import com.garriza.healthSDK.network.model.GetDiaryInfoArg;
import com.garriza.healthSDK.network.model.GetDietaryInfoAck;
import com.garriza.healthSDK.network.model.GetDietaryInfoArg;
import com.garriza.healthSDK.network.model.GetExerciseAck;
import com.garriza.healthSDK.network.model.GetExerciseArg;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.network.model.GetHabitsArg;
import com.garriza.healthSDK.network.model.GetHeartRateHistoryAck;
import com.garriza.healthSDK.network.model.GetHeartRateHistoryArg;
import com.garriza.healthSDK.network.model.GetHomePageInfoAck;
import com.garriza.healthSDK.network.model.GetHomePageInfoArg;
import com.garriza.healthSDK.network.model.GetLikeUserListAck;
import com.garriza.healthSDK.network.model.GetLikeUserListArg;
import com.garriza.healthSDK.network.model.GetListModelAck;
import com.garriza.healthSDK.network.model.GetListModelArg;
import com.garriza.healthSDK.network.model.GetListUserModelAck;
import com.garriza.healthSDK.network.model.GetListUserModelArg;
import com.garriza.healthSDK.network.model.GetLoadHabitListAck;
import com.garriza.healthSDK.network.model.GetLoadHabitListArg;
import com.garriza.healthSDK.network.model.GetLoadHabitPageAck;
import com.garriza.healthSDK.network.model.GetLoadHabitPageArg;
import com.garriza.healthSDK.network.model.GetMealsInfoAck;
import com.garriza.healthSDK.network.model.GetMealsInfoArg;
import com.garriza.healthSDK.network.model.GetMessageByTypeAck;
import com.garriza.healthSDK.network.model.GetMessageByTypeArg;
import com.garriza.healthSDK.network.model.GetMessageCountAck;
import com.garriza.healthSDK.network.model.GetMessageCountArg;
import com.garriza.healthSDK.network.model.GetModelHomePageDetailAck;
import com.garriza.healthSDK.network.model.GetModelHomePageDetailArg;
import com.garriza.healthSDK.network.model.GetMoodAck;
import com.garriza.healthSDK.network.model.GetMoodByTypeArg;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.network.model.GetMoodListByTypeArg;
import com.garriza.healthSDK.network.model.GetMoodlArg;
import com.garriza.healthSDK.network.model.GetOrUpdateSubSchemeAck;
import com.garriza.healthSDK.network.model.GetOrUpdateSubSchemeArg;
import com.garriza.healthSDK.network.model.GetOrUpdateSubSchemeNewAck;
import com.garriza.healthSDK.network.model.GetOrUpdateSubSchemeNewArg;
import com.garriza.healthSDK.network.model.GetPopupActivityAck;
import com.garriza.healthSDK.network.model.GetPopupActivityArg;
import com.garriza.healthSDK.network.model.GetQuizConclusionAck;
import com.garriza.healthSDK.network.model.GetQuizConclusionArg;
import com.garriza.healthSDK.network.model.GetQuizQuestionAgainAck;
import com.garriza.healthSDK.network.model.GetQuizQuestionAgainArg;
import com.garriza.healthSDK.network.model.GetRunningInfoAck;
import com.garriza.healthSDK.network.model.GetRunningInfoArg;
import com.garriza.healthSDK.network.model.GetSchemeConclusionAck;
import com.garriza.healthSDK.network.model.GetSchemeConclusionArg;
import com.garriza.healthSDK.network.model.GetScoreFromShareAck;
import com.garriza.healthSDK.network.model.GetScoreFromShareArg;
import com.garriza.healthSDK.network.model.GetSeniorPlanActionsAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanActionsArg;
import com.garriza.healthSDK.network.model.GetSeniorPlanIntroduceAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanIntroduceArg;
import com.garriza.healthSDK.network.model.GetSeniorPlanListAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanListArg;
import com.garriza.healthSDK.network.model.GetSeniorPlanRecordsAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanRecordsArg;
import com.garriza.healthSDK.network.model.GetSeniorPlanTopAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanTopArg;
import com.garriza.healthSDK.network.model.GetSignDaysAck;
import com.garriza.healthSDK.network.model.GetSignDaysArg;
import com.garriza.healthSDK.network.model.GetSignStatusAck;
import com.garriza.healthSDK.network.model.GetSignStatusArg;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordAck;
import com.garriza.healthSDK.network.model.GetStepHistoryRecordArg;
import com.garriza.healthSDK.network.model.GetStepRankAck;
import com.garriza.healthSDK.network.model.GetStepRankArg;
import com.garriza.healthSDK.network.model.GetSubPlanListByQuizAck;
import com.garriza.healthSDK.network.model.GetSubPlanListByQuizArg;
import com.garriza.healthSDK.network.model.GetSubscriptionModelAck;
import com.garriza.healthSDK.network.model.GetSubscriptionModelArg;
import com.garriza.healthSDK.network.model.GetSuggestArg;
import com.garriza.healthSDK.network.model.GetSuggestListAck;
import com.garriza.healthSDK.network.model.GetUserHabitListAck;
import com.garriza.healthSDK.network.model.GetUserHabitListArg;
import com.garriza.healthSDK.network.model.GetUserMoodListArg;
import com.garriza.healthSDK.network.model.GetVertebraHomeTopAck;
import com.garriza.healthSDK.network.model.GetVertebraHomeTopArg;
import com.garriza.healthSDK.network.model.InsertCompletionTimeAck;
import com.garriza.healthSDK.network.model.LoginAck;
import com.garriza.healthSDK.network.model.LoginArg;
import com.garriza.healthSDK.network.model.ModBaseInfoAck;
import com.garriza.healthSDK.network.model.ModBaseInfoArg;
import com.garriza.healthSDK.network.model.NoticeAck;
import com.garriza.healthSDK.network.model.NoticeArg;
import com.garriza.healthSDK.network.model.PlanInfoAck;
import com.garriza.healthSDK.network.model.PlanInfoArg;
import com.garriza.healthSDK.network.model.PlanStartOrQuitAck;
import com.garriza.healthSDK.network.model.PlanStartOrQuitArg;
import com.garriza.healthSDK.network.model.PraiseAck;
import com.garriza.healthSDK.network.model.PraiseArg;
import com.garriza.healthSDK.network.model.RateAck;
import com.garriza.healthSDK.network.model.RateArg;
import com.garriza.healthSDK.network.model.RebindPhoneAck;
import com.garriza.healthSDK.network.model.RebindPhoneArg;
import com.garriza.healthSDK.network.model.RebindPhoneVericodeAck;
import com.garriza.healthSDK.network.model.RebindPhoneVericodeArg;
import com.garriza.healthSDK.network.model.RegisterAck;
import com.garriza.healthSDK.network.model.RegisterArg;
import com.garriza.healthSDK.network.model.ResetPasswordAck;
import com.garriza.healthSDK.network.model.ResetPasswordArg;
import com.garriza.healthSDK.network.model.SaveActivityStepsAck;
import com.garriza.healthSDK.network.model.SaveActivityStepsArg;
import com.garriza.healthSDK.network.model.SaveBandDeviceTypeAck;
import com.garriza.healthSDK.network.model.SaveBandDeviceTypeArg;
import com.garriza.healthSDK.network.model.SaveBandStepsAck;
import com.garriza.healthSDK.network.model.SaveBandStepsArg;
import com.garriza.healthSDK.network.model.SaveBleSwitchAck;
import com.garriza.healthSDK.network.model.SaveBleSwitchArg;
import com.garriza.healthSDK.network.model.SaveBonusAck;
import com.garriza.healthSDK.network.model.SaveBonusArg;
import com.garriza.healthSDK.network.model.SaveChannelIdAck;
import com.garriza.healthSDK.network.model.SaveChannelIdArg;
import com.garriza.healthSDK.network.model.SaveHabitAck;
import com.garriza.healthSDK.network.model.SaveHabitAlarmAck;
import com.garriza.healthSDK.network.model.SaveHabitAlarmArg;
import com.garriza.healthSDK.network.model.SaveHabitArg;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsAck;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsArg;
import com.garriza.healthSDK.network.model.SaveHealthDiaryAck;
import com.garriza.healthSDK.network.model.SaveHealthDiaryArg;
import com.garriza.healthSDK.network.model.SaveHeartRateRecordAck;
import com.garriza.healthSDK.network.model.SaveHeartRateRecordArg;
import com.garriza.healthSDK.network.model.SaveMaxHeartRateAck;
import com.garriza.healthSDK.network.model.SaveMaxHeartRateArg;
import com.garriza.healthSDK.network.model.SaveMealInfoAck;
import com.garriza.healthSDK.network.model.SaveMealInfoArg;
import com.garriza.healthSDK.network.model.SaveMomentCommentAck;
import com.garriza.healthSDK.network.model.SaveMomentCommentArg;
import com.garriza.healthSDK.network.model.SaveMomentsAck;
import com.garriza.healthSDK.network.model.SaveMomentsArg;
import com.garriza.healthSDK.network.model.SavePushSwitchAck;
import com.garriza.healthSDK.network.model.SavePushSwitchArg;
import com.garriza.healthSDK.network.model.SaveRestHeartRateAck;
import com.garriza.healthSDK.network.model.SaveRestHeartRateArg;
import com.garriza.healthSDK.network.model.SaveSeniorPlanRecordAck;
import com.garriza.healthSDK.network.model.SaveSeniorPlanRecordArg;
import com.garriza.healthSDK.network.model.SaveTipsAck;
import com.garriza.healthSDK.network.model.SaveTipsArg;
import com.garriza.healthSDK.network.model.SeniorPlanInfoAck;
import com.garriza.healthSDK.network.model.SeniorPlanInfoArg;
import com.garriza.healthSDK.network.model.SeniorPlanListInfoArg;
import com.garriza.healthSDK.network.model.SensitiveWordsAck;
import com.garriza.healthSDK.network.model.SensitiveWordsArg;
import com.garriza.healthSDK.network.model.SetMessageReadAck;
import com.garriza.healthSDK.network.model.SetMessageReadArg;
import com.garriza.healthSDK.network.model.ShareHabitToFansAck;
import com.garriza.healthSDK.network.model.ShareHabitToFansArg;
import com.garriza.healthSDK.network.model.SignAck;
import com.garriza.healthSDK.network.model.SignArg;
import com.garriza.healthSDK.network.model.SignHabitAck;
import com.garriza.healthSDK.network.model.SignHabitArg;
import com.garriza.healthSDK.network.model.SudouAck;
import com.garriza.healthSDK.network.model.SudouArg;
import com.garriza.healthSDK.network.model.ThirdPartyLoginArg;
import com.garriza.healthSDK.network.model.ThirdPartyRegisterAck;
import com.garriza.healthSDK.network.model.ThirdPartyRegisterArg;
import com.garriza.healthSDK.network.model.ThirdPartyVerifyAck;
import com.garriza.healthSDK.network.model.ThirdPartyVerifyArg;
import com.garriza.healthSDK.network.model.TimeLineAck;
import com.garriza.healthSDK.network.model.TimeLineArg;
import com.garriza.healthSDK.network.model.UnSignHabitAck;
import com.garriza.healthSDK.network.model.UnSignHabitArg;
import com.garriza.healthSDK.network.model.UnlockSchemeStageAck;
import com.garriza.healthSDK.network.model.UnlockSchemeStageArg;
import com.garriza.healthSDK.network.model.UpdateHabitAlarmAck;
import com.garriza.healthSDK.network.model.UpdateHabitAlarmArg;
import com.garriza.healthSDK.network.model.UpdateMomentAck;
import com.garriza.healthSDK.network.model.UpdateMomentArg;
import com.garriza.healthSDK.network.model.UploadImageAck;
import com.garriza.healthSDK.network.model.UploadImageArg;
import com.garriza.healthSDK.network.model.UserInfoArg;
import com.garriza.healthSDK.network.model.VerifyAck;
import com.garriza.healthSDK.network.model.VerifyArg;
import com.garriza.healthSDK.network.model.VerifySMSAck;
import com.garriza.healthSDK.network.model.VerifySMSArg;
import com.garriza.healthSDK.network.model.getSubSchemeSportByIdAck;
import com.garriza.healthSDK.network.model.getSubSchemeSportByIdArg;
import com.garriza.healthSDK.network.model.insertCompletionTimeArg;
import com.garriza.healthSDK.network.model.insertSportRecordAck;
import com.garriza.healthSDK.network.model.insertSportRecordArg;

/**
 * Each method creates its own BaseRequestImpl, arg handling and ack per call, so one MainProxy
 * instance can issue any number of requests without two calls ever holding the same ack object.
 */
public class MainProxy {

    /**
     * Package-private, so only classes in com.garriza.healthSDK.service can create a MainProxy.
     */
    MainProxy() {
    }

    /**
     * 消息推送注册设备设置渠道ID
     */
    public int saveChannelId(SaveChannelIdArg arg, RequestNotify<SaveChannelIdAck> notify) {
        // A new ack per call is handed to BaseRequestImpl together with arg. Creating it here,
        // rather than keeping one in a field, means replies from repeated saveChannelId calls
        // never land in a shared instance.
        SaveChannelIdAck msgRet = new SaveChannelIdAck();
        // The empty braces make an anonymous subclass of BaseRequestImpl. By Java's rules the
        // subclass's class file records SaveChannelIdArg and SaveChannelIdAck as the superclass
        // type arguments, readable at runtime through getGenericSuperclass. A plain new
        // BaseRequestImpl<...>(...) would not record them, so keep the braces when copying this
        // pattern.
        new BaseRequestImpl<SaveChannelIdArg, SaveChannelIdAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        // The 1 is returned as soon as sendPostRequest returns and carries no result. The ack
        // stays local to this method, so the outcome reaches the caller only through the notify
        // given to BaseRequestImpl.
        return 1;
    }

    /**
     * 从服务端获取服务端的推送信息
     */
    public int getNoticeInfo(NoticeArg arg, RequestNotify<NoticeAck> notify) {
        // The caller's NoticeArg is passed on exactly as given, and MainProxy sets none of its
        // fields. Every parameter the endpoint needs must already be filled in before this call.
        NoticeAck msgRet = new NoticeAck();
        // Uses the same sendPostRequest path as saveChannelId and getBannerInfo.
        new BaseRequestImpl<NoticeArg, NoticeAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 从服务端获取轮播公告信息
     */
    public int getBannerInfo(BannerArg arg, RequestNotify<BannerAck> notify) {
        // A fresh BannerAck per call keeps the replies of two banner requests issued in quick
        // succession in separate objects.
        BannerAck msgRet = new BannerAck();
        new BaseRequestImpl<BannerArg, BannerAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }


    /**
     * 获取用户的基本信息
     */
    public int getUserBaseInfo(RequestNotify<LoginAck> notify) {
        // Takes no caller input. The request is whatever a freshly constructed UserInfoArg holds,
        // because nothing in this method sets a field on it.
        UserInfoArg arg = new UserInfoArg();
        // The reply is typed as LoginAck, the same class loginToServer and getThirdPartyLoginData
        // use. One RequestNotify<LoginAck> can therefore handle all three methods.
        LoginAck ack = new LoginAck();
        // Posted with sendPostRequest, while loginToServer uses sendRequest, even though both
        // expect a LoginAck.
        new BaseRequestImpl<UserInfoArg, LoginAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }


    /**
     * 从服务端获取从服务端上的动态信息
     */
    public int getTimeLineData(TimeLineArg arg, RequestNotify<TimeLineAck> notify) {
        // Uses sendRequest where the push and banner calls above use sendPostRequest. Switching
        // the call changes which BaseRequestImpl send path handles this TimeLineArg.
        TimeLineAck msgRet = new TimeLineAck();
        new BaseRequestImpl<TimeLineArg, TimeLineAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 从服务端获取最活跃的用户信息
     */
    public int getActivity(ActivityArg arg, RequestNotify<ActivityAck> notify) {
        // MainProxy neither inspects nor returns this ActivityAck. It exists only to be handed to
        // BaseRequestImpl alongside arg and notify.
        ActivityAck msgRet = new ActivityAck();
        new BaseRequestImpl<ActivityArg, ActivityAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取时间线消息
     */
    public int getTimeLineMsg(TimeLineArg arg, RequestNotify<TimeLineAck> notify) {
        // The body is identical to getTimeLineData: same arg and ack classes and the same
        // sendRequest call. Within this class the two are interchangeable, and any difference
        // between their requests comes only from what the caller puts into the TimeLineArg.
        TimeLineAck msgRet = new TimeLineAck();
        new BaseRequestImpl<TimeLineArg, TimeLineAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 从服务端获取模组列表
     */
    public int getListModel(GetListModelArg arg, RequestNotify<GetListModelAck> notify) {
        // Starts a group of three module reads, together with getListUserModel and
        // getSubscriptionModel. Each has its own arg and ack classes, so the three replies cannot
        // be mixed up by type.
        GetListModelAck msgRet = new GetListModelAck();
        new BaseRequestImpl<GetListModelArg, GetListModelAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 从服务端获取用户的模组列表
     */
    public int getListUserModel(GetListUserModelArg arg, RequestNotify<GetListUserModelAck> notify) {
        // Like getListModel, this goes out through sendRequest; only the arg and ack classes
        // differ.
        GetListUserModelAck msgRet = new GetListUserModelAck();
        new BaseRequestImpl<GetListUserModelArg, GetListUserModelAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取订阅模组的信息
     */
    public int getSubscriptionModel(GetSubscriptionModelArg arg, RequestNotify<GetSubscriptionModelAck> notify) {
        // Same shape as the two list reads above, with GetSubscriptionModelArg as the request and
        // a separate ack type for the reply.
        GetSubscriptionModelAck msgRet = new GetSubscriptionModelAck();
        new BaseRequestImpl<GetSubscriptionModelArg, GetSubscriptionModelAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 从服务端获取单个模组的详细信息
     */
    public int getModelHomePageDetail(GetModelHomePageDetailArg arg, RequestNotify<GetModelHomePageDetailAck> notify) {
        // Sent with sendRequest, like the other module reads in this group. The reply type
        // GetModelHomePageDetailAck belongs to this method alone.
        GetModelHomePageDetailAck msgRet = new GetModelHomePageDetailAck();
        new BaseRequestImpl<GetModelHomePageDetailArg, GetModelHomePageDetailAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 从服务端获取从服务端上的加载习惯页面信息
     */
    public int getLoadHabitPage(GetLoadHabitPageArg arg, RequestNotify<GetLoadHabitPageAck> notify) {
        // The page load and the list load below use distinct arg classes. The shape of the request
        // is set by which class the caller passes, since neither method takes a flag.
        GetLoadHabitPageAck msgRet = new GetLoadHabitPageAck();
        new BaseRequestImpl<GetLoadHabitPageArg, GetLoadHabitPageAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 加载习惯列表的信息
     */
    public int getLoadHabitList(GetLoadHabitListArg arg, RequestNotify<GetLoadHabitListAck> notify) {
        // Same build-and-send as getLoadHabitPage, with GetLoadHabitListArg and
        // GetLoadHabitListAck instead.
        GetLoadHabitListAck msgRet = new GetLoadHabitListAck();
        new BaseRequestImpl<GetLoadHabitListArg, GetLoadHabitListAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }


    /**
     * 删除时间线消息
     */
    public int deletTimeLineMsg(DeletTimeLineMsgArg arg, RequestNotify<DeletTimeLineMsgAck> notify) {
        // This deletion goes through sendRequest, while getDeleteHabitHistory and getUserHabitList
        // below use sendPostRequest. The send path is fixed per endpoint here and does not follow
        // from whether the call reads or writes.
        DeletTimeLineMsgAck msgRet = new DeletTimeLineMsgAck();
        new BaseRequestImpl<DeletTimeLineMsgArg, DeletTimeLineMsgAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 从服务端删除服务端上的习惯
     */
    public int getDeleteHabit(DeleteHabitArg arg, RequestNotify<DeleteHabitAck> notify) {
        // Nothing is removed locally. The method only issues the request built from
        // DeleteHabitArg, and whatever the server reports comes back through notify typed on
        // DeleteHabitAck.
        DeleteHabitAck msgRet = new DeleteHabitAck();
        new BaseRequestImpl<DeleteHabitArg, DeleteHabitAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 从服务端获取服务端上的已删除习惯
     */
    public int getDeleteHabitHistory(GetDeleteHabitHistoryArg arg, RequestNotify<GetDeleteHabitHistoryAck> notify) {
        // Posted with sendPostRequest, unlike getDeleteHabit just above, which uses sendRequest.
        GetDeleteHabitHistoryAck msgRet = new GetDeleteHabitHistoryAck();
        new BaseRequestImpl<GetDeleteHabitHistoryArg, GetDeleteHabitHistoryAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 从服务端获取服务端上的我的习惯列表
     */
    public int getUserHabitList(GetUserHabitListArg arg, RequestNotify<GetUserHabitListAck> notify) {
        // Distinct from getUserHabits further down, which takes GetHabitsArg and uses sendRequest.
        // The two are separate endpoints with separate ack types.
        GetUserHabitListAck msgRet = new GetUserHabitListAck();
        new BaseRequestImpl<GetUserHabitListArg, GetUserHabitListAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 获取九宫格数据
     */
    public int getSudokuData(SudouArg arg, RequestNotify<SudouAck> notify) {
        // The method is named getSudokuData, but its classes are SudouArg and SudouAck. Search for
        // those class names to find the request and reply models.
        SudouAck msgRet = new SudouAck();
        new BaseRequestImpl<SudouArg, SudouAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 插入完成时间
     */
    public int getInsertCompletionTime(insertCompletionTimeArg arg, RequestNotify<InsertCompletionTimeAck> notify) {
        // The arg class name begins in lower case while the ack class does not. Both are the exact
        // names imported from the model package and must be written that way.
        InsertCompletionTimeAck msgRet = new InsertCompletionTimeAck();
        new BaseRequestImpl<insertCompletionTimeArg, InsertCompletionTimeAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 登录
     */
    public int loginToServer(LoginArg arg, RequestNotify<LoginAck> notify) {
        // Shares LoginAck with getUserBaseInfo and getThirdPartyLoginData, so a handler written
        // for the login reply can be reused across all three callbacks.
        LoginAck msgRet = new LoginAck();
        new BaseRequestImpl<LoginArg, LoginAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }


    /**
     * 第三方登录
     */
    public int getThirdPartyLoginData(ThirdPartyLoginArg arg, RequestNotify<LoginAck> notify) {
        // Third-party login differs from loginToServer only in its arg class. The ack class and
        // the sendRequest path are the same.
        LoginAck msgRet = new LoginAck();
        new BaseRequestImpl<ThirdPartyLoginArg, LoginAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }


    /**
     * 注册
     */
    public int getRegisterData(RegisterArg arg, RequestNotify<RegisterAck> notify) {
        // Plain registration replies with RegisterAck and third-party registration with
        // ThirdPartyRegisterAck. This is unlike the two logins above, which share LoginAck.
        RegisterAck msgRet = new RegisterAck();
        new BaseRequestImpl<RegisterArg, RegisterAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 第三方注册
     */
    public int getThirdPartyRegisterData(ThirdPartyRegisterArg arg, RequestNotify<ThirdPartyRegisterAck> notify) {
        // Sent with sendRequest, like registration. Only the arg and ack types differ from
        // getRegisterData.
        ThirdPartyRegisterAck msgRet = new ThirdPartyRegisterAck();
        new BaseRequestImpl<ThirdPartyRegisterArg, ThirdPartyRegisterAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 请求验证码
     */
    public int getVerifyData(VerifyArg arg, RequestNotify<VerifyAck> notify) {
        // The verification-code request and its third-party variant below each use their own arg
        // and ack pair, both through sendRequest.
        VerifyAck msgRet = new VerifyAck();
        new BaseRequestImpl<VerifyArg, VerifyAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 请求第三方验证码
     */
    public int getThirdPartyVerifyData(ThirdPartyVerifyArg arg, RequestNotify<ThirdPartyVerifyAck> notify) {
        // Mirrors getVerifyData with the ThirdPartyVerify classes.
        ThirdPartyVerifyAck msgRet = new ThirdPartyVerifyAck();
        new BaseRequestImpl<ThirdPartyVerifyArg, ThirdPartyVerifyAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 首页详细信息
     */
    public int getHomePageInfo(GetHomePageInfoArg arg, RequestNotify<GetHomePageInfoAck> notify) {
        // A single home-page request with no fields set by MainProxy. The caller's
        // GetHomePageInfoArg is sent as is.
        GetHomePageInfoAck msgRet = new GetHomePageInfoAck();
        new BaseRequestImpl<GetHomePageInfoArg, GetHomePageInfoAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 按类型获取动态列表
     */
    public int getMoodByType(GetMoodByTypeArg arg, RequestNotify<GetMoodListAck> notify) {
        // GetMoodListAck is shared by getMoodByType, getMoodListByTypeData and getUserMoodList,
        // and only the arg class differs among them. A single RequestNotify<GetMoodListAck> fits
        // any of the three.
        GetMoodListAck msgRet = new GetMoodListAck();
        new BaseRequestImpl<GetMoodByTypeArg, GetMoodListAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 分享习惯给粉丝
     */
    public int getShareHabitData(ShareHabitToFansArg arg, RequestNotify<ShareHabitToFansAck> notify) {
        // Sharing to fans uses sendRequest and its own ShareHabitToFans arg and ack pair.
        ShareHabitToFansAck msgRet = new ShareHabitToFansAck();
        new BaseRequestImpl<ShareHabitToFansArg, ShareHabitToFansAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取动态列表数据
     */
    public int getMoodListByTypeData(GetMoodListByTypeArg arg, RequestNotify<GetMoodListAck> notify) {
        // Same reply type as getMoodByType, built here from a GetMoodListByTypeArg.
        GetMoodListAck msgRet = new GetMoodListAck();
        new BaseRequestImpl<GetMoodListByTypeArg, GetMoodListAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 关注用户
     */
    public int getFollowResult(FollowArg arg, RequestNotify<FollowAck> notify) {
        // Follow and cancel-follow are separate endpoints with separate classes, both on
        // sendRequest. Neither method takes a flag to switch between them.
        FollowAck msgRet = new FollowAck();
        new BaseRequestImpl<FollowArg, FollowAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 取消关注用户
     */
    public int getCancelFollowResult(CancelFollowArg arg, RequestNotify<CancelFollowAck> notify) {
        // Counterpart to getFollowResult, built from CancelFollowArg.
        CancelFollowAck msgRet = new CancelFollowAck();
        new BaseRequestImpl<CancelFollowArg, CancelFollowAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 修改基本信息
     */
    public int getModBaseInfoResult(ModBaseInfoArg arg, RequestNotify<ModBaseInfoAck> notify) {
        // Profile changes are posted. The fields to change travel in ModBaseInfoArg, the method's
        // only request input.
        ModBaseInfoAck msgRet = new ModBaseInfoAck();
        new BaseRequestImpl<ModBaseInfoArg, ModBaseInfoAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 发布动态请求
     */
    public int saveMoments(SaveMomentsArg arg, RequestNotify<SaveMomentsAck> notify) {
        // Publishing a moment is posted. Any image it refers to has to be sent through
        // uploadImage, since this request carries only what SaveMomentsArg holds.
        SaveMomentsAck msgRet = new SaveMomentsAck();
        new BaseRequestImpl<SaveMomentsArg, SaveMomentsAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 上传图片
     */
    public int uploadImage(UploadImageArg arg, RequestNotify<UploadImageAck> notify) {
        // This is the only method in the class that uses sendPostFileRequest; every other endpoint
        // uses sendRequest or sendPostRequest. The file to send can only travel inside
        // UploadImageArg, the method's sole request input.
        UploadImageAck msgRet = new UploadImageAck();
        new BaseRequestImpl<UploadImageArg, UploadImageAck>(arg, msgRet, notify) {
        }.sendPostFileRequest();
        return 1;
    }

    /**
     * 动态获取
     */
    public int getMomentDetail(GetMoodlArg arg, RequestNotify<GetMoodAck> notify) {
        // The arg class is GetMoodlArg and the ack is GetMoodAck. Use these exact names when
        // tracing the moment-detail request.
        GetMoodAck msgRet = new GetMoodAck();
        new BaseRequestImpl<GetMoodlArg, GetMoodAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取动态评论
     */
    public int getMomentComments(GetCommentListArg arg, RequestNotify<GetCommentListAck> notify) {
        // Comment lists are read with sendRequest, while deleting and saving a comment, the next
        // two methods, are posted.
        GetCommentListAck msgRet = new GetCommentListAck();
        new BaseRequestImpl<GetCommentListArg, GetCommentListAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 删除动态评论
     */
    public int detleteMomentComment(DeleteCommentArg arg, RequestNotify<DeleteCommentAck> notify) {
        // Posted with DeleteCommentArg. The reply class DeleteCommentAck is used by no other
        // method here.
        DeleteCommentAck msgRet = new DeleteCommentAck();
        new BaseRequestImpl<DeleteCommentArg, DeleteCommentAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 动态评论
     */
    public int saveMomentComment(SaveMomentCommentArg arg, RequestNotify<SaveMomentCommentAck> notify) {
        // Posting a comment uses sendPostRequest, matching the deletion just above.
        SaveMomentCommentAck msgRet = new SaveMomentCommentAck();
        new BaseRequestImpl<SaveMomentCommentArg, SaveMomentCommentAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 获取用户动态列表
     */
    public int getUserMoodList(GetUserMoodListArg arg, RequestNotify<GetMoodListAck> notify) {
        // Third method that replies with GetMoodListAck, here driven by a GetUserMoodListArg.
        GetMoodListAck msgRet = new GetMoodListAck();
        new BaseRequestImpl<GetUserMoodListArg, GetMoodListAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 短信验证码
     */
    public int getVerifySMSResult(VerifySMSArg arg, RequestNotify<VerifySMSAck> notify) {
        // SMS verification is posted, while getVerifyData above uses sendRequest for its code
        // request.
        VerifySMSAck msgRet = new VerifySMSAck();
        new BaseRequestImpl<VerifySMSArg, VerifySMSAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 绑定
     */
    public int getBind(BindArg arg, RequestNotify<BindAck> notify) {
        // Binding is posted. Any account details it needs come only from BindArg.
        BindAck msgRet = new BindAck();
        new BaseRequestImpl<BindArg, BindAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }


    /**
     * 点赞
     */
    public int getPraiseResult(PraiseArg arg, RequestNotify<PraiseAck> notify) {
        // Praise is posted, while fetching who liked something, in the next method, uses
        // sendRequest.
        PraiseAck msgRet = new PraiseAck();
        new BaseRequestImpl<PraiseArg, PraiseAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 获取点赞列表
     */
    public int getLikeUserList(GetLikeUserListArg arg, RequestNotify<GetLikeUserListAck> notify) {
        // Read-only list request sent with sendRequest.
        GetLikeUserListAck msgRet = new GetLikeUserListAck();
        new BaseRequestImpl<GetLikeUserListArg, GetLikeUserListAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 保存用户推送开关状态
     */
    public int savePushSwitch(SavePushSwitchArg arg, RequestNotify<SavePushSwitchAck> notify) {
        // The switch state is taken from SavePushSwitchArg and posted.
        SavePushSwitchAck msgRet = new SavePushSwitchAck();
        new BaseRequestImpl<SavePushSwitchArg, SavePushSwitchAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 保存用户使用小窍门状态
     */
    public int saveTips(SaveTipsArg arg, RequestNotify<SaveTipsAck> notify) {
        // This save uses sendRequest, unlike savePushSwitch just above, which posts.
        SaveTipsAck msgRet = new SaveTipsAck();
        new BaseRequestImpl<SaveTipsArg, SaveTipsAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 删微博
     */
    public int deleteWeibo(DelWeiboArg arg, RequestNotify<DelWeiboAck> notify) {
        // Deletion is posted with DelWeiboArg. The ack class DelWeiboAck is specific to this call.
        DelWeiboAck msgRet = new DelWeiboAck();
        new BaseRequestImpl<DelWeiboArg, DelWeiboAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 敏感词获取
     */
    public int getAllSensitiveWords(SensitiveWordsArg arg, RequestNotify<SensitiveWordsAck> notify) {
        // Fetches the word list with sendRequest. The caller receives it through notify, since
        // nothing is cached in MainProxy.
        SensitiveWordsAck msgRet = new SensitiveWordsAck();
        new BaseRequestImpl<SensitiveWordsArg, SensitiveWordsAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 请求消息列表
     */
    public int getMessageList(GetMessageByTypeArg arg, RequestNotify<GetMessageByTypeAck> notify) {
        // The message list is posted even though it is a read. The type filter can come only from
        // GetMessageByTypeArg.
        GetMessageByTypeAck msgRet = new GetMessageByTypeAck();
        new BaseRequestImpl<GetMessageByTypeArg, GetMessageByTypeAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }


    /**
     * 获取消息数量
     */
    public int getMessageCount(RequestNotify<GetMessageCountAck> notify) {
        // Takes no caller input. A default GetMessageCountArg is posted as is, so every call sends
        // the same request from this side.
        GetMessageCountArg arg = new GetMessageCountArg();
        GetMessageCountAck msgRet = new GetMessageCountAck();
        new BaseRequestImpl<GetMessageCountArg, GetMessageCountAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 请求签到状态
     */
    public int getSignStatus(RequestNotify<GetSignStatusAck> notify) {
        // Like getMessageCount, this builds its own argument. The GetSignStatusArg below is
        // default-constructed, and the caller supplies only the callback.
        GetSignStatusAck msgRet = new GetSignStatusAck();
        GetSignStatusArg arg = new GetSignStatusArg();
        new BaseRequestImpl<GetSignStatusArg, GetSignStatusAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /***
     * 签到请求
     */
    public int getSignToServer(SignArg arg, RequestNotify<SignAck> notify) {
        // Sign-in is posted with the caller's SignArg. Checking the status first with
        // getSignStatus is left to the caller.
        SignAck msgRet = new SignAck();
        new BaseRequestImpl<SignArg, SignAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 消息已读
     */
    public int setMessageRead(SetMessageReadArg arg, RequestNotify<SetMessageReadAck> notify) {
        // Marks messages read via a post. Which messages is decided only by SetMessageReadArg.
        SetMessageReadAck msgRet = new SetMessageReadAck();
        new BaseRequestImpl<SetMessageReadArg, SetMessageReadAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }


    /**
     * 用户绑定邀请码
     */
    public int setBindUserInvitCode(BindUserInvitCodeArg arg, RequestNotify<BindUserInvitCodeAck> notify) {
        // The invite code is posted inside BindUserInvitCodeArg.
        BindUserInvitCodeAck msgRet = new BindUserInvitCodeAck();
        new BaseRequestImpl<BindUserInvitCodeArg, BindUserInvitCodeAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 获取习惯列表
     */
    public int getUserHabits(GetHabitsArg arg, RequestNotify<GetHabitsAck> notify) {
        // Uses sendRequest and GetHabitsAck, separate from getUserHabitList and its
        // GetUserHabitListAck.
        GetHabitsAck msgRet = new GetHabitsAck();
        new BaseRequestImpl<GetHabitsArg, GetHabitsAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取签到日期
     */
    public int getSignDays(GetSignDaysArg arg, RequestNotify<GetSignDaysAck> notify) {
        // Sign-day lookup through sendRequest, with its own ack class.
        GetSignDaysAck msgRet = new GetSignDaysAck();
        new BaseRequestImpl<GetSignDaysArg, GetSignDaysAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 习惯打卡
     */
    public int SignHabit(SignHabitArg arg, RequestNotify<SignHabitAck> notify) {
        // Habit check-in and its undo, the next method, are separate endpoints with their own arg
        // and ack classes, both on sendRequest.
        SignHabitAck msgRet = new SignHabitAck();
        new BaseRequestImpl<SignHabitArg, SignHabitAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 取消习惯打卡
     */
    public int UnSignHabit(UnSignHabitArg arg, RequestNotify<UnSignHabitAck> notify) {
        // Mirrors SignHabit with the UnSignHabit classes.
        UnSignHabitAck msgRet = new UnSignHabitAck();
        new BaseRequestImpl<UnSignHabitArg, UnSignHabitAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 创建习惯
     */
    public int createHabit(SaveHabitArg arg, RequestNotify<SaveHabitAck> notify) {
        // A habit without alarms is posted here. createHabitWithAlarms, just below, is a separate
        // endpoint with its own arg class.
        SaveHabitAck msgRet = new SaveHabitAck();
        new BaseRequestImpl<SaveHabitArg, SaveHabitAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 创建带有提醒闹钟的习惯
     */
    public int createHabitWithAlarms(SaveHabitWithAlarmsArg arg, RequestNotify<SaveHabitWithAlarmsAck> notify) {
        // Posted with SaveHabitWithAlarmsArg. Its reply type differs from createHabit's
        // SaveHabitAck.
        SaveHabitWithAlarmsAck msgRet = new SaveHabitWithAlarmsAck();
        new BaseRequestImpl<SaveHabitWithAlarmsArg, SaveHabitWithAlarmsAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 新增&更新习惯闹钟
     */
    public int addOrUpdateAlarm(AddOrUpdateAlarmArg arg, RequestNotify<AddOrUpdateAlarmAck> notify) {
        // Add and update share this one endpoint. Which of the two happens can depend only on what
        // the caller put in AddOrUpdateAlarmArg.
        AddOrUpdateAlarmAck msgRet = new AddOrUpdateAlarmAck();
        new BaseRequestImpl<AddOrUpdateAlarmArg, AddOrUpdateAlarmAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 更新习惯闹钟
     */
    public int updateHabitAlarm(UpdateHabitAlarmArg arg, RequestNotify<UpdateHabitAlarmAck> notify) {
        // A dedicated update endpoint, separate from addOrUpdateAlarm above, also posted.
        UpdateHabitAlarmAck msgRet = new UpdateHabitAlarmAck();
        new BaseRequestImpl<UpdateHabitAlarmArg, UpdateHabitAlarmAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 删除习惯闹钟
     */
    public int deleteHabitAlarm(DeleteHabitAlarmArg arg, RequestNotify<DeleteHabitAlarmAck> notify) {
        // Alarm deletion uses sendRequest, while the add and update calls around it are posted.
        DeleteHabitAlarmAck msgRet = new DeleteHabitAlarmAck();
        new BaseRequestImpl<DeleteHabitAlarmArg, DeleteHabitAlarmAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 为单个习惯添加新闹钟
     */
    public int addHabit(SaveHabitAlarmArg arg, RequestNotify<SaveHabitAlarmAck> notify) {
        // Despite its name, addHabit takes SaveHabitAlarmArg and SaveHabitAlarmAck. Its body
        // matches saveHabitAlarm below line for line, so both issue the same request for the same
        // arg.
        SaveHabitAlarmAck msgRet = new SaveHabitAlarmAck();
        new BaseRequestImpl<SaveHabitAlarmArg, SaveHabitAlarmAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }


    /**
     * 保存习惯闹钟
     */
    public int saveHabitAlarm(SaveHabitAlarmArg arg, RequestNotify<SaveHabitAlarmAck> notify) {
        // Same arg class, ack class and sendPostRequest call as addHabit. A change to one should
        // be mirrored in the other if they are to stay equal.
        SaveHabitAlarmAck msgRet = new SaveHabitAlarmAck();
        new BaseRequestImpl<SaveHabitAlarmArg, SaveHabitAlarmAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 检查习惯信息是否有变化
     */
    public int checkHabitChanged(CheckHabitChangedArg arg, RequestNotify<CheckHabitChangedAck> notify) {
        // A change check through sendRequest. Any local refresh after it is up to the notify
        // handler, because this method stores nothing.
        CheckHabitChangedAck msgRet = new CheckHabitChangedAck();
        new BaseRequestImpl<CheckHabitChangedArg, CheckHabitChangedAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 检查更新
     */
    public int checkUpdate(CheckUpdateArg arg, RequestNotify<CheckUpdateAck> notify) {
        // Update check through sendRequest. Whatever details the check needs come from
        // CheckUpdateArg alone.
        CheckUpdateAck msgRet = new CheckUpdateAck();
        new BaseRequestImpl<CheckUpdateArg, CheckUpdateAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }


    /**
     * 根据id获取运动详情
     */
    public int getSubSchemeSportById(getSubSchemeSportByIdArg arg, RequestNotify<getSubSchemeSportByIdAck> notify) {
        // The arg and ack classes for this endpoint start in lower case. The request is posted.
        getSubSchemeSportByIdAck msgRet = new getSubSchemeSportByIdAck();
        new BaseRequestImpl<getSubSchemeSportByIdArg, getSubSchemeSportByIdAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 插入运动记录
     */
    public int insertSportRecord(insertSportRecordArg arg, RequestNotify<insertSportRecordAck> notify) {
        // Posts the sport record from insertSportRecordArg. The reply arrives typed as
        // insertSportRecordAck.
        insertSportRecordAck msgRet = new insertSportRecordAck();
        new BaseRequestImpl<insertSportRecordArg, insertSportRecordAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 获取首页顶部信息
     */
    public int getVertebraHomeTop(GetVertebraHomeTopArg arg, RequestNotify<GetVertebraHomeTopAck> notify) {
        // Begins a run of dashboard reads — home top, meals, dietary, running, diary and exercise
        // — all sent with sendRequest.
        GetVertebraHomeTopAck msgRet = new GetVertebraHomeTopAck();
        new BaseRequestImpl<GetVertebraHomeTopArg, GetVertebraHomeTopAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取饮食概况
     */
    public int getMealsInfo(GetMealsInfoArg arg, RequestNotify<GetMealsInfoAck> notify) {
        // Meals summary read with its own arg and ack pair.
        GetMealsInfoAck msgRet = new GetMealsInfoAck();
        new BaseRequestImpl<GetMealsInfoArg, GetMealsInfoAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取详细饮食数据信息
     */
    public int getDietaryInfo(GetDietaryInfoArg arg, RequestNotify<GetDietaryInfoAck> notify) {
        // The detailed dietary read is a separate endpoint from getMealsInfo, with separate
        // classes.
        GetDietaryInfoAck msgRet = new GetDietaryInfoAck();
        new BaseRequestImpl<GetDietaryInfoArg, GetDietaryInfoAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取跑步情况
     */
    public int getRunningInfo(GetRunningInfoArg arg, RequestNotify<GetRunningInfoAck> notify) {
        // Running read, same sendRequest shape as the other dashboard reads.
        GetRunningInfoAck msgRet = new GetRunningInfoAck();
        new BaseRequestImpl<GetRunningInfoArg, GetRunningInfoAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取健康日志情况
     */
    public int getDiaryInfo(GetDiaryInfoArg arg, RequestNotify<GetDiaryInfoAck> notify) {
        // Diary read. Saving a diary entry is a separate, posted call, saveHealthDiary.
        GetDiaryInfoAck msgRet = new GetDiaryInfoAck();
        new BaseRequestImpl<GetDiaryInfoArg, GetDiaryInfoAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取运动情况
     */
    public int getExerciseInfo(GetExerciseArg arg, RequestNotify<GetExerciseAck> notify) {
        // Last of the dashboard reads in this group.
        GetExerciseAck msgRet = new GetExerciseAck();
        new BaseRequestImpl<GetExerciseArg, GetExerciseAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 保存奖励
     */
    public int saveBonus(SaveBonusArg arg, RequestNotify<SaveBonusAck> notify) {
        // Saves from here through saveHealthDiary are posted, in contrast to the reads above.
        SaveBonusAck msgRet = new SaveBonusAck();
        new BaseRequestImpl<SaveBonusArg, SaveBonusAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 饮食打卡
     */
    public int saveMealInfo(SaveMealInfoArg arg, RequestNotify<SaveMealInfoAck> notify) {
        // Meal check-in posted from SaveMealInfoArg.
        SaveMealInfoAck msgRet = new SaveMealInfoAck();
        new BaseRequestImpl<SaveMealInfoArg, SaveMealInfoAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 日志打卡
     */
    public int saveHealthDiary(SaveHealthDiaryArg arg, RequestNotify<SaveHealthDiaryAck> notify) {
        // Diary check-in posted from SaveHealthDiaryArg.
        SaveHealthDiaryAck msgRet = new SaveHealthDiaryAck();
        new BaseRequestImpl<SaveHealthDiaryArg, SaveHealthDiaryAck>(arg, msgRet, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 获取建议列表
     */
    public int getSuggestList(GetSuggestArg arg, RequestNotify<GetSuggestListAck> notify) {
        // The arg class is GetSuggestArg and the ack is GetSuggestListAck; the names do not match
        // one for one.
        GetSuggestListAck msgRet = new GetSuggestListAck();
        new BaseRequestImpl<GetSuggestArg, GetSuggestListAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取方案完成详情
     */
    public int getSchemeConclusion(GetSchemeConclusionArg arg, RequestNotify<GetSchemeConclusionAck> notify) {
        // Scheme conclusion read through sendRequest.
        GetSchemeConclusionAck msgRet = new GetSchemeConclusionAck();
        new BaseRequestImpl<GetSchemeConclusionArg, GetSchemeConclusionAck>(arg, msgRet, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 解锁方案阶段
     */
    public int unlockSchemeStage(UnlockSchemeStageArg arg, RequestNotify<UnlockSchemeStageAck> notify) {
        // Unlocking a stage is posted. Which stage is unlocked can only be decided by
        // UnlockSchemeStageArg.
        UnlockSchemeStageAck ack = new UnlockSchemeStageAck();
        new BaseRequestImpl<UnlockSchemeStageArg, UnlockSchemeStageAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 获取计划信息
     */
    public int getPlanInfo(RequestNotify<PlanInfoAck> notify) {
        // Takes no caller input. A default PlanInfoArg is sent with sendRequest.
        PlanInfoArg arg = new PlanInfoArg();
        PlanInfoAck ack = new PlanInfoAck();
        new BaseRequestImpl<PlanInfoArg, PlanInfoAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取高级计划信息
     */
    public int getSeniorPlanInfo(RequestNotify<SeniorPlanInfoAck> notify) {
        // Builds its own SeniorPlanInfoArg. The reply class SeniorPlanInfoAck is also used by
        // getSeniorPlanListInfo.
        SeniorPlanInfoArg arg = new SeniorPlanInfoArg();
        SeniorPlanInfoAck ack = new SeniorPlanInfoAck();
        new BaseRequestImpl<SeniorPlanInfoArg, SeniorPlanInfoAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取高级计划列表信息
     */
    public int getSeniorPlanListInfo(RequestNotify<SeniorPlanInfoAck> notify) {
        // The arg class differs from getSeniorPlanInfo, but the ack class is the same. One
        // RequestNotify<SeniorPlanInfoAck> can serve both methods.
        SeniorPlanListInfoArg arg = new SeniorPlanListInfoArg();
        SeniorPlanInfoAck ack = new SeniorPlanInfoAck();
        new BaseRequestImpl<SeniorPlanListInfoArg, SeniorPlanInfoAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 开始或结束计划
     */
    public int startOrQuitPlan(PlanStartOrQuitArg arg, RequestNotify<PlanStartOrQuitAck> notify) {
        // Starting and quitting share one endpoint and one arg class. Which of the two happens is
        // decided by what the caller set in PlanStartOrQuitArg, since the method takes no other
        // input.
        PlanStartOrQuitAck ack = new PlanStartOrQuitAck();
        new BaseRequestImpl<PlanStartOrQuitArg, PlanStartOrQuitAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }


    /**
     * 绑定或解绑手环
     */
    public int bindOrUnBindBand(BindOrUnBindBandArg arg, RequestNotify<BindOrUnBindBandAck> notify) {
        // Binding and unbinding share this posted endpoint. The direction can come only from
        // BindOrUnBindBandArg.
        BindOrUnBindBandAck ack = new BindOrUnBindBandAck();
        new BaseRequestImpl<BindOrUnBindBandArg, BindOrUnBindBandAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 将手环步数上传到服务器
     */
    public int saveBandSteps(SaveBandStepsArg arg, RequestNotify<SaveBandStepsAck> notify) {
        // Step upload is posted, while reading steps back with getBandSteps uses sendRequest.
        SaveBandStepsAck ack = new SaveBandStepsAck();
        new BaseRequestImpl<SaveBandStepsArg, SaveBandStepsAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 获取手环步数
     */
    public int getBandSteps(GetBandStepsArg arg, RequestNotify<GetBandStepsAck> notify) {
        // Reads band steps with the GetBandSteps arg and ack pair.
        GetBandStepsAck ack = new GetBandStepsAck();
        new BaseRequestImpl<GetBandStepsArg, GetBandStepsAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 问卷测试中间问题
     */
    public int getQuizQuestionAgain(GetQuizQuestionAgainArg arg, RequestNotify<GetQuizQuestionAgainAck> notify) {
        // Both quiz calls, this one and getQuizConclusion, are posted, so answers travel in the
        // arg body handed to sendPostRequest.
        GetQuizQuestionAgainAck ack = new GetQuizQuestionAgainAck();
        new BaseRequestImpl<GetQuizQuestionAgainArg, GetQuizQuestionAgainAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 问卷测试最终结果
     */
    public int getQuizConclusion(GetQuizConclusionArg arg, RequestNotify<GetQuizConclusionAck> notify) {
        // Final quiz result, posted with GetQuizConclusionArg.
        GetQuizConclusionAck ack = new GetQuizConclusionAck();
        new BaseRequestImpl<GetQuizConclusionArg, GetQuizConclusionAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 获取或更新子计划
     */
    public int getOrUpdateSubScheme(GetOrUpdateSubSchemeArg arg, RequestNotify<GetOrUpdateSubSchemeAck> notify) {
        // Get and update share this posted endpoint. Which of the two happens can depend only on
        // GetOrUpdateSubSchemeArg.
        GetOrUpdateSubSchemeAck ack = new GetOrUpdateSubSchemeAck();
        new BaseRequestImpl<GetOrUpdateSubSchemeArg, GetOrUpdateSubSchemeAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * Parallel to getOrUpdateSubScheme but built on the New arg and ack classes. Both are posted,
     * and callers choose between them by which model class they construct.
     */
    public int getOrUpdateSubSchemeNew(GetOrUpdateSubSchemeNewArg arg, RequestNotify<GetOrUpdateSubSchemeNewAck> notify) {
        GetOrUpdateSubSchemeNewAck ack = new GetOrUpdateSubSchemeNewAck();
        new BaseRequestImpl<GetOrUpdateSubSchemeNewArg, GetOrUpdateSubSchemeNewAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 获取高级计划列表
     */
    public int getSeniorPlanList(GetSeniorPlanListArg arg, RequestNotify<GetSeniorPlanListAck> notify) {
        // Senior-plan reads from here through getSeniorPlanRecords all use sendRequest.
        GetSeniorPlanListAck ack = new GetSeniorPlanListAck();
        new BaseRequestImpl<GetSeniorPlanListArg, GetSeniorPlanListAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 根据问卷获取子计划列表
     */
    public int getSubPlanListByQuiz(GetSubPlanListByQuizArg arg, RequestNotify<GetSubPlanListByQuizAck> notify) {
        // Sub-plan list chosen by quiz, with its own arg and ack classes.
        GetSubPlanListByQuizAck ack = new GetSubPlanListByQuizAck();
        new BaseRequestImpl<GetSubPlanListByQuizArg, GetSubPlanListByQuizAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取所有动作
     */
    public int getSeniorPlanActions(GetSeniorPlanActionsArg arg, RequestNotify<GetSeniorPlanActionsAck> notify) {
        // Actions read for a senior plan. The reply type is GetSeniorPlanActionsAck.
        GetSeniorPlanActionsAck ack = new GetSeniorPlanActionsAck();
        new BaseRequestImpl<GetSeniorPlanActionsArg, GetSeniorPlanActionsAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取计划顶部信息
     */
    public int getSeniorPlanTop(GetSeniorPlanTopArg arg, RequestNotify<GetSeniorPlanTopAck> notify) {
        // Top-of-plan read, same sendRequest shape.
        GetSeniorPlanTopAck ack = new GetSeniorPlanTopAck();
        new BaseRequestImpl<GetSeniorPlanTopArg, GetSeniorPlanTopAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取训练记录
     */
    public int getSeniorPlanRecords(GetSeniorPlanRecordsArg arg, RequestNotify<GetSeniorPlanRecordsAck> notify) {
        // Training records are read here and saved by saveSeniorPlanRecord below, which posts.
        GetSeniorPlanRecordsAck ack = new GetSeniorPlanRecordsAck();
        new BaseRequestImpl<GetSeniorPlanRecordsArg, GetSeniorPlanRecordsAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;

    }

    /**
     * 保存训练记录
     */
    public int saveSeniorPlanRecord(SaveSeniorPlanRecordArg arg, RequestNotify<SaveSeniorPlanRecordAck> notify) {
        // Posts one training record from SaveSeniorPlanRecordArg.
        SaveSeniorPlanRecordAck ack = new SaveSeniorPlanRecordAck();
        new BaseRequestImpl<SaveSeniorPlanRecordArg, SaveSeniorPlanRecordAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;

    }

    /**
     * 动态修改
     */
    public int updateMoment(UpdateMomentArg arg, RequestNotify<UpdateMomentAck> notify) {
        // Editing a moment is posted. saveMoments creates one, and this changes an existing one as
        // described by UpdateMomentArg.
        UpdateMomentAck ack = new UpdateMomentAck();
        new BaseRequestImpl<UpdateMomentArg, UpdateMomentAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;

    }

    /**
     * 获取计划简介信息
     */
    public int getSeniorPlanIntroduce(GetSeniorPlanIntroduceArg arg, RequestNotify<GetSeniorPlanIntroduceAck> notify) {
        // Introduction read through sendRequest.
        GetSeniorPlanIntroduceAck ack = new GetSeniorPlanIntroduceAck();
        new BaseRequestImpl<GetSeniorPlanIntroduceArg, GetSeniorPlanIntroduceAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 保存活动步数
     */
    public int saveActivitySteps(SaveActivityStepsArg arg, RequestNotify<SaveActivityStepsAck> notify) {
        // Activity steps are posted here, while getActivitySteps below reads them with sendRequest
        // and a default arg.
        SaveActivityStepsAck ack = new SaveActivityStepsAck();
        new BaseRequestImpl<SaveActivityStepsArg, SaveActivityStepsAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;

    }

    /**
     * 获取活动步数
     */
    public int getActivitySteps(RequestNotify<GetActivityStepsAck> notify) {

        // Takes no caller input. A freshly constructed GetActivityStepsArg is sent unchanged.
        GetActivityStepsArg arg = new GetActivityStepsArg();
        GetActivityStepsAck ack = new GetActivityStepsAck();
        new BaseRequestImpl<GetActivityStepsArg, GetActivityStepsAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 获取弹窗活动信息
     */
    public int getPopupActivity(RequestNotify<GetPopupActivityAck> notify) {
        // Takes no caller input either. A default GetPopupActivityArg is sent with sendRequest.
        GetPopupActivityArg arg = new GetPopupActivityArg();
        GetPopupActivityAck ack = new GetPopupActivityAck();
        new BaseRequestImpl<GetPopupActivityArg, GetPopupActivityAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }

    /**
     * 存储蓝牙通知开关状态
     */
    public int saveBleSwitch(SaveBleSwitchArg arg, RequestNotify<SaveBleSwitchAck> notify) {
        // The switch state is posted from SaveBleSwitchArg.
        SaveBleSwitchAck ack = new SaveBleSwitchAck();
        new BaseRequestImpl<SaveBleSwitchArg, SaveBleSwitchAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;

    }

    /**
     * 获取评分状态
     */
    public int getRateStatus(RateArg arg, RequestNotify<RateAck> notify) {
        // A status read that is posted rather than sent with sendRequest.
        RateAck ack = new RateAck();
        new BaseRequestImpl<RateArg, RateAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 从分享中获取分数
     */
    public int getShareScore(GetScoreFromShareArg arg, RequestNotify<GetScoreFromShareAck> notify) {
        // Posted. Whatever the score depends on must be carried in GetScoreFromShareArg.
        GetScoreFromShareAck ack = new GetScoreFromShareAck();
        new BaseRequestImpl<GetScoreFromShareArg, GetScoreFromShareAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 获取历史步数
     */
    public int getStepHistoryRecords(GetStepHistoryRecordArg arg, RequestNotify<GetStepHistoryRecordAck> notify) {
        // History is read with a post, unlike getBandSteps, which reads with sendRequest.
        GetStepHistoryRecordAck ack = new GetStepHistoryRecordAck();
        new BaseRequestImpl<GetStepHistoryRecordArg, GetStepHistoryRecordAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;

    }

    /**
     * 保存手环设备类型
     */
    public int saveBandDeviceType(SaveBandDeviceTypeArg arg, RequestNotify<SaveBandDeviceTypeAck> notify) {
        // Posts the band device type held in SaveBandDeviceTypeArg.
        SaveBandDeviceTypeAck ack = new SaveBandDeviceTypeAck();
        new BaseRequestImpl<SaveBandDeviceTypeArg, SaveBandDeviceTypeAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 存储静息心率
     */
    public int saveRestHeartRate(SaveRestHeartRateArg arg, RequestNotify<SaveRestHeartRateAck> notify) {
        // Resting heart rate and maximum heart rate, the next method, are each posted through
        // their own endpoint.
        SaveRestHeartRateAck ack = new SaveRestHeartRateAck();
        new BaseRequestImpl<SaveRestHeartRateArg, SaveRestHeartRateAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 存储最大心率
     */
    public int saveMaxHeartRate(SaveMaxHeartRateArg arg, RequestNotify<SaveMaxHeartRateAck> notify) {
        // Posts the maximum heart rate from SaveMaxHeartRateArg.
        SaveMaxHeartRateAck ack = new SaveMaxHeartRateAck();
        new BaseRequestImpl<SaveMaxHeartRateArg, SaveMaxHeartRateAck>(arg, ack, notify) {
        }.sendPostRequest();
        return 1;
    }

    /**
     * 获取步数排名
     */
    public int getStepRank(GetStepRankArg arg, RequestNotify<GetStepRankAck> notify) {
        // Ranking read through sendRequest.
        GetStepRankAck ack = new GetStepRankAck();
        new BaseRequestImpl<GetStepRankArg, GetStepRankAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }


    /**
     * Requests a code for password recovery. This method and the three after it, the recovery and
     * phone-rebinding calls, all use sendRequest.
     */
    public int getVericodeForFindbackPassword(FindPasswordArg arg, RequestNotify<FindPasswordAck> notify) {
        FindPasswordAck ack = new FindPasswordAck();
        new BaseRequestImpl<FindPasswordArg, FindPasswordAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }


    /**
     * Code request for moving the account to a new phone. The rebind itself is doRebindPhone.
     */
    public int getVericodeForRebindPhone(RebindPhoneVericodeArg arg, RequestNotify<RebindPhoneVericodeAck> notify) {
        RebindPhoneVericodeAck ack = new RebindPhoneVericodeAck();
        new BaseRequestImpl<RebindPhoneVericodeArg, RebindPhoneVericodeAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }


    /**
     * Performs the rebind. The code obtained from getVericodeForRebindPhone has to be placed in
     * RebindPhoneArg by the caller.
     */
    public int doRebindPhone(RebindPhoneArg arg, RequestNotify<RebindPhoneAck> notify) {
        RebindPhoneAck ack = new RebindPhoneAck();
        new BaseRequestImpl<RebindPhoneArg, RebindPhoneAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }


    /**
     * Completes the reset. The code from getVericodeForFindbackPassword reaches the server only if
     * the caller puts it into ResetPasswordArg.
     */
    public int doResetPassword(ResetPasswordArg arg, RequestNotify<ResetPasswordAck> notify) {
        ResetPasswordAck ack = new ResetPasswordAck();
        new BaseRequestImpl<ResetPasswordArg, ResetPasswordAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;
    }


    /**
     * Heart-rate history read through sendRequest with its own arg and ack pair.
     */
    public int getHeartRateHistory(GetHeartRateHistoryArg arg, RequestNotify<GetHeartRateHistoryAck> notify) {
        GetHeartRateHistoryAck ack = new GetHeartRateHistoryAck();
        new BaseRequestImpl<GetHeartRateHistoryArg, GetHeartRateHistoryAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;


    }

    /**
     * Sends the record with sendRequest, whereas saveRestHeartRate and saveMaxHeartRate use
     * sendPostRequest. The method name is used as written by callers.
     */
    public int saveHeartRageRecord(SaveHeartRateRecordArg arg, RequestNotify<SaveHeartRateRecordAck> notify) {
        SaveHeartRateRecordAck ack = new SaveHeartRateRecordAck();
        new BaseRequestImpl<SaveHeartRateRecordArg, SaveHeartRateRecordAck>(arg, ack, notify) {
        }.sendRequest();
        return 1;


    }


    /**
     * The callback every method here takes, typed on the ack class of its endpoint. The AckMsg
     * bound on T means only ack models fit. It extends AckCallback and redeclares onMsg. Outside
     * this class it is written MainProxy.RequestNotify, and a lambda can implement it only if
     * AckCallback adds no further abstract method.
     */
    public interface RequestNotify<T extends AckMsg> extends AckCallback<T> {
        /**
         * 请求回调
         *
         * @param msg 服务器返回数据
         */
        void onMsg(T msg);
    }


}
