/*
 * Exposes the health back end to app code as one method per server operation, and each call
 * returns before any reply is handled. A non-forwarding method pairs the caller's arg with a newly
 * built ack and hands both to a request object, together with this service and the caller's
 * callback. It then starts the request with one of three send methods: sendPostRequest,
 * sendRequest or sendPostFileRequest. Some methods build their own arg with its no-argument
 * constructor, so the caller passes only a callback. The later request, sendRequest and renamed
 * overloads only forward to these methods. The class holds no fields, so calls share no state
 * through it, and every public method returns 1.
 */
package com.garriza.healthSDK.service;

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
import com.garriza.healthSDK.network.model.DeleteCommentAck;
import com.garriza.healthSDK.network.model.DeleteCommentArg;
import com.garriza.healthSDK.network.model.DeleteHabitAck;
import com.garriza.healthSDK.network.model.DeleteHabitArg;
import com.garriza.healthSDK.network.model.FindPasswordAck;
import com.garriza.healthSDK.network.model.FindPasswordArg;
import com.garriza.healthSDK.network.model.FollowAck;
import com.garriza.healthSDK.network.model.FollowArg;
import com.garriza.healthSDK.network.model.GetAchievementListAck;
import com.garriza.healthSDK.network.model.GetAchievementListArg;
import com.garriza.healthSDK.network.model.GetAllPlanAck;
import com.garriza.healthSDK.network.model.GetAllPlanArg;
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
import com.garriza.healthSDK.network.model.GetLoadHabitPageAck;
import com.garriza.healthSDK.network.model.GetLoadHabitPageArg;
import com.garriza.healthSDK.network.model.GetMealsInfoAck;
import com.garriza.healthSDK.network.model.GetMealsInfoArg;
import com.garriza.healthSDK.network.model.GetMedalDetailAck;
import com.garriza.healthSDK.network.model.GetMedalDetailArg;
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
import com.garriza.healthSDK.network.model.GetOrUpdateSubSchemeNewAck;
import com.garriza.healthSDK.network.model.GetOrUpdateSubSchemeNewArg;
import com.garriza.healthSDK.network.model.GetPlanDetailAck;
import com.garriza.healthSDK.network.model.GetPlanDetailArg;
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
import com.garriza.healthSDK.network.model.GetUnReadMedalsAck;
import com.garriza.healthSDK.network.model.GetUnReadMedalsArg;
import com.garriza.healthSDK.network.model.GetUserHabitListAck;
import com.garriza.healthSDK.network.model.GetUserHabitListArg;
import com.garriza.healthSDK.network.model.GetUserMoodListArg;
import com.garriza.healthSDK.network.model.GetVertebraHomeTopAck;
import com.garriza.healthSDK.network.model.GetVertebraHomeTopArg;
import com.garriza.healthSDK.network.model.InsertCompletionTimeAck;
import com.garriza.healthSDK.network.model.JoinQuitPlanAck;
import com.garriza.healthSDK.network.model.JoinQuitPlanArg;
import com.garriza.healthSDK.network.model.LoginAck;
import com.garriza.healthSDK.network.model.LoginArg;
import com.garriza.healthSDK.network.model.MediFinishReportArg;
import com.garriza.healthSDK.network.model.MediaFinishReportAck;
import com.garriza.healthSDK.network.model.ModBaseInfoAck;
import com.garriza.healthSDK.network.model.ModBaseInfoArg;
import com.garriza.healthSDK.network.model.NoticeAck;
import com.garriza.healthSDK.network.model.NoticeArg;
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
import com.garriza.healthSDK.network.model.SaveHabitAlarmAck;
import com.garriza.healthSDK.network.model.SaveHabitAlarmArg;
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
import com.garriza.healthSDK.network.model.SeniorPlanListInfoArg;
import com.garriza.healthSDK.network.model.SensitiveWordsAck;
import com.garriza.healthSDK.network.model.SensitiveWordsArg;
import com.garriza.healthSDK.network.model.SetMedalsReadedAck;
import com.garriza.healthSDK.network.model.SetMedalsReadedArg;
import com.garriza.healthSDK.network.model.SetMessageReadAck;
import com.garriza.healthSDK.network.model.SetMessageReadArg;
import com.garriza.healthSDK.network.model.SignAck;
import com.garriza.healthSDK.network.model.SignArg;
import com.garriza.healthSDK.network.model.SignHabitAck;
import com.garriza.healthSDK.network.model.SignHabitArg;
import com.garriza.healthSDK.network.model.SudouAck;
import com.garriza.healthSDK.network.model.SudouArg;
import com.garriza.healthSDK.network.model.UnSignHabitAck;
import com.garriza.healthSDK.network.model.UnSignHabitArg;
import com.garriza.healthSDK.network.model.UnlockSchemeStageAck;
import com.garriza.healthSDK.network.model.UnlockSchemeStageArg;
import com.garriza.healthSDK.network.model.UpdateHabitAlarmAck;
import com.garriza.healthSDK.network.model.UpdateHabitAlarmArg;
import com.garriza.healthSDK.network.model.UpdateMediaAlarmAck;
import com.garriza.healthSDK.network.model.UpdateMediaAlarmArg;
import com.garriza.healthSDK.network.model.UpdateMomentAck;
import com.garriza.healthSDK.network.model.UpdateMomentArg;
import com.garriza.healthSDK.network.model.UploadImageAck;
import com.garriza.healthSDK.network.model.UploadImageArg;
import com.garriza.healthSDK.network.model.UserInfoArg;
import com.garriza.healthSDK.network.model.UserPlanListAck;
import com.garriza.healthSDK.network.model.UserPlanListArg;
import com.garriza.healthSDK.network.model.VerifyAck;
import com.garriza.healthSDK.network.model.VerifyArg;
import com.garriza.healthSDK.network.model.VerifySMSAck;
import com.garriza.healthSDK.network.model.VerifySMSArg;
import com.garriza.healthSDK.network.model.insertCompletionTimeArg;
import com.garriza.healthSDK.network.model.insertSportRecordAck;
import com.garriza.healthSDK.network.model.insertSportRecordArg;

/**
 * Holds no fields, so one instance can serve any number of calls; all per-call state lives in the
 * ack and request objects each method creates. Its results never come back through return values,
 * since each method returns the constant 1. A caller sees a reply only through the AckCallback it
 * passed in, because the ack that the request fills is a local variable and is never returned.
 * Overloads named request and sendRequest are picked at compile time by the static type of the
 * arg.
 */
public class HealthApiService {

    /**
     * This constructor is package-private, so only code in com.garriza.healthSDK.service can create
     * the service. Each request receives this instance as its first constructor argument.
     */
    HealthApiService() {}

    /**
     * 新增或修改闹钟接口
     *
     * @param arg        AddOrUpdateAlarmArg
     * @param ackReceive 返回AddOrUpdateAlarmAck
     * @return 固定返回1
     */
    public int addOrUpdateAlarm(AddOrUpdateAlarmArg arg, AckCallback<AddOrUpdateAlarmAck> ackReceive) {
        // A fresh ack is built on every call, so two alarm saves in flight never write into the
        // same response object.
        AddOrUpdateAlarmAck ack = new AddOrUpdateAlarmAck();
        // Sent with sendPostRequest; the request receives this service, the caller's arg unchanged
        // and unchecked, the new ack and the callback, in that order.
        new AddOrUpdateAlarmRequest(this, arg, ack, ackReceive).sendPostRequest();


        // The value does not depend on whether the request was sent or answered, so callers must
        // not treat it as a success flag; only ackReceive reports the outcome.
        return 1;

    }

    /**
     * 运动首页banner接口
     *
     * @param arg        BannerArg
     * @param ackReceive 返回BannerAck
     * @return 固定返回1
     */
    public int getBanner(BannerArg arg, AckCallback<BannerAck> ackReceive) {
        // Like every method here, a new ack instance is made per call rather than reused, so
        // callers cannot read a previous banner reply through this service.
        BannerAck ack = new BannerAck();
        // BannerRequest is started with sendPostRequest, the same dispatch the other Bind and
        // Banner calls in this block use.
        new BannerRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 绑定接口
     *
     * @param arg        BindArg
     * @param ackReceive 返回BindAck
     * @return 固定返回1
     */
    public int bind(BindArg arg, AckCallback<BindAck> ackReceive) {
        // The bind flow follows the common shape: build the ack, build the request around it,
        // dispatch it, return.
        BindAck ack = new BindAck();
        // Dispatched with sendPostRequest; any validation of arg happens inside BindRequest or on
        // the server, since nothing is checked here.
        new BindRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 绑定或解绑设备接口
     *
     * @param arg        BindOrUnBindBandArg
     * @param ackReceive 返回BindOrUnBindBandAck
     * @return 固定返回1
     */
    public int bindOrUnBindBand(BindOrUnBindBandArg arg, AckCallback<BindOrUnBindBandAck> ackReceive) {
        // Also reached through request(BindOrUnBindBandArg, ...) further down, which forwards here
        // unchanged.
        BindOrUnBindBandAck ack = new BindOrUnBindBandAck();
        // Posted with sendPostRequest; one method serves both binding and unbinding, with the
        // choice carried inside arg.
        new BindOrUnBindBandRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 验证邀请码并激活邀请接口
     *
     * @param arg        BindUserInvitCodeArg
     * @param ackReceive 返回BindUserInvitCodeAck
     * @return 固定返回1
     */
    public int bindUserInvitCode(BindUserInvitCodeArg arg, AckCallback<BindUserInvitCodeAck> ackReceive) {
        // The public method name keeps the spelling bindUserInvitCode; bindUserInviteCode lower
        // down is a forwarding alias to this method.
        BindUserInvitCodeAck ack = new BindUserInvitCodeAck();
        // Posted via sendPostRequest with the arg exactly as the caller built it.
        new BindUserInvitCodeRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 取消关注接口
     *
     * @param arg        CancelFollowArg
     * @param ackReceive 返回CancelFollowAck
     * @return 固定返回1
     */
    public int cancelFollow(CancelFollowArg arg, AckCallback<CancelFollowAck> ackReceive) {
        // Unlike the bind calls above, the follow pair uses sendRequest rather than
        // sendPostRequest.
        CancelFollowAck ack = new CancelFollowAck();
        // Dispatched through sendRequest, matching follow below; changing one without the other
        // would give the two related calls different dispatch paths.
        new CancelFollowRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 检查习惯是否变更接口
     *
     * @param arg        CheckHabitChangedArg
     * @param ackReceive 返回CheckHabitChangedAck
     * @return 固定返回1
     */
    public int checkHabitChanged(CheckHabitChangedArg arg, AckCallback<CheckHabitChangedAck> ackReceive) {
        // Returns the outcome only through ackReceive, as the ack is local to this method.
        CheckHabitChangedAck ack = new CheckHabitChangedAck();
        // Sent with sendRequest.
        new CheckHabitChangedRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 查询版本接口
     *
     * @param arg        CheckUpdateArg
     * @param ackReceive 返回CheckUpdateAck
     * @return 固定返回1
     */
    public int checkUpdate(CheckUpdateArg arg, AckCallback<CheckUpdateAck> ackReceive) {
        // The ack is filled by CheckUpdateRequest, not by this method, which never reads it after
        // construction.
        CheckUpdateAck ack = new CheckUpdateAck();
        // Uses sendRequest.
        new CheckUpdateRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 删除话题接口
     *
     * @param arg        DelWeiboArg
     * @param ackReceive 返回DelWeiboAck
     * @return 固定返回1
     */
    public int deleteWeibo(DelWeiboArg arg, AckCallback<DelWeiboAck> ackReceive) {
        // The method is named deleteWeibo while the arg, ack and request types use DelWeibo;
        // request(DelWeiboArg, ...) forwards here too.
        DelWeiboAck ack = new DelWeiboAck();
        // Posted with sendPostRequest.
        new DelWeiboRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 删除评论接口
     *
     * @param arg        DeleteCommentArg
     * @param ackReceive 返回DeleteCommentAck
     * @return 固定返回1
     */
    public int deleteComment(DeleteCommentArg arg, AckCallback<DeleteCommentAck> ackReceive) {
        // Reachable directly or via request(DeleteCommentArg, ...), which adds nothing before
        // delegating.
        DeleteCommentAck ack = new DeleteCommentAck();
        // Posted with sendPostRequest.
        new DeleteCommentRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 删除习惯 接口
     *
     * @param arg        DeleteHabitArg
     * @param ackReceive 返回DeleteHabitAck
     * @return 固定返回1
     */
    public int deleteHabit(DeleteHabitArg arg, AckCallback<DeleteHabitAck> ackReceive) {
        // Sends a DeleteHabitRequest; deleteHabitHistory below goes to getDeleteHabitHistory
        // instead, not to this method.
        DeleteHabitAck ack = new DeleteHabitAck();
        // Dispatched with sendRequest, whereas getDeleteHabitHistory uses sendPostRequest.
        new DeleteHabitRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 忘记密码接口
     *
     * @param arg        FindPasswordArg
     * @param ackReceive 返回FindPasswordAck
     * @return 固定返回1
     */
    public int findPassword(FindPasswordArg arg, AckCallback<FindPasswordAck> ackReceive) {
        // Shares the sendRequest dispatch with resetPassword, register and the rebind-phone calls.
        FindPasswordAck ack = new FindPasswordAck();
        // Uses sendRequest.
        new FindPasswordRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 关注接口
     *
     * @param arg        FollowArg
     * @param ackReceive 返回FollowAck
     * @return 固定返回1
     */
    public int follow(FollowArg arg, AckCallback<FollowAck> ackReceive) {
        // Paired with cancelFollow above; both dispatch with sendRequest.
        FollowAck ack = new FollowAck();
        // Uses sendRequest.
        new FollowRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取成就列表接口
     *
     * @param arg        GetAchievementListArg
     * @param ackReceive 返回GetAchievementListAck
     * @return 固定返回1
     */
    public int getAchievementList(GetAchievementListArg arg, AckCallback<GetAchievementListAck> ackReceive) {
        // Builds its ack before the request, because the request constructor takes the ack as its
        // third argument.
        GetAchievementListAck ack = new GetAchievementListAck();
        // Uses sendRequest.
        new GetAchievementListRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取手环App累计的步数统计
     *
     * @param arg        GetBandStepsArg
     * @param ackReceive 返回GetBandStepsAck
     * @return 固定返回1
     */
    public int getBandSteps(GetBandStepsArg arg, AckCallback<GetBandStepsAck> ackReceive) {
        // Reads back step totals, while saveBandSteps writes them with sendPostRequest;
        // request(GetBandStepsArg, ...) also lands here.
        GetBandStepsAck ack = new GetBandStepsAck();
        // Uses sendRequest.
        new GetBandStepsRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取评论列表接口
     *
     * @param arg        GetCommentListArg
     * @param ackReceive 返回GetCommentListAck
     * @return 固定返回1
     */
    public int getCommentList(GetCommentListArg arg, AckCallback<GetCommentListAck> ackReceive) {
        // Also the target of request(GetCommentListArg, ...).
        GetCommentListAck ack = new GetCommentListAck();
        // Uses sendRequest.
        new GetCommentListRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取已删除习惯历史接口
     *
     * @param arg        GetDeleteHabitHistoryArg
     * @param ackReceive 返回GetDeleteHabitHistoryAck
     * @return 固定返回1
     */
    public int getDeleteHabitHistory(GetDeleteHabitHistoryArg arg, AckCallback<GetDeleteHabitHistoryAck> ackReceive) {
        // Also reached through the alias deleteHabitHistory, which passes the same arg type and
        // callback straight through.
        GetDeleteHabitHistoryAck ack = new GetDeleteHabitHistoryAck();
        // Posted with sendPostRequest, unlike deleteHabit, which uses sendRequest.
        new GetDeleteHabitHistoryRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 获取日记信息
     *
     * @param arg        GetDiaryInfoArg
     * @param ackReceive 返回GetDiaryInfoAck
     * @return 固定返回1
     */
    public int getDiaryInfo(GetDiaryInfoArg arg, AckCallback<GetDiaryInfoAck> ackReceive) {
        // Reads diary data; saveHealthDiary writes it via sendPostRequest.
        // request(GetDiaryInfoArg, ...) forwards here.
        GetDiaryInfoAck ack = new GetDiaryInfoAck();
        // Uses sendRequest.
        new GetDiaryInfoRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取饮食信息
     *
     * @param arg        GetDietaryInfoArg
     * @param ackReceive 返回GetDietaryInfoAck
     * @return 固定返回1
     */
    public int getDietaryInfo(GetDietaryInfoArg arg, AckCallback<GetDietaryInfoAck> ackReceive) {
        // Builds a GetDietaryInfoAck that the callback will see once GetDietaryInfoRequest has
        // processed the reply.
        GetDietaryInfoAck ack = new GetDietaryInfoAck();
        // Uses sendRequest.
        new GetDietaryInfoRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取运动接口
     *
     * @param arg        GetExerciseArg
     * @param ackReceive 返回GetExerciseAck
     * @return 固定返回1
     */
    public int getExercise(GetExerciseArg arg, AckCallback<GetExerciseAck> ackReceive) {
        // The target of request(GetExerciseArg, ...).
        GetExerciseAck ack = new GetExerciseAck();
        // Uses sendRequest.
        new GetExerciseRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取习惯接口
     *
     * @param arg        GetHabitsArg
     * @param ackReceive 返回GetHabitsAck
     * @return 固定返回1
     */
    public int getHabits(GetHabitsArg arg, AckCallback<GetHabitsAck> ackReceive) {
        // Retrieves habits; getUserHabitList and getLoadHabitPage are separate operations with
        // their own request classes.
        GetHabitsAck ack = new GetHabitsAck();
        // Uses sendRequest.
        new GetHabitsRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取历史心率
     *
     * @param arg        GetHeartRateHistoryArg
     * @param ackReceive 返回GetHeartRateHistoryAck
     * @return 固定返回1
     */
    public int getHeartRateHistory(GetHeartRateHistoryArg arg, AckCallback<GetHeartRateHistoryAck> ackReceive) {
        // Reads heart-rate history; the three heart-rate save calls follow further down.
        GetHeartRateHistoryAck ack = new GetHeartRateHistoryAck();
        // Uses sendRequest.
        new GetHeartRateHistoryRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取首页信息接口
     *
     * @param arg        GetHomePageInfoArg
     * @param ackReceive 返回GetHomePageInfoAck
     * @return 固定返回1
     */
    public int getHomePageInfo(GetHomePageInfoArg arg, AckCallback<GetHomePageInfoAck> ackReceive) {
        // One ack per call, never cached, so repeated home-page loads each get their own response
        // object.
        GetHomePageInfoAck ack = new GetHomePageInfoAck();
        // Uses sendRequest.
        new GetHomePageInfoRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取（点赞/關注粉絲）/用戶 列表接口
     *
     * @param arg        GetLikeUserListArg
     * @param ackReceive 返回GetLikeUserListAck
     * @return 固定返回1
     */
    public int getLikeUserList(GetLikeUserListArg arg, AckCallback<GetLikeUserListAck> ackReceive) {
        // Also called via request(GetLikeUserListArg, ...).
        GetLikeUserListAck ack = new GetLikeUserListAck();
        // Uses sendRequest.
        new GetLikeUserListRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取方案列表接口
     *
     * @param arg        GetListModelArg
     * @param ackReceive 返回GetListModelAck
     * @return 固定返回1
     */
    public int getListModel(GetListModelArg arg, AckCallback<GetListModelAck> ackReceive) {
        // Fetches the list model; getAllPlan and getUserPlanList are separate no-argument
        // operations.
        GetListModelAck ack = new GetListModelAck();
        // Uses sendRequest.
        new GetListModelRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 加载习惯界面接口
     *
     * @param arg        GetLoadHabitPageArg
     * @param ackReceive 返回GetLoadHabitPageAck
     * @return 固定返回1
     */
    public int getLoadHabitPage(GetLoadHabitPageArg arg, AckCallback<GetLoadHabitPageAck> ackReceive) {
        // Reachable as sendRequest(GetLoadHabitPageArg, ...) as well as by this name.
        GetLoadHabitPageAck ack = new GetLoadHabitPageAck();
        // Uses sendRequest.
        new GetLoadHabitPageRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取饮食类型接口
     *
     * @param arg        GetMealsInfoArg
     * @param ackReceive 返回GetMealsInfoAck
     * @return 固定返回1
     */
    public int getMealsInfo(GetMealsInfoArg arg, AckCallback<GetMealsInfoAck> ackReceive) {
        // Also the target of request(GetMealsInfoArg, ...); saveMealInfo is the matching write
        // call.
        GetMealsInfoAck ack = new GetMealsInfoAck();
        // Uses sendRequest.
        new GetMealsInfoRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取徽章详情接口
     *
     * @param arg        GetMedalDetailArg
     * @param ackReceive 返回GetMedalDetailAck
     * @return 固定返回1
     */
    public int getMedalDetail(GetMedalDetailArg arg, AckCallback<GetMedalDetailAck> ackReceive) {
        // Builds a GetMedalDetailAck per call; the unread and read-state medal calls near the end
        // take no arg.
        GetMedalDetailAck ack = new GetMedalDetailAck();
        // Uses sendRequest.
        new GetMedalDetailRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 按类型获取消息详情
     *
     * @param arg        GetMessageByTypeArg
     * @param ackReceive 返回GetMessageByTypeAck
     * @return 固定返回1
     */
    public int getMessageByType(GetMessageByTypeArg arg, AckCallback<GetMessageByTypeAck> ackReceive) {
        // Also reached through sendRequest(GetMessageByTypeArg, ...).
        GetMessageByTypeAck ack = new GetMessageByTypeAck();
        // Posted with sendPostRequest.
        new GetMessageByTypeRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 获取方案详情页信息接口
     *
     * @param arg        GetModelHomePageDetailArg
     * @param ackReceive 返回GetModelHomePageDetailAck
     * @return 固定返回1
     */
    public int getModelHomePageDetail(GetModelHomePageDetailArg arg, AckCallback<GetModelHomePageDetailAck> ackReceive) {
        // Also reached through sendRequest(GetModelHomePageDetailArg, ...).
        GetModelHomePageDetailAck ack = new GetModelHomePageDetailAck();
        // Uses sendRequest.
        new GetModelHomePageDetailRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 按类型获取心情日记接口
     *
     * @param arg        GetMoodByTypeArg
     * @param ackReceive 返回GetMoodListAck
     * @return 固定返回1
     */
    public int getMoodByType(GetMoodByTypeArg arg, AckCallback<GetMoodListAck> ackReceive) {
        // Creates a GetMoodListAck, not a GetMoodAck. The same ack type is used by
        // getMoodListByType and getUserMoodList, so one callback type can serve all three.
        GetMoodListAck ack = new GetMoodListAck();
        // The request class is GetMoodByTypeRequest, even though the ack is the list ack.
        new GetMoodByTypeRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 按类型获取心情日记列表接口
     *
     * @param arg        GetMoodListByTypeArg
     * @param ackReceive 返回GetMoodListAck
     * @return 固定返回1
     */
    public int getMoodListByType(GetMoodListByTypeArg arg, AckCallback<GetMoodListAck> ackReceive) {
        // Reached from request(GetMoodListByTypeArg, ...) and from
        // sendRequest(GetMoodListByTypeArg, ...), so three public names end here.
        GetMoodListAck ack = new GetMoodListAck();
        // Uses sendRequest with the shared GetMoodListAck type.
        new GetMoodListByTypeRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取心情日记接口
     *
     * @param arg        GetMoodlArg
     * @param ackReceive 返回GetMoodAck
     * @return 固定返回1
     */
    public int getMood(GetMoodlArg arg, AckCallback<GetMoodAck> ackReceive) {
        // The arg type is spelled GetMoodlArg; the single-mood ack is GetMoodAck, which differs
        // from the list ack used above.
        GetMoodAck ack = new GetMoodAck();
        // Uses sendRequest; request(GetMoodlArg, ...) forwards here.
        new GetMoodRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取或更新订阅方案接口
     *
     * @param arg        GetOrUpdateSubSchemeNewArg
     * @param ackReceive 返回GetOrUpdateSubSchemeNewAck
     * @return 固定返回1
     */
    public int getOrUpdateSubSchemeNew(GetOrUpdateSubSchemeNewArg arg, AckCallback<GetOrUpdateSubSchemeNewAck> ackReceive) {
        // Combines a read and an update in one call, with the choice carried in the arg.
        GetOrUpdateSubSchemeNewAck ack = new GetOrUpdateSubSchemeNewAck();
        // Posted with sendPostRequest.
        new GetOrUpdateSubSchemeNewRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 获取方案详情接口
     *
     * @param arg        GetPlanDetailArg
     * @param ackReceive 返回GetPlanDetailAck
     * @return 固定返回1
     */
    public int getPlanDetail(GetPlanDetailArg arg, AckCallback<GetPlanDetailAck> ackReceive) {
        // Builds a GetPlanDetailAck.
        GetPlanDetailAck ack = new GetPlanDetailAck();
        // Uses sendRequest.
        new GetPlanDetailRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取测试结论接口
     *
     * @param arg        GetQuizConclusionArg
     * @param ackReceive 返回GetQuizConclusionAck
     * @return 固定返回1
     */
    public int getQuizConclusion(GetQuizConclusionArg arg, AckCallback<GetQuizConclusionAck> ackReceive) {
        // The quiz operations in this block both post, while getSubPlanListByQuiz, further on,
        // uses sendRequest.
        GetQuizConclusionAck ack = new GetQuizConclusionAck();
        // Posted with sendPostRequest.
        new GetQuizConclusionRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 重新获取测试题接口
     *
     * @param arg        GetQuizQuestionAgainArg
     * @param ackReceive 返回GetQuizQuestionAgainAck
     * @return 固定返回1
     */
    public int getQuizQuestionAgain(GetQuizQuestionAgainArg arg, AckCallback<GetQuizQuestionAgainAck> ackReceive) {
        // Builds a GetQuizQuestionAgainAck.
        GetQuizQuestionAgainAck ack = new GetQuizQuestionAgainAck();
        // Posted with sendPostRequest.
        new GetQuizQuestionAgainRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 跑步界面接口
     *
     * @param arg        GetRunningInfoArg
     * @param ackReceive 返回GetRunningInfoAck
     * @return 固定返回1
     */
    public int getRunningInfo(GetRunningInfoArg arg, AckCallback<GetRunningInfoAck> ackReceive) {
        // Also the target of request(GetRunningInfoArg, ...).
        GetRunningInfoAck ack = new GetRunningInfoAck();
        // Uses sendRequest.
        new GetRunningInfoRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取方案结论详情接口
     *
     * @param arg        GetSchemeConclusionArg
     * @param ackReceive 返回GetSchemeConclusionAck
     * @return 固定返回1
     */
    public int getSchemeConclusion(GetSchemeConclusionArg arg, AckCallback<GetSchemeConclusionAck> ackReceive) {
        // Builds a GetSchemeConclusionAck.
        GetSchemeConclusionAck ack = new GetSchemeConclusionAck();
        // Uses sendRequest.
        new GetSchemeConclusionRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 分享获取积分接口
     *
     * @param arg        GetScoreFromShareArg
     * @param ackReceive 返回GetScoreFromShareAck
     * @return 固定返回1
     */
    public int getScoreFromShare(GetScoreFromShareArg arg, AckCallback<GetScoreFromShareAck> ackReceive) {
        // Builds a GetScoreFromShareAck.
        GetScoreFromShareAck ack = new GetScoreFromShareAck();
        // Posted with sendPostRequest.
        new GetScoreFromShareRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 获取老年人方案动作接口
     *
     * @param arg        GetSeniorPlanActionsArg
     * @param ackReceive 返回GetSeniorPlanActionsAck
     * @return 固定返回1
     */
    public int getSeniorPlanActions(GetSeniorPlanActionsArg arg, AckCallback<GetSeniorPlanActionsAck> ackReceive) {
        // Starts the senior-plan read group, all of which dispatch with sendRequest;
        // request(GetSeniorPlanActionsArg, ...) forwards here.
        GetSeniorPlanActionsAck ack = new GetSeniorPlanActionsAck();
        // Uses sendRequest.
        new GetSeniorPlanActionsRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取老年人方案介绍接口
     *
     * @param arg        GetSeniorPlanIntroduceArg
     * @param ackReceive 返回GetSeniorPlanIntroduceAck
     * @return 固定返回1
     */
    public int getSeniorPlanIntroduce(GetSeniorPlanIntroduceArg arg, AckCallback<GetSeniorPlanIntroduceAck> ackReceive) {
        // Uses the ack type GetSeniorPlanIntroduceAck, but the request class is SeniorPlanRequest,
        // not a class named after the method.
        GetSeniorPlanIntroduceAck ack = new GetSeniorPlanIntroduceAck();
        // SeniorPlanRequest is started with sendRequest; request(GetSeniorPlanIntroduceArg, ...)
        // also ends here.
        new SeniorPlanRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取老年人方案列表接口
     *
     * @param arg        GetSeniorPlanListArg
     * @param ackReceive 返回GetSeniorPlanListAck
     * @return 固定返回1
     */
    public int getSeniorPlanList(GetSeniorPlanListArg arg, AckCallback<GetSeniorPlanListAck> ackReceive) {
        // Builds a GetSeniorPlanListAck; the no-argument getSeniorPlanInfo below uses a different
        // arg and ack pair.
        GetSeniorPlanListAck ack = new GetSeniorPlanListAck();
        // Uses sendRequest.
        new GetSeniorPlanListRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取老年人运动记录接口
     *
     * @param arg        GetSeniorPlanRecordsArg
     * @param ackReceive 返回GetSeniorPlanRecordsAck
     * @return 固定返回1
     */
    public int getSeniorPlanRecords(GetSeniorPlanRecordsArg arg, AckCallback<GetSeniorPlanRecordsAck> ackReceive) {
        // Reads records back, while saveSeniorPlanRecord writes them with sendPostRequest.
        GetSeniorPlanRecordsAck ack = new GetSeniorPlanRecordsAck();
        // Uses sendRequest; request(GetSeniorPlanRecordsArg, ...) forwards here.
        new GetSeniorPlanRecordsRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取个人专属老年人方案接口
     *
     * @param arg        GetSeniorPlanTopArg
     * @param ackReceive 返回GetSeniorPlanTopAck
     * @return 固定返回1
     */
    public int getSeniorPlanTop(GetSeniorPlanTopArg arg, AckCallback<GetSeniorPlanTopAck> ackReceive) {
        // Also the target of request(GetSeniorPlanTopArg, ...).
        GetSeniorPlanTopAck ack = new GetSeniorPlanTopAck();
        // Uses sendRequest.
        new GetSeniorPlanTopRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取签到天数
     *
     * @param arg        GetSignDaysArg
     * @param ackReceive 返回GetSignDaysAck
     * @return 固定返回1
     */
    public int getSignDays(GetSignDaysArg arg, AckCallback<GetSignDaysAck> ackReceive) {
        // Returns sign-in day counts. getSignStatus takes no arg and posts instead, and
        // request(GetSignDaysArg, ...) forwards here.
        GetSignDaysAck ack = new GetSignDaysAck();
        // Uses sendRequest.
        new GetSignDaysRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取历史走路记录接口
     *
     * @param arg        GetStepHistoryRecordArg
     * @param ackReceive 返回GetStepHistoryRecordAck
     * @return 固定返回1
     */
    public int getStepHistoryRecord(GetStepHistoryRecordArg arg, AckCallback<GetStepHistoryRecordAck> ackReceive) {
        // Also reached through sendRequest(GetStepHistoryRecordArg, ...).
        GetStepHistoryRecordAck ack = new GetStepHistoryRecordAck();
        // Posted with sendPostRequest, unlike getStepRank, which uses sendRequest.
        new GetStepHistoryRecordRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 获取步数排行接口
     *
     * @param arg        GetStepRankArg
     * @param ackReceive 返回GetStepRankAck
     * @return 固定返回1
     */
    public int getStepRank(GetStepRankArg arg, AckCallback<GetStepRankAck> ackReceive) {
        // Builds a GetStepRankAck.
        GetStepRankAck ack = new GetStepRankAck();
        // Uses sendRequest.
        new GetStepRankRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 根据测试结论获取方案接口
     *
     * @param arg        GetSubPlanListByQuizArg
     * @param ackReceive 返回GetSubPlanListByQuizAck
     * @return 固定返回1
     */
    public int getSubPlanListByQuiz(GetSubPlanListByQuizArg arg, AckCallback<GetSubPlanListByQuizAck> ackReceive) {
        // Builds a GetSubPlanListByQuizAck.
        GetSubPlanListByQuizAck ack = new GetSubPlanListByQuizAck();
        // Uses sendRequest.
        new GetSubPlanListByQuizRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取订阅方案接口
     *
     * @param arg        GetSubscriptionModelArg
     * @param ackReceive 返回GetSubscriptionModelAck
     * @return 固定返回1
     */
    public int getSubscriptionModel(GetSubscriptionModelArg arg, AckCallback<GetSubscriptionModelAck> ackReceive) {
        // The arg and ack are named GetSubscriptionModel, but the request class is
        // SubscriptionModelRequest.
        GetSubscriptionModelAck ack = new GetSubscriptionModelAck();
        // Uses sendRequest.
        new SubscriptionModelRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取推荐列表接口
     *
     * @param arg        GetSuggestArg
     * @param ackReceive 返回GetSuggestListAck
     * @return 固定返回1
     */
    public int getSuggest(GetSuggestArg arg, AckCallback<GetSuggestListAck> ackReceive) {
        // Takes a GetSuggestArg but builds a GetSuggestListAck, so the callback type names the
        // list ack; request(GetSuggestArg, ...) forwards here.
        GetSuggestListAck ack = new GetSuggestListAck();
        // The request class is GetSuggestListRequest.
        new GetSuggestListRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 获取用户习惯列表接口
     *
     * @param arg        GetUserHabitListArg
     * @param ackReceive 返回GetUserHabitListAck
     * @return 固定返回1
     */
    public int getUserHabitList(GetUserHabitListArg arg, AckCallback<GetUserHabitListAck> ackReceive) {
        // Also reached through sendRequest(GetUserHabitListArg, ...).
        GetUserHabitListAck ack = new GetUserHabitListAck();
        // Posted with sendPostRequest, whereas getHabits uses sendRequest.
        new GetUserHabitListRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 获取用户心情接口
     *
     * @param arg        GetUserMoodListArg
     * @param ackReceive 返回GetMoodListAck
     * @return 固定返回1
     */
    public int getUserMoodList(GetUserMoodListArg arg, AckCallback<GetMoodListAck> ackReceive) {
        // The third method that returns GetMoodListAck, so callbacks written for getMoodByType or
        // getMoodListByType fit here as well.
        GetMoodListAck ack = new GetMoodListAck();
        // GetUserMoodListRequest is started with sendRequest.
        new GetUserMoodListRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 脊柱健康首页顶部接口
     *
     * @param arg        GetVertebraHomeTopArg
     * @param ackReceive 返回GetVertebraHomeTopAck
     * @return 固定返回1
     */
    public int getVertebraHomeTop(GetVertebraHomeTopArg arg, AckCallback<GetVertebraHomeTopAck> ackReceive) {
        // Also the target of request(GetVertebraHomeTopArg, ...).
        GetVertebraHomeTopAck ack = new GetVertebraHomeTopAck();
        // Uses sendRequest.
        new GetVertebraHomeTopRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 参与或退出计划接口
     *
     * @param arg        JoinQuitPlanArg
     * @param ackReceive 返回JoinQuitPlanAck
     * @return 固定返回1
     */
    public int joinQuitPlan(JoinQuitPlanArg arg, AckCallback<JoinQuitPlanAck> ackReceive) {
        // Distinct from planStartOrQuit: a different arg, ack and request class, although both
        // dispatch with sendRequest.
        JoinQuitPlanAck ack = new JoinQuitPlanAck();
        // Uses sendRequest.
        new JoinQuitPlanRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 登录接口
     *
     * @param arg        LoginArg
     * @param ackReceive 返回LoginAck
     * @return 固定返回1
     */
    public int login(LoginArg arg, AckCallback<LoginAck> ackReceive) {
        // LoginAck is also the ack type of loginWithUserInfo, so one callback implementation can
        // handle both responses.
        LoginAck ack = new LoginAck();
        // Uses sendRequest.
        new LoginRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 媒体播放完成上报
     *
     * @param arg        MediFinishReportArg
     * @param ackReceive 返回MediaFinishReportAck
     * @return 固定返回1
     */
    public int mediFinishReport(MediFinishReportArg arg, AckCallback<MediaFinishReportAck> ackReceive) {
        // The arg type is spelled MediFinishReportArg while the ack and request use
        // MediaFinishReport; reportMediaFinish forwards here.
        MediaFinishReportAck ack = new MediaFinishReportAck();
        // Uses sendRequest.
        new MediaFinishReportRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 修改基本信息接口
     *
     * @param arg        ModBaseInfoArg
     * @param ackReceive 返回ModBaseInfoAck
     * @return 固定返回1
     */
    public int modBaseInfo(ModBaseInfoArg arg, AckCallback<ModBaseInfoAck> ackReceive) {
        // Builds a ModBaseInfoAck.
        ModBaseInfoAck ack = new ModBaseInfoAck();
        // Posted with sendPostRequest.
        new ModBaseInfoRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 获取通知消息接口
     *
     * @param arg        NoticeArg
     * @param ackReceive 返回NoticeAck
     * @return 固定返回1
     */
    public int getNotice(NoticeArg arg, AckCallback<NoticeAck> ackReceive) {
        // The method is named getNotice, but it posts like a write call; the types are NoticeArg,
        // NoticeAck and NoticeRequest.
        NoticeAck ack = new NoticeAck();
        // Posted with sendPostRequest.
        new NoticeRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 方案开始或结束接口
     *
     * @param arg        PlanStartOrQuitArg
     * @param ackReceive 返回PlanStartOrQuitAck
     * @return 固定返回1
     */
    public int planStartOrQuit(PlanStartOrQuitArg arg, AckCallback<PlanStartOrQuitAck> ackReceive) {
        // Three public names reach this method: planStartOrQuit, request(PlanStartOrQuitArg, ...)
        // and startOrQuitPlan.
        PlanStartOrQuitAck ack = new PlanStartOrQuitAck();
        // Uses sendRequest.
        new PlanStartOrQuitRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 点赞接口
     *
     * @param arg        PraiseArg
     * @param ackReceive 返回PraiseAck
     * @return 固定返回1
     */
    public int praise(PraiseArg arg, AckCallback<PraiseAck> ackReceive) {
        // Also the target of request(PraiseArg, ...).
        PraiseAck ack = new PraiseAck();
        // Posted with sendPostRequest.
        new PraiseRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 评分接口
     *
     * @param arg        RateArg
     * @param ackReceive 返回RateAck
     * @return 固定返回1
     */
    public int rate(RateArg arg, AckCallback<RateAck> ackReceive) {
        // Reached both directly and through queryRate.
        RateAck ack = new RateAck();
        // Posted with sendPostRequest.
        new RateRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 重新绑定手机接口
     *
     * @param arg        RebindPhoneArg
     * @param ackReceive 返回RebindPhoneAck
     * @return 固定返回1
     */
    public int rebindPhone(RebindPhoneArg arg, AckCallback<RebindPhoneAck> ackReceive) {
        // Builds a RebindPhoneAck; the verification-code step is the separate rebindPhoneVericode
        // method.
        RebindPhoneAck ack = new RebindPhoneAck();
        // Uses sendRequest.
        new RebindPhoneRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 重新绑定手机验证码接口
     *
     * @param arg        RebindPhoneVericodeArg
     * @param ackReceive 返回RebindPhoneVericodeAck
     * @return 固定返回1
     */
    public int rebindPhoneVericode(RebindPhoneVericodeArg arg, AckCallback<RebindPhoneVericodeAck> ackReceive) {
        // Builds a RebindPhoneVericodeAck.
        RebindPhoneVericodeAck ack = new RebindPhoneVericodeAck();
        // Uses sendRequest.
        new RebindPhoneVericodeRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 注册接口
     *
     * @param arg        RegisterArg
     * @param ackReceive 返回RegisterAck
     * @return 固定返回1
     */
    public int register(RegisterArg arg, AckCallback<RegisterAck> ackReceive) {
        // Builds a RegisterAck.
        RegisterAck ack = new RegisterAck();
        // Uses sendRequest.
        new RegisterRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 重设密码接口
     *
     * @param arg        ResetPasswordArg
     * @param ackReceive 返回ResetPasswordAck
     * @return 固定返回1
     */
    public int resetPassword(ResetPasswordArg arg, AckCallback<ResetPasswordAck> ackReceive) {
        // Builds a ResetPasswordAck.
        ResetPasswordAck ack = new ResetPasswordAck();
        // Uses sendRequest, as findPassword does.
        new ResetPasswordRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 上传活动步数接口
     *
     * @param arg        SaveActivityStepsArg
     * @param ackReceive 返回SaveActivityStepsAck
     * @return 固定返回1
     */
    public int saveActivitySteps(SaveActivityStepsArg arg, AckCallback<SaveActivityStepsAck> ackReceive) {
        // Starts a run of save calls that post; saveHeartRateRecord, saveTips and several others
        // nearby use sendRequest instead.
        SaveActivityStepsAck ack = new SaveActivityStepsAck();
        // Posted with sendPostRequest.
        new SaveActivityStepsRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存穿戴设备类型接口
     *
     * @param arg        SaveBandDeviceTypeArg
     * @param ackReceive 返回SaveBandDeviceTypeAck
     * @return 固定返回1
     */
    public int saveBandDeviceType(SaveBandDeviceTypeArg arg, AckCallback<SaveBandDeviceTypeAck> ackReceive) {
        // Builds a SaveBandDeviceTypeAck.
        SaveBandDeviceTypeAck ack = new SaveBandDeviceTypeAck();
        // Posted with sendPostRequest.
        new SaveBandDeviceTypeRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存手环步数接口
     *
     * @param arg        SaveBandStepsArg
     * @param ackReceive 返回SaveBandStepsAck
     * @return 固定返回1
     */
    public int saveBandSteps(SaveBandStepsArg arg, AckCallback<SaveBandStepsAck> ackReceive) {
        // The write side of getBandSteps.
        SaveBandStepsAck ack = new SaveBandStepsAck();
        // Posted with sendPostRequest.
        new SaveBandStepsRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存ble开关状态接口
     *
     * @param arg        SaveBleSwitchArg
     * @param ackReceive 返回SaveBleSwitchAck
     * @return 固定返回1
     */
    public int saveBleSwitch(SaveBleSwitchArg arg, AckCallback<SaveBleSwitchAck> ackReceive) {
        // Also the target of request(SaveBleSwitchArg, ...).
        SaveBleSwitchAck ack = new SaveBleSwitchAck();
        // Posted with sendPostRequest.
        new SaveBleSwitchRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存奖励接口
     *
     * @param arg        SaveBonusArg
     * @param ackReceive 返回SaveBonusAck
     * @return 固定返回1
     */
    public int saveBonus(SaveBonusArg arg, AckCallback<SaveBonusAck> ackReceive) {
        // Builds a SaveBonusAck.
        SaveBonusAck ack = new SaveBonusAck();
        // Posted with sendPostRequest.
        new SaveBonusRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存设备标识接口
     *
     * @param arg        SaveChannelIdArg
     * @param ackReceive 返回SaveChannelIdAck
     * @return 固定返回1
     */
    public int saveChannelId(SaveChannelIdArg arg, AckCallback<SaveChannelIdAck> ackReceive) {
        // Also reached through sendRequest(SaveChannelIdArg, ...).
        SaveChannelIdAck ack = new SaveChannelIdAck();
        // Posted with sendPostRequest.
        new SaveChannelIdRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存习惯闹钟接口
     *
     * @param arg        SaveHabitAlarmArg
     * @param ackReceive 返回SaveHabitAlarmAck
     * @return 固定返回1
     */
    public int saveHabitAlarm(SaveHabitAlarmArg arg, AckCallback<SaveHabitAlarmAck> ackReceive) {
        // Saves one habit alarm; updateHabitAlarm modifies one, and saveHabitWithAlarms sends a
        // habit together with its alarms.
        SaveHabitAlarmAck ack = new SaveHabitAlarmAck();
        // Posted with sendPostRequest.
        new SaveHabitAlarmRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存习惯及闹钟接口
     *
     * @param arg        SaveHabitWithAlarmsArg
     * @param ackReceive 返回SaveHabitWithAlarmsAck
     * @return 固定返回1
     */
    public int saveHabitWithAlarms(SaveHabitWithAlarmsArg arg, AckCallback<SaveHabitWithAlarmsAck> ackReceive) {
        // Also the target of request(SaveHabitWithAlarmsArg, ...).
        SaveHabitWithAlarmsAck ack = new SaveHabitWithAlarmsAck();
        // Posted with sendPostRequest.
        new SaveHabitWithAlarmsRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存健康日记接口
     *
     * @param arg        SaveHealthDiaryArg
     * @param ackReceive 返回SaveHealthDiaryAck
     * @return 固定返回1
     */
    public int saveHealthDiary(SaveHealthDiaryArg arg, AckCallback<SaveHealthDiaryAck> ackReceive) {
        // Also the target of request(SaveHealthDiaryArg, ...).
        SaveHealthDiaryAck ack = new SaveHealthDiaryAck();
        // Posted with sendPostRequest.
        new SaveHealthDiaryRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存心率接口
     *
     * @param arg        SaveHeartRateRecordArg
     * @param ackReceive 返回SaveHeartRateRecordAck
     * @return 固定返回1
     */
    public int saveHeartRateRecord(SaveHeartRateRecordArg arg, AckCallback<SaveHeartRateRecordAck> ackReceive) {
        // Among the heart-rate save calls, only this one uses sendRequest; saveMaxHeartRate and
        // saveRestHeartRate post.
        SaveHeartRateRecordAck ack = new SaveHeartRateRecordAck();
        // Uses sendRequest.
        new SaveHeartRateRecordRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 保存最大心率
     *
     * @param arg        SaveMaxHeartRateArg
     * @param ackReceive 返回SaveMaxHeartRateAck
     * @return 固定返回1
     */
    public int saveMaxHeartRate(SaveMaxHeartRateArg arg, AckCallback<SaveMaxHeartRateAck> ackReceive) {
        // Builds a SaveMaxHeartRateAck.
        SaveMaxHeartRateAck ack = new SaveMaxHeartRateAck();
        // Posted with sendPostRequest.
        new SaveMaxHeartRateRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存饮食接口
     *
     * @param arg        SaveMealInfoArg
     * @param ackReceive 返回SaveMealInfoAck
     * @return 固定返回1
     */
    public int saveMealInfo(SaveMealInfoArg arg, AckCallback<SaveMealInfoAck> ackReceive) {
        // Also the target of request(SaveMealInfoArg, ...).
        SaveMealInfoAck ack = new SaveMealInfoAck();
        // Posted with sendPostRequest.
        new SaveMealInfoRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存评论接口
     *
     * @param arg        SaveMomentCommentArg
     * @param ackReceive 返回SaveMomentCommentAck
     * @return 固定返回1
     */
    public int saveMomentComment(SaveMomentCommentArg arg, AckCallback<SaveMomentCommentAck> ackReceive) {
        // Also the target of request(SaveMomentCommentArg, ...).
        SaveMomentCommentAck ack = new SaveMomentCommentAck();
        // Posted with sendPostRequest.
        new SaveMomentCommentRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存话题接口
     *
     * @param arg        SaveMomentsArg
     * @param ackReceive 返回SaveMomentsAck
     * @return 固定返回1
     */
    public int saveMoments(SaveMomentsArg arg, AckCallback<SaveMomentsAck> ackReceive) {
        // Creates moments; updateMoment edits them and deleteWeibo removes them, and all three
        // post.
        SaveMomentsAck ack = new SaveMomentsAck();
        // Posted with sendPostRequest.
        new SaveMomentsRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存推送开关
     *
     * @param arg        SavePushSwitchArg
     * @param ackReceive 返回SavePushSwitchAck
     * @return 固定返回1
     */
    public int savePushSwitch(SavePushSwitchArg arg, AckCallback<SavePushSwitchAck> ackReceive) {
        // Builds a SavePushSwitchAck.
        SavePushSwitchAck ack = new SavePushSwitchAck();
        // Posted with sendPostRequest.
        new SavePushSwitchRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 保存静息心率
     *
     * @param arg        SaveRestHeartRateArg
     * @param ackReceive 返回SaveRestHeartRateAck
     * @return 固定返回1
     */
    public int saveRestHeartRate(SaveRestHeartRateArg arg, AckCallback<SaveRestHeartRateAck> ackReceive) {
        // Builds a SaveRestHeartRateAck.
        SaveRestHeartRateAck ack = new SaveRestHeartRateAck();
        // Posted with sendPostRequest.
        new SaveRestHeartRateRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 老年人方案提交运动记录接口
     *
     * @param arg        SaveSeniorPlanRecordArg
     * @param ackReceive 返回SaveSeniorPlanRecordAck
     * @return 固定返回1
     */
    public int saveSeniorPlanRecord(SaveSeniorPlanRecordArg arg, AckCallback<SaveSeniorPlanRecordAck> ackReceive) {
        // Also the target of request(SaveSeniorPlanRecordArg, ...).
        SaveSeniorPlanRecordAck ack = new SaveSeniorPlanRecordAck();
        // Posted with sendPostRequest.
        new SaveSeniorPlanRecordRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 上传意见和建议接口
     *
     * @param arg        SaveTipsArg
     * @param ackReceive 返回SaveTipsAck
     * @return 固定返回1
     */
    public int saveTips(SaveTipsArg arg, AckCallback<SaveTipsAck> ackReceive) {
        // Builds a SaveTipsAck.
        SaveTipsAck ack = new SaveTipsAck();
        // Uses sendRequest, unlike most other save calls.
        new SaveTipsRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 敏感词检测接口
     *
     * @param arg        SensitiveWordsArg
     * @param ackReceive 返回SensitiveWordsAck
     * @return 固定返回1
     */
    public int checkSensitiveWords(SensitiveWordsArg arg, AckCallback<SensitiveWordsAck> ackReceive) {
        // Reached both directly and through querySensitiveWords.
        SensitiveWordsAck ack = new SensitiveWordsAck();
        // Uses sendRequest.
        new SensitiveWordsRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 设置消息已读接口
     *
     * @param arg        SetMessageReadArg
     * @param ackReceive 返回SetMessageReadAck
     * @return 固定返回1
     */
    public int setMessageRead(SetMessageReadArg arg, AckCallback<SetMessageReadAck> ackReceive) {
        // Builds a SetMessageReadAck; getMessageCount, below, takes no arg.
        SetMessageReadAck ack = new SetMessageReadAck();
        // Posted with sendPostRequest.
        new SetMessageReadRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 签到接口
     *
     * @param arg        SignArg
     * @param ackReceive 返回SignAck
     * @return 固定返回1
     */
    public int sign(SignArg arg, AckCallback<SignAck> ackReceive) {
        // Posts a sign-in; getSignDays and getSignStatus read its effects through separate
        // requests.
        SignAck ack = new SignAck();
        // Posted with sendPostRequest.
        new SignRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 签到习惯接口
     *
     * @param arg        SignHabitArg
     * @param ackReceive 返回SignHabitAck
     * @return 固定返回1
     */
    public int signHabit(SignHabitArg arg, AckCallback<SignHabitAck> ackReceive) {
        // Paired with unSignHabit, and both use sendRequest; request(SignHabitArg, ...) forwards
        // here.
        SignHabitAck ack = new SignHabitAck();
        // Uses sendRequest.
        new SignHabitRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * Sudou接口
     *
     * @param arg        SudouArg
     * @param ackReceive 返回SudouAck
     * @return 固定返回1
     */
    public int sudou(SudouArg arg, AckCallback<SudouAck> ackReceive) {
        // Builds a SudouAck for SudouRequest.
        SudouAck ack = new SudouAck();
        // Uses sendRequest.
        new SudouRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 取消签到习惯接口
     *
     * @param arg        UnSignHabitArg
     * @param ackReceive 返回UnSignHabitAck
     * @return 固定返回1
     */
    public int unSignHabit(UnSignHabitArg arg, AckCallback<UnSignHabitAck> ackReceive) {
        // Also the target of request(UnSignHabitArg, ...).
        UnSignHabitAck ack = new UnSignHabitAck();
        // Uses sendRequest.
        new UnSignHabitRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 解锁方案阶段接口
     *
     * @param arg        UnlockSchemeStageArg
     * @param ackReceive 返回UnlockSchemeStageAck
     * @return 固定返回1
     */
    public int unlockSchemeStage(UnlockSchemeStageArg arg, AckCallback<UnlockSchemeStageAck> ackReceive) {
        // Builds an UnlockSchemeStageAck.
        UnlockSchemeStageAck ack = new UnlockSchemeStageAck();
        // Posted with sendPostRequest.
        new UnlockSchemeStageRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 修改习惯闹钟接口
     *
     * @param arg        UpdateHabitAlarmArg
     * @param ackReceive 返回UpdateHabitAlarmAck
     * @return 固定返回1
     */
    public int updateHabitAlarm(UpdateHabitAlarmArg arg, AckCallback<UpdateHabitAlarmAck> ackReceive) {
        // Also the target of request(UpdateHabitAlarmArg, ...).
        UpdateHabitAlarmAck ack = new UpdateHabitAlarmAck();
        // Posted with sendPostRequest.
        new UpdateHabitAlarmRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 修改媒体闹钟接口
     *
     * @param arg        UpdateMediaAlarmArg
     * @param ackReceive 返回UpdateMediaAlarmAck
     * @return 固定返回1
     */
    public int updateMediaAlarm(UpdateMediaAlarmArg arg, AckCallback<UpdateMediaAlarmAck> ackReceive) {
        // Unlike updateHabitAlarm, this alarm update dispatches with sendRequest.
        UpdateMediaAlarmAck ack = new UpdateMediaAlarmAck();
        // Uses sendRequest.
        new UpdateMediaAlarmRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 修改话题接口
     *
     * @param arg        UpdateMomentArg
     * @param ackReceive 返回UpdateMomentAck
     * @return 固定返回1
     */
    public int updateMoment(UpdateMomentArg arg, AckCallback<UpdateMomentAck> ackReceive) {
        // Builds an UpdateMomentAck.
        UpdateMomentAck ack = new UpdateMomentAck();
        // Posted with sendPostRequest.
        new UpdateMomentRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 上传图片接口
     *
     * @param arg        UploadImageArg
     * @param ackReceive 返回UploadImageAck
     * @return 固定返回1
     */
    public int uploadImage(UploadImageArg arg, AckCallback<UploadImageAck> ackReceive) {
        // The only method that uses sendPostFileRequest; request(UploadImageArg, ...) forwards
        // here.
        UploadImageAck ack = new UploadImageAck();
        // Dispatching through sendPostRequest instead would bypass the file send path that
        // UploadImageRequest provides.
        new UploadImageRequest(this, arg, ack, ackReceive).sendPostFileRequest();


        return 1;

    }

    /**
     * 验证接口
     *
     * @param arg        VerifyArg
     * @param ackReceive 返回VerifyAck
     * @return 固定返回1
     */
    public int verify(VerifyArg arg, AckCallback<VerifyAck> ackReceive) {
        // Builds a VerifyAck; verifySms is a separate operation with its own types.
        VerifyAck ack = new VerifyAck();
        // Uses sendRequest.
        new VerifyRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 验证短信验证码接口
     *
     * @param arg        VerifySMSArg
     * @param ackReceive 返回VerifySMSAck
     * @return 固定返回1
     */
    public int verifySms(VerifySMSArg arg, AckCallback<VerifySMSAck> ackReceive) {
        // Also reached through verifySMS, which differs from this name only by the capitalization
        // of SMS.
        VerifySMSAck ack = new VerifySMSAck();
        // Posted with sendPostRequest.
        new VerifySMSRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 插入完成时间接口
     *
     * @param arg        insertCompletionTimeArg
     * @param ackReceive 返回InsertCompletionTimeAck
     * @return 固定返回1
     */
    public int insertCompletionTime(insertCompletionTimeArg arg, AckCallback<InsertCompletionTimeAck> ackReceive) {
        // The arg type begins in lower case (insertCompletionTimeArg), while the ack
        // InsertCompletionTimeAck does not.
        InsertCompletionTimeAck ack = new InsertCompletionTimeAck();
        // Uses sendRequest, whereas insertSportRecord posts.
        new InsertCompletionTimeRequest(this, arg, ack, ackReceive).sendRequest();


        return 1;

    }

    /**
     * 插入运动记录接口
     *
     * @param arg        insertSportRecordArg
     * @param ackReceive 返回insertSportRecordAck
     * @return 固定返回1
     */
    public int insertSportRecord(insertSportRecordArg arg, AckCallback<insertSportRecordAck> ackReceive) {
        // Both the arg and the ack type here begin in lower case, and the request class
        // InsertSportRecordRequest does not.
        insertSportRecordAck ack = new insertSportRecordAck();
        // Posted with sendPostRequest.
        new InsertSportRecordRequest(this, arg, ack, ackReceive).sendPostRequest();


        return 1;

    }

    /**
     * 获取用户信息接口
     *
     * @param ackReceive 返回LoginAck
     * @return 固定返回1
     */
    public int loginWithUserInfo(AckCallback<LoginAck> ackReceive) {

        // The arg comes from UserInfoArg's no-argument constructor, so the caller cannot supply
        // any field of it; whatever the request needs must come from that constructor or from
        // UserInfoRequest.
        UserInfoArg arg = new UserInfoArg();
        // Reuses LoginAck as the response type, so the callback gets the same shape as login's.
        LoginAck ack = new LoginAck();
        // Posted with sendPostRequest; queryUserInfo forwards here.
        new UserInfoRequest(this, arg, ack, ackReceive).sendPostRequest();


        // Returns 1 as soon as the request is started.
        return 1;
    }

    /**
     * 查询未读消息数接口
     *
     * @param ackReceive 返回GetMessageCountAck
     * @return 固定返回1
     */
    public int getMessageCount(AckCallback<GetMessageCountAck> ackReceive) {
        // Like the other no-argument methods, this one builds its own arg, so repeated calls send
        // the same request content.
        GetMessageCountArg arg = new GetMessageCountArg();
        // Builds a GetMessageCountAck.
        GetMessageCountAck ack = new GetMessageCountAck();
        // Posted with sendPostRequest; getUnreadCount forwards here.
        new GetMessageCountRequest(this, arg, ack, ackReceive).sendPostRequest();

        // Returns 1 whatever the count turns out to be; the count reaches the caller only in the
        // ack passed to ackReceive.
        return 1;
    }

    /**
     * 签到状态接口
     *
     * @param ackReceive 返回GetSignStatusAck
     * @return 固定返回1
     */
    public int getSignStatus(AckCallback<GetSignStatusAck> ackReceive) {
        // Here the ack is constructed before the arg, the reverse of the neighbouring no-argument
        // methods.
        GetSignStatusAck ack = new GetSignStatusAck();
        // Built with the no-argument constructor; the caller supplies nothing.
        GetSignStatusArg arg = new GetSignStatusArg();
        // Posted with sendPostRequest, while getSignDays uses sendRequest.
        new GetSignStatusRequest(this, arg, ack, ackReceive).sendPostRequest();
        // Returns 1 regardless of the sign status.
        return 1;
    }

    /**
     * 获得老年人方案提示状态
     *
     * @param ackReceive 返回SeniorPlanInfoAck
     * @return 固定返回1
     */
    public int getSeniorPlanInfo(AckCallback<SeniorPlanInfoAck> ackReceive) {
        // The arg type is SeniorPlanListInfoArg while the ack is SeniorPlanInfoAck, and neither is
        // the pair used by getSeniorPlanList.
        SeniorPlanListInfoArg arg = new SeniorPlanListInfoArg();
        // Builds a SeniorPlanInfoAck.
        SeniorPlanInfoAck ack = new SeniorPlanInfoAck();
        // Uses sendRequest.
        new SeniorPlanInfoRequest(this, arg, ack, ackReceive).sendRequest();
        // Returns 1.
        return 1;
    }


    /**
     * 获取首页弹窗活动数据
     */
    public int getPopupActivity(AckCallback<GetPopupActivityAck> ackReceive) {
        // Builds the arg itself with the no-argument constructor, so nothing about the popup query
        // can be chosen by the caller.
        GetPopupActivityArg getPopupActivityArg = new GetPopupActivityArg();
        // Builds a GetPopupActivityAck.
        GetPopupActivityAck getPopupActivityAck = new GetPopupActivityAck();
        // Uses sendRequest.
        new GetPopupActivityRequest(this, getPopupActivityArg, getPopupActivityAck, ackReceive).sendRequest();
        // Returns 1.
        return 1;
    }

    /**
     * 获取参与的方案列表
     */
    public int getUserPlanList(AckCallback<UserPlanListAck> ackReceive) {
        // Builds its own UserPlanListArg; compare getAllPlan, which asks for every plan instead of
        // the ones the user takes part in.
        UserPlanListArg userPlanListArg = new UserPlanListArg();
        // Builds a UserPlanListAck.
        UserPlanListAck userPlanListAck = new UserPlanListAck();
        // Uses sendRequest.
        new UserPlanListRequest(this, userPlanListArg, userPlanListAck, ackReceive).sendRequest();
        // Returns 1.
        return 1;
    }

    /**
     * 获取全部方案列表
     */
    public int getAllPlan(AckCallback<GetAllPlanAck> ackReceive) {
        // Builds its own GetAllPlanArg; compare getListModel, which takes a caller-built arg.
        GetAllPlanArg getAllPlanArg = new GetAllPlanArg();
        // Builds a GetAllPlanAck.
        GetAllPlanAck getAllPlanAck = new GetAllPlanAck();
        // Uses sendRequest.
        new GetAllPlanRequest(this, getAllPlanArg, getAllPlanAck, ackReceive).sendRequest();
        // Returns 1.
        return 1;
    }

    /**
     * 获取未读徽章
     */
    public int getUnReadMedals(AckCallback<GetUnReadMedalsAck> ackReceive) {
        // Builds its own arg, so the request content does not change between calls;
        // getUnreadMedals forwards here.
        GetUnReadMedalsArg getUnReadMedalsArg = new GetUnReadMedalsArg();
        // Builds a GetUnReadMedalsAck.
        GetUnReadMedalsAck getUnReadMedalsAck = new GetUnReadMedalsAck();
        // Uses sendRequest.
        new GetUnReadMedalsRequest(this, getUnReadMedalsArg, getUnReadMedalsAck, ackReceive).sendRequest();
        // Returns 1.
        return 1;
    }

    /**
     * 设置徽章已读
     */
    public int setMedalsReaded(AckCallback<SetMedalsReadedAck> ackReceive) {
        // No caller arg is taken, so this method cannot choose which medals are marked;
        // setMedalsRead forwards here.
        SetMedalsReadedArg setMedalsReadedArg = new SetMedalsReadedArg();
        // Builds a SetMedalsReadedAck.
        SetMedalsReadedAck setMedalsReadedAck = new SetMedalsReadedAck();
        // Uses sendRequest.
        new SetMedalsReadedRequest(this, setMedalsReadedArg, setMedalsReadedAck, ackReceive).sendRequest();
        // Returns 1.
        return 1;
    }

    // Names the screens call, each handed to the facade method that sends the same arg.

    public int request(BindOrUnBindBandArg arg, AckCallback<BindOrUnBindBandAck> ackReceive) {
        // Chosen at compile time by the static type of arg; a call with an untyped null arg does
        // not compile because several request overloads match.
        return bindOrUnBindBand(arg, ackReceive);
    }

    /**
     * Forwards unchanged, so it sends exactly what deleteWeibo sends.
     */
    public int request(DelWeiboArg arg, AckCallback<DelWeiboAck> ackReceive) {
        return deleteWeibo(arg, ackReceive);
    }

    /**
     * Forwards to deleteComment.
     */
    public int request(DeleteCommentArg arg, AckCallback<DeleteCommentAck> ackReceive) {
        return deleteComment(arg, ackReceive);
    }

    /**
     * Forwards to getBandSteps.
     */
    public int request(GetBandStepsArg arg, AckCallback<GetBandStepsAck> ackReceive) {
        return getBandSteps(arg, ackReceive);
    }

    /**
     * Forwards to getCommentList.
     */
    public int request(GetCommentListArg arg, AckCallback<GetCommentListAck> ackReceive) {
        return getCommentList(arg, ackReceive);
    }

    /**
     * Forwards to getDiaryInfo.
     */
    public int request(GetDiaryInfoArg arg, AckCallback<GetDiaryInfoAck> ackReceive) {
        return getDiaryInfo(arg, ackReceive);
    }

    /**
     * Forwards to getExercise.
     */
    public int request(GetExerciseArg arg, AckCallback<GetExerciseAck> ackReceive) {
        return getExercise(arg, ackReceive);
    }

    /**
     * Forwards to getLikeUserList.
     */
    public int request(GetLikeUserListArg arg, AckCallback<GetLikeUserListAck> ackReceive) {
        return getLikeUserList(arg, ackReceive);
    }

    /**
     * Forwards to getMealsInfo.
     */
    public int request(GetMealsInfoArg arg, AckCallback<GetMealsInfoAck> ackReceive) {
        return getMealsInfo(arg, ackReceive);
    }

    /**
     * Forwards to getMoodListByType; the overload sendRequest(GetMoodListByTypeArg, ...) below
     * reaches the same method.
     */
    public int request(GetMoodListByTypeArg arg, AckCallback<GetMoodListAck> ackReceive) {
        return getMoodListByType(arg, ackReceive);
    }

    /**
     * Forwards to getMood, which returns GetMoodAck, not the list ack.
     */
    public int request(GetMoodlArg arg, AckCallback<GetMoodAck> ackReceive) {
        return getMood(arg, ackReceive);
    }

    /**
     * Forwards to getRunningInfo.
     */
    public int request(GetRunningInfoArg arg, AckCallback<GetRunningInfoAck> ackReceive) {
        return getRunningInfo(arg, ackReceive);
    }

    /**
     * Forwards to getSeniorPlanActions.
     */
    public int request(GetSeniorPlanActionsArg arg, AckCallback<GetSeniorPlanActionsAck> ackReceive) {
        return getSeniorPlanActions(arg, ackReceive);
    }

    /**
     * Forwards to getSeniorPlanIntroduce, which builds a SeniorPlanRequest.
     */
    public int request(GetSeniorPlanIntroduceArg arg, AckCallback<GetSeniorPlanIntroduceAck> ackReceive) {
        return getSeniorPlanIntroduce(arg, ackReceive);
    }

    /**
     * Forwards to getSeniorPlanRecords.
     */
    public int request(GetSeniorPlanRecordsArg arg, AckCallback<GetSeniorPlanRecordsAck> ackReceive) {
        return getSeniorPlanRecords(arg, ackReceive);
    }

    /**
     * Forwards to getSeniorPlanTop.
     */
    public int request(GetSeniorPlanTopArg arg, AckCallback<GetSeniorPlanTopAck> ackReceive) {
        return getSeniorPlanTop(arg, ackReceive);
    }

    /**
     * Forwards to getSignDays.
     */
    public int request(GetSignDaysArg arg, AckCallback<GetSignDaysAck> ackReceive) {
        return getSignDays(arg, ackReceive);
    }

    /**
     * Forwards to getSuggest, whose callback receives a GetSuggestListAck.
     */
    public int request(GetSuggestArg arg, AckCallback<GetSuggestListAck> ackReceive) {
        return getSuggest(arg, ackReceive);
    }

    /**
     * Forwards to getVertebraHomeTop.
     */
    public int request(GetVertebraHomeTopArg arg, AckCallback<GetVertebraHomeTopAck> ackReceive) {
        return getVertebraHomeTop(arg, ackReceive);
    }

    /**
     * Forwards to planStartOrQuit, as startOrQuitPlan also does.
     */
    public int request(PlanStartOrQuitArg arg, AckCallback<PlanStartOrQuitAck> ackReceive) {
        return planStartOrQuit(arg, ackReceive);
    }

    /**
     * Forwards to praise.
     */
    public int request(PraiseArg arg, AckCallback<PraiseAck> ackReceive) {
        return praise(arg, ackReceive);
    }

    /**
     * Forwards to saveBleSwitch.
     */
    public int request(SaveBleSwitchArg arg, AckCallback<SaveBleSwitchAck> ackReceive) {
        return saveBleSwitch(arg, ackReceive);
    }

    /**
     * Forwards to saveHabitWithAlarms.
     */
    public int request(SaveHabitWithAlarmsArg arg, AckCallback<SaveHabitWithAlarmsAck> ackReceive) {
        return saveHabitWithAlarms(arg, ackReceive);
    }

    /**
     * Forwards to saveHealthDiary.
     */
    public int request(SaveHealthDiaryArg arg, AckCallback<SaveHealthDiaryAck> ackReceive) {
        return saveHealthDiary(arg, ackReceive);
    }

    /**
     * Forwards to saveMealInfo.
     */
    public int request(SaveMealInfoArg arg, AckCallback<SaveMealInfoAck> ackReceive) {
        return saveMealInfo(arg, ackReceive);
    }

    /**
     * Forwards to saveMomentComment.
     */
    public int request(SaveMomentCommentArg arg, AckCallback<SaveMomentCommentAck> ackReceive) {
        return saveMomentComment(arg, ackReceive);
    }

    /**
     * Forwards to saveSeniorPlanRecord.
     */
    public int request(SaveSeniorPlanRecordArg arg, AckCallback<SaveSeniorPlanRecordAck> ackReceive) {
        return saveSeniorPlanRecord(arg, ackReceive);
    }

    /**
     * Forwards to signHabit.
     */
    public int request(SignHabitArg arg, AckCallback<SignHabitAck> ackReceive) {
        return signHabit(arg, ackReceive);
    }

    /**
     * Forwards to unSignHabit.
     */
    public int request(UnSignHabitArg arg, AckCallback<UnSignHabitAck> ackReceive) {
        return unSignHabit(arg, ackReceive);
    }

    /**
     * Forwards to updateHabitAlarm.
     */
    public int request(UpdateHabitAlarmArg arg, AckCallback<UpdateHabitAlarmAck> ackReceive) {
        return updateHabitAlarm(arg, ackReceive);
    }

    /**
     * Forwards to uploadImage, so this overload also sends through sendPostFileRequest.
     */
    public int request(UploadImageArg arg, AckCallback<UploadImageAck> ackReceive) {
        return uploadImage(arg, ackReceive);
    }

    /**
     * The sendRequest overloads here only forward, like the request overloads above; this one goes
     * to getLoadHabitPage.
     */
    public int sendRequest(GetLoadHabitPageArg arg, AckCallback<GetLoadHabitPageAck> ackReceive) {
        return getLoadHabitPage(arg, ackReceive);
    }

    /**
     * Forwards to getMessageByType.
     */
    public int sendRequest(GetMessageByTypeArg arg, AckCallback<GetMessageByTypeAck> ackReceive) {
        return getMessageByType(arg, ackReceive);
    }

    /**
     * Forwards to getModelHomePageDetail.
     */
    public int sendRequest(GetModelHomePageDetailArg arg, AckCallback<GetModelHomePageDetailAck> ackReceive) {
        return getModelHomePageDetail(arg, ackReceive);
    }

    /**
     * Forwards to getMoodListByType.
     */
    public int sendRequest(GetMoodListByTypeArg arg, AckCallback<GetMoodListAck> ackReceive) {
        return getMoodListByType(arg, ackReceive);
    }

    /**
     * Forwards to getStepHistoryRecord.
     */
    public int sendRequest(GetStepHistoryRecordArg arg, AckCallback<GetStepHistoryRecordAck> ackReceive) {
        return getStepHistoryRecord(arg, ackReceive);
    }

    /**
     * Forwards to getUserHabitList.
     */
    public int sendRequest(GetUserHabitListArg arg, AckCallback<GetUserHabitListAck> ackReceive) {
        return getUserHabitList(arg, ackReceive);
    }

    /**
     * Forwards to saveChannelId.
     */
    public int sendRequest(SaveChannelIdArg arg, AckCallback<SaveChannelIdAck> ackReceive) {
        return saveChannelId(arg, ackReceive);
    }

    /**
     * Forwards to rate.
     */
    public int queryRate(RateArg arg, AckCallback<RateAck> ackReceive) {
        return rate(arg, ackReceive);
    }

    /**
     * Forwards to verifySms.
     */
    public int verifySMS(VerifySMSArg arg, AckCallback<VerifySMSAck> ackReceive) {
        return verifySms(arg, ackReceive);
    }

    /**
     * Forwards to bindUserInvitCode.
     */
    public int bindUserInviteCode(BindUserInvitCodeArg arg, AckCallback<BindUserInvitCodeAck> ackReceive) {
        return bindUserInvitCode(arg, ackReceive);
    }

    /**
     * Forwards to planStartOrQuit.
     */
    public int startOrQuitPlan(PlanStartOrQuitArg arg, AckCallback<PlanStartOrQuitAck> ackReceive) {
        return planStartOrQuit(arg, ackReceive);
    }

    /**
     * Forwards to mediFinishReport.
     */
    public int reportMediaFinish(MediFinishReportArg arg, AckCallback<MediaFinishReportAck> ackReceive) {
        return mediFinishReport(arg, ackReceive);
    }

    /**
     * Forwards to getDeleteHabitHistory, which sends a GetDeleteHabitHistoryRequest rather than
     * the DeleteHabitRequest that deleteHabit sends.
     */
    public int deleteHabitHistory(GetDeleteHabitHistoryArg arg, AckCallback<GetDeleteHabitHistoryAck> ackReceive) {
        return getDeleteHabitHistory(arg, ackReceive);
    }

    /**
     * Forwards to checkSensitiveWords.
     */
    public int querySensitiveWords(SensitiveWordsArg arg, AckCallback<SensitiveWordsAck> ackReceive) {
        return checkSensitiveWords(arg, ackReceive);
    }

    /**
     * Forwards to loginWithUserInfo, so the callback receives a LoginAck.
     */
    public int queryUserInfo(AckCallback<LoginAck> ackReceive) {
        return loginWithUserInfo(ackReceive);
    }

    /**
     * Forwards to getMessageCount.
     */
    public int getUnreadCount(AckCallback<GetMessageCountAck> ackReceive) {
        return getMessageCount(ackReceive);
    }

    /**
     * Forwards to getUnReadMedals; the two names differ only in capitalization.
     */
    public int getUnreadMedals(AckCallback<GetUnReadMedalsAck> ackReceive) {
        return getUnReadMedals(ackReceive);
    }

    /**
     * Forwards to setMedalsReaded.
     */
    public int setMedalsRead(AckCallback<SetMedalsReadedAck> ackReceive) {
        return setMedalsReaded(ackReceive);
    }
}
