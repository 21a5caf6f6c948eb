/*
 * Holds one lazily built, process-wide list of PageInfo records, one for each fragment screen
 * listed. getInstance creates the single AppPageConfig on its first call, the private constructor
 * fills the list in a fixed order, and getPages hands out that same list. Each record pairs a name
 * with a fully qualified fragment class name, a JSON parameter string, CoreAnim.slide and -1.
 */
package com.xuexiang.xpage;

import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xpage.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class AppPageConfig {
    /**
     * Created on the first getInstance call and then kept; no method here clears or replaces it.
     */
    private static AppPageConfig instance;
    /**
     * Filled once in the constructor with 85 entries in source order; nothing in this class adds
     * to it or removes from it afterwards.
     */
    private List<PageInfo> pages;

    public static AppPageConfig getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, made under the
        // lock, stops two threads that both saw null from each building its own list.
        if (instance == null) {
            synchronized (AppPageConfig.class) {
                if (instance == null) {
                    instance = new AppPageConfig();
                }
            }
        }
        return instance;
    }

    private AppPageConfig() {
        // Every entry below passes CoreAnim.slide and -1 as its last two arguments, and every
        // entry except the first passes the same parameter JSON. A new page can copy any later
        // line and change only the name and the class string.
        pages = new ArrayList<>();

        // The class name is a plain string that the compiler does not check, so moving or renaming
        // a fragment class means editing its string here by hand. This first entry is the only one
        // whose JSON has a non-empty key; its value is empty.
        pages.add(new PageInfo("XPageWebViewFragment", "com.melrivex.zgsc.base.webview.XPageWebViewFragment", "{\"com.xuexiang.xuidemo.base.webview.key_url\":\"\"}", CoreAnim.slide, -1));
        // From here on the name is either the screen's Chinese title or, for a few entries, the
        // simple class name itself, such as ChatFragment and RecordDetailFragment further down.
        pages.add(new PageInfo("视频选择", "com.melrivex.zgsc.chat.ui.ImageGridFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        // The entries follow their class strings in case-insensitive alphabetical order, so the
        // button, chat, consulting, igcontrol, msg, remoteconsultation, seedlingSelection and
        // userinfo packages each sit together. Keeping that order makes it easy to find where a
        // new entry belongs, but nothing in this class depends on it.
        pages.add(new PageInfo("当前渔事", "com.melrivex.zgsc.fragment.button.CurFishInfoFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("首页", "com.melrivex.zgsc.fragment.button.HomeFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("智能管理", "com.melrivex.zgsc.fragment.button.IntelligantControlFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("水产杂志", "com.melrivex.zgsc.fragment.button.MagazineFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("市场行情", "com.melrivex.zgsc.fragment.button.MarketConditionsFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("远程会诊", "com.melrivex.zgsc.fragment.button.RemoteConsultationFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        // Four entries for classes directly in the chat package, plus ChatCustomFragment2 from its
        // custom subpackage.
        pages.add(new PageInfo("ChatFragment", "com.melrivex.zgsc.fragment.chat.ChatFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("举报提交", "com.melrivex.zgsc.fragment.chat.ChatReportCommitFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("举报界面", "com.melrivex.zgsc.fragment.chat.ChatReportFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("自定义聊天界面", "com.melrivex.zgsc.fragment.chat.custom.ChatCustomFragment2", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("聊天室", "com.melrivex.zgsc.fragment.chat.EaseChatFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        // ComCenterFragmet and CommonNewsFragment sit directly in the fragment package, so the
        // sort places them between the chat and consulting entries.
        pages.add(new PageInfo("交流中心", "com.melrivex.zgsc.fragment.ComCenterFragmet", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("资讯模板", "com.melrivex.zgsc.fragment.CommonNewsFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("文章详情", "com.melrivex.zgsc.fragment.consulting.ConsultDetailFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("水产资讯", "com.melrivex.zgsc.fragment.consulting.ConsultFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("病害预警详情页", "com.melrivex.zgsc.fragment.diseaseWarning.DiseaseWarningDetailFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("病害预警", "com.melrivex.zgsc.fragment.diseaseWarning.DiseaseWarningFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        // Six igcontrol screens, from DtuDataFragment to RemoteControlFragment.
        pages.add(new PageInfo("水质监控", "com.melrivex.zgsc.fragment.igcontrol.DtuDataFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("历史数据", "com.melrivex.zgsc.fragment.igcontrol.DtuDataHistoryFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("选择监控设置", "com.melrivex.zgsc.fragment.igcontrol.EnvMonitoringFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("智能控制编辑页面", "com.melrivex.zgsc.fragment.igcontrol.IgcEditFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("智能控制页", "com.melrivex.zgsc.fragment.igcontrol.IgControlTabFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("选择控制设备", "com.melrivex.zgsc.fragment.igcontrol.RemoteControlFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("MineLikesFragment", "com.melrivex.zgsc.fragment.likes.MineLikesFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("登陆", "com.melrivex.zgsc.fragment.LoginFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("杂志列表", "com.melrivex.zgsc.fragment.magazine.MagazineArticleListFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        // Separate from the button package's MarketConditionsFragment; the two class strings
        // differ by package and by one letter, so copy the right one when editing.
        pages.add(new PageInfo("市场行情主页", "com.melrivex.zgsc.fragment.maketconditions.MarketConditionFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("MarketConditionsDetialFragment", "com.melrivex.zgsc.fragment.maketconditions.MarketConditionsDetialFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("市场行情页面", "com.melrivex.zgsc.fragment.maketconditions.MarketQuotationFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("个人中心", "com.melrivex.zgsc.fragment.MineFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        // Seven msg screens, from MsgAddFriendsFragment to MsgSystemFragment.
        pages.add(new PageInfo("添加好友", "com.melrivex.zgsc.fragment.msg.MsgAddFriendsFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("我的粉丝", "com.melrivex.zgsc.fragment.msg.MsgFansFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("我的关注", "com.melrivex.zgsc.fragment.msg.MsgFollowFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("群聊", "com.melrivex.zgsc.fragment.msg.MsgGroupChatFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("通讯录", "com.melrivex.zgsc.fragment.msg.MsgMailListFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("新的朋友", "com.melrivex.zgsc.fragment.msg.MsgNewFriendsFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("系统消息", "com.melrivex.zgsc.fragment.msg.MsgSystemFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("注册", "com.melrivex.zgsc.fragment.RegisterFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        // The remoteconsultation entries run through the subpackages cd, ch, el, er, qa and sd,
        // ending with TypicalSptFragment.
        pages.add(new PageInfo("常见疾病", "com.melrivex.zgsc.fragment.remoteconsultation.cd.CommonDiseasesFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("疾病详情", "com.melrivex.zgsc.fragment.remoteconsultation.cd.DiseaseDetailFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("疾病搜索", "com.melrivex.zgsc.fragment.remoteconsultation.cd.SearchDiseaseFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("病例选择", "com.melrivex.zgsc.fragment.remoteconsultation.ch.DiagnosingSelectFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("在线诊断", "com.melrivex.zgsc.fragment.remoteconsultation.ch.DiagnosisOnlineFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("病例详情", "com.melrivex.zgsc.fragment.remoteconsultation.ch.EDiagnosisDetailFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("专家诊室", "com.melrivex.zgsc.fragment.remoteconsultation.ch.EDiagnosisRoomFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("RecordDetailFragment", "com.melrivex.zgsc.fragment.remoteconsultation.ch.RecordDetailFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("我的病历", "com.melrivex.zgsc.fragment.remoteconsultation.ch.RecordHistoryFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("填写报告", "com.melrivex.zgsc.fragment.remoteconsultation.ch.UploadRecordFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        // Four el entries; the sort places FishingDetailFragment and ForumDetailFragment after the
        // two ExpertLec classes.
        pages.add(new PageInfo("专家讲堂", "com.melrivex.zgsc.fragment.remoteconsultation.el.ExpertLecRoomFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("讲堂视频页", "com.melrivex.zgsc.fragment.remoteconsultation.el.ExpertLecVedioFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("渔事详情", "com.melrivex.zgsc.fragment.remoteconsultation.el.FishingDetailFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("讲堂", "com.melrivex.zgsc.fragment.remoteconsultation.el.ForumDetailFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        // Five er entries, ending with GetExpertFragment.
        pages.add(new PageInfo("品种选择", "com.melrivex.zgsc.fragment.remoteconsultation.er.BreedSelectFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("专家介绍", "com.melrivex.zgsc.fragment.remoteconsultation.er.ExpertDetailFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("名医专家", "com.melrivex.zgsc.fragment.remoteconsultation.er.ExpertRecommendFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("选择专家", "com.melrivex.zgsc.fragment.remoteconsultation.er.ExpertSelectFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("专家选择", "com.melrivex.zgsc.fragment.remoteconsultation.er.GetExpertFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        // Three qa entries, then five sd entries.
        pages.add(new PageInfo("快速问答", "com.melrivex.zgsc.fragment.remoteconsultation.qa.MyQAFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("问答详情", "com.melrivex.zgsc.fragment.remoteconsultation.qa.QADetailFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("我要提问", "com.melrivex.zgsc.fragment.remoteconsultation.qa.QuestionReleaseFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("诊断结果", "com.melrivex.zgsc.fragment.remoteconsultation.sd.DiseaseResultFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("自助诊断疾病详情", "com.melrivex.zgsc.fragment.remoteconsultation.sd.IllnessDetailFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("自助诊断选择页", "com.melrivex.zgsc.fragment.remoteconsultation.sd.ProcessDiseaseFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("自助诊断", "com.melrivex.zgsc.fragment.remoteconsultation.sd.SelfDiagnosisFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("典型症状", "com.melrivex.zgsc.fragment.remoteconsultation.sd.TypicalSptFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("找回密码", "com.melrivex.zgsc.fragment.RetrievePwdFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        // Nine seedlingSelection entries. SeedMzcs and SeedMzqg each have a main, a list and a
        // details fragment, and the sort places each group's details class first.
        pages.add(new PageInfo("鱼苗管理类", "com.melrivex.zgsc.fragment.seedlingSelection.SeedManagerFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("水产商城子菜单界面", "com.melrivex.zgsc.fragment.seedlingSelection.SeedMenuItemFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("苗种出售详情页", "com.melrivex.zgsc.fragment.seedlingSelection.SeedMzcsDetailsFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("苗种出售", "com.melrivex.zgsc.fragment.seedlingSelection.SeedMzcsFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("苗种出售列表页", "com.melrivex.zgsc.fragment.seedlingSelection.SeedMzcsListFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("苗种求购列表详情页", "com.melrivex.zgsc.fragment.seedlingSelection.SeedMzqgDetailsFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("苗种求购", "com.melrivex.zgsc.fragment.seedlingSelection.SeedMzqgFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("苗种求购列表页", "com.melrivex.zgsc.fragment.seedlingSelection.SeedMzqgListFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("育苗优选", "com.melrivex.zgsc.fragment.seedlingSelection.SeedSelectFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("设置", "com.melrivex.zgsc.fragment.SettingFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("我的消息", "com.melrivex.zgsc.fragment.TipsFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        // The collection subpackage's fragment comes first, then the five classes directly in
        // userinfo.
        pages.add(new PageInfo("我的收藏", "com.melrivex.zgsc.fragment.userinfo.collection.CollectionFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("我的评论", "com.melrivex.zgsc.fragment.userinfo.UserCommentFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("完善资料", "com.melrivex.zgsc.fragment.userinfo.UserEditFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("意见反馈", "com.melrivex.zgsc.fragment.userinfo.UserInfoFeedbackFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("我的", "com.melrivex.zgsc.fragment.userinfo.UserInfoFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
        pages.add(new PageInfo("我的主页", "com.melrivex.zgsc.fragment.userinfo.UserInfoHomeFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
    }

    public List<PageInfo> getPages() {
        // Returns the list itself rather than a copy, so a change a caller makes to it is seen by
        // every later getPages caller.
        return pages;
    }
}
