/*
 * Implements one chat screen for a single peer, a group or a chat room, picked by chatType 1, 2 or
 * 3. loadChatArguments fills chatType, chatUserName and the profile fields from the fragment
 * arguments, and the setup in initViews relies on those values being set first. initViews builds
 * the title bar, the bottom menu panels and the message list, loads the conversation and registers
 * chat SDK listeners, which onDestroy removes again. Content from the input bar, emoji panel,
 * voice recorder, image and video pickers, camera and forwarded messages all ends in sendMessage2,
 * which adds chat type, status callback and profile attributes before sending. SDK events refresh
 * chatRecorclayout once initialized is true, and group or room events can finish the host
 * activity.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseCompat;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.ui.EaseChatRoomListener;
import com.hyphenate.easeui.ui.EaseGroupListener;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenuBase;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.VersionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.msg.MsgChatEntity;
import com.melrivex.zgsc.bean.msg.UserApiModel;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.chat.EaseIMHelper;
import com.melrivex.zgsc.chat.RobotUser;
import com.melrivex.zgsc.chat.chatinit.EaseChatConnectionListener;
import com.melrivex.zgsc.fragment.msg.UserInfoCacheSvc;
import com.melrivex.zgsc.utils.ChatCustomConstants;
import com.melrivex.zgsc.utils.SharedPrefUtil;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xaop.annotation.Permission;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 自定义聊天Fragment
 */
public class ChatCustomFragment extends BaseFragment implements EMMessageListener,
        ChatCustomBaseAdapter.ChatCustomBaseInterface,
        ChatCustomExpressionAdapter.ChatCustomExpressionInterface,
        ChatCustomImageAdapter.OnSendClickListener,
        ChatCustomMenuLayout.ChatCustomMenuOnClick,
        ChatCustomVoiceAdapter.ChatCustomVoiceInterface {

    /**
     * Input bar that sendText2 reads from and that insertAtUser writes @-mentions into; the text
     * and emoji panels also append to it and delete from it.
     */
    protected ChatCustomInputLayout chatInput;
    protected SmartRefreshLayout refreshLayout;
    protected String logTag = ChatCustomFragment.class.getSimpleName();
    /**
     * Must differ from every other request code, because onActivityResult picks the camera branch
     * by comparing against this value alone.
     */
    protected int cameraRequestCode = 1112;

    protected ChatCustomFragmentHelper fragmentHelper;

    protected boolean needRefresh = true;

    /**
     * These request codes also serve as plus-menu item ids, so onClick dispatches on the same
     * numbers that later come back in onActivityResult.
     */
    protected static final int REQUEST_CODE_MAP = 1109;
    protected static final int REQUEST_CODE_VIDEO = 1110;
    protected static final int REQUEST_CODE_FILE = 1108;

    /**
     * plusTitles, plusIcons and plusIds are parallel arrays: entry i of each forms one
     * ChatCustomPlusBean. initMenu loops over plusTitles.length, so the other two must be at least
     * as long or indexing throws.
     */
    protected int[] plusTitles = new int[]{R.string.attach_file, R.string.attach_location,
            R.string.attach_video, R.string.attach_upload_record};
    protected int[] plusIcons = new int[]{R.drawable.em_chat_file_selector, R.drawable.ease_chat_location_selector,
            R.drawable.em_chat_video_selector, R.drawable.em_chat_file_selector};
    /**
     * Id 1111 matches no case in onClick, so tapping that item only logs its id.
     */
    protected int[] plusIds = new int[]{REQUEST_CODE_FILE, REQUEST_CODE_MAP, REQUEST_CODE_VIDEO, 1111};

    protected ChatCustomMenuLayout chatMenu;
    /**
     * Rebuilt from scratch on every initMenu call, which clears it first, so repeated setup does
     * not duplicate panels.
     */
    protected List<ChatCustomMenuBean> menuBeans = new ArrayList<>();
    protected List<ChatCustomPlusBean> plusBeans = new ArrayList<>();
    protected ChatCustomPlusMenuAdapter plusMenuAdapter;
    protected ChatCustomExpressionAdapter expressionAdapter;
    protected ChatCustomVoiceAdapter voiceAdapter;
    protected ChatCustomImageAdapter imageAdapter;

    /**
     * Holds the message RecyclerView; every refresh in this class goes through it.
     */
    protected ChatCustomRecordLayout chatRecorclayout;
    protected Bundle arguments;

    /**
     * Compared to 1 for single chat, 2 for group chat and 3 for chat room; arguments that are not
     * a MsgChatEntity leave it at 1.
     */
    protected int chatType;
    protected String chatUserName;
    // 头像
    protected String avatarUrl;
    /**
     * Messages with what 0 and 1 are accepted and ignored; any other value goes to the default
     * Handler handling.
     */
    protected Handler handler;
    /**
     * Set just before the camera is launched and read back in onActivityResult to find the
     * captured photo.
     */
    protected File cameraFile;
    /**
     * Guards the refresh calls made by SDK callbacks so chatRecorclayout is not refreshed before
     * setup has finished.
     */
    protected boolean initialized;
    protected InputMethodManager inputMethodManager;
    /**
     * Stays null for chat rooms because loadConversation runs only when chatType is not 3; callers
     * check for null.
     */
    protected EMConversation conversation;
    protected EMMessage selectedMessage;

    protected EaseChatConnectionListener connectionListener;
    protected GroupListener groupListener;
    protected ChatRoomListener chatRoomListener;
    /**
     * 分页消息数
     */
    protected int pageSize = 20;

    /**
     * Set in initMenu when the single-chat peer appears in the robot user map.
     */
    protected boolean isRobotChat;
    protected ClipboardManager clipboardManager;// 为了获取复制文本的剪切内容
    /**
     * Whole argument entity, kept so avatar clicks can pass it to fragmentHelper.
     */
    protected MsgChatEntity msgChatEntity;
    protected MsgChatEntity.MsgChatObject msgChatObject;
    protected RecyclerView messageList;
    protected String userFullName;
    protected String chatNickName;
    protected String userHeadImage;

    @Override
    protected int getLayoutId() {
        return R.layout.custom_chat_fragment;
    }

    /**
     * Title bar first, then the menu, which installs a touch listener on the message list, then
     * the chat components, where setupMessageList replaces that listener for non-room chats.
     */
    @Override
    protected void initViews() {
        initChatTitleBar();
        initMenu();
        initChatComponents();
    }


    /**
     * 插入Text
     *
     * @param username
     */
    public void insertAt(String username) {
        // Public entry point that always inserts the @ sign before the nickname.
        insertAtUser(username, true);
    }

    /**
     * 插入@<Text>群中@人回调
     *
     * @param username
     */
    protected void insertAtUser(String username, boolean insertAtSign) {
        // 仅群聊（chatType 2）且不是自己时插入
        if (!EMClient.getInstance().getCurrentUser().equals(username) && chatType == 2) {
            // Registering the user with the mention helper is what lets sendText2 later recognise
            // the mention and send the text through sendText with an em_at_list attribute.
            EaseAtMessageHelper.get().addAtUser(username);
            EaseUser user = EaseUserUtils.getUserInfo(username);
            // Falls back to the raw username when no local profile exists, e.g. username u1 with
            // nickname Ann inserts "@Ann ", while an unknown u1 inserts "@u1 ".
            String nick = username;
            if (user != null) {
                nick = user.getNickname();
            }
            if (insertAtSign) {
                chatInput.insertText("@" + nick + " ");
            } else {
                chatInput.insertText(nick + " ");
            }
        }
    }

    private void initChatComponents() {
        // The message and connection listeners added here are removed in onDestroy; without that
        // the SDK would keep calling a destroyed fragment.
        EMClient.getInstance().chatManager().addMessageListener(this);
        connectionListener = new EaseChatConnectionListener(getActivity());
        //监听连接断开状态
        EMClient.getInstance().addConnectionListener(connectionListener);
        if (chatType != 1) {
            // Sender nicknames are shown in group and room lists, where several people write.
            chatRecorclayout.setShowUserNick(true);
        }
        messageList = chatRecorclayout.getRecyclerView();
        chatRecorclayout.setRefreshLayout(refreshLayout);
        // Configures the list with the helper's row provider and both avatars; for non-room chats
        // setupMessageList repeats the same call.
        chatRecorclayout.setupChat(chatUserName, chatType, fragmentHelper != null ? fragmentHelper.createRowProvider() : null,userHeadImage,avatarUrl);

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // 为了获取复制的文本
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        break;
                    case 1:
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
        /* 初次进入进行监听 */
        if (chatType == 1) {
            //单聊siggle chat
            if (EaseUserUtils.getUserInfo(chatUserName) != null) {
                // The title is the nickname from the arguments, and it is set only when a local
                // profile for the peer is found.
                if (EaseUserUtils.getUserInfo(chatUserName) != null) {
                    titleBar.setTitle(chatNickName);
                }

            }
        } else if (chatType == 2) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(chatUserName);
            if (group != null) {
                // The group name comes from the locally cached group, so an uncached group leaves
                // the title as it was.
                titleBar.setTitle(group.getGroupName());
            }
            //group message listener
            groupListener = new GroupListener();
            EMClient.getInstance().groupManager().addGroupChangeListener(groupListener);
        } else {
            //chat room listener
            chatRoomListener = new ChatRoomListener();
            // Any chatType other than 1 and 2 registers a room listener, including the 0 left when
            // arguments are null.
            EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);
        }
        // Chat rooms skip the local conversation, so conversation stays null and the list keeps
        // the touch listener from initMenu.
        if (chatType != 3) {
            loadConversation();
            setupMessageList();
        }

        // When the arguments name a stored message id, that message is re-sent into this chat
        // right after setup.
        String forward_msg_id = getArguments().getString("forward_msg_id");
        if (forward_msg_id != null) {
            handleForwardMessage(forward_msg_id);
        }
        initialized = true;
    }

    protected void loadConversation() {
        // The final true asks the SDK to create the conversation if it does not exist yet, so
        // conversation is not null afterwards.
        conversation = EMClient.getInstance().chatManager().getConversation(chatUserName,
                EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        //设置当前会话未读数为0
        // 已加载的消息不足 pageSize 个时，从数据库补足
        List<EMMessage> messages = conversation.getAllMessages();
        int msgCount = messages != null ? messages.size() : 0;
        // Tops up only when the database holds more than memory and memory has fewer than
        // pageSize. Example: 5 in memory, 100 in total, pageSize 20 loads 15 messages older than
        // the first in-memory one.
        if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
            // With no messages in memory msgId stays null, so the load starts from the newest
            // stored messages.
            String msgId = null;
            if (messages != null && messages.size() > 0) {
                msgId = messages.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, pageSize - msgCount);
        }
    }

    protected void setupMessageList() {
        // Re-applies the row provider and avatars before attaching item listeners to the rows.
        chatRecorclayout.setupChat(chatUserName, chatType, fragmentHelper != null ? fragmentHelper.createRowProvider() : null,userHeadImage,avatarUrl);
        //聊天界面消息item事件监听
        setMessageItemListener();
        //点击聊天列表取消输入泡泡
        chatRecorclayout.getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            // Tapping the list hides the keyboard and closes the open menu panel; returning false
            // leaves the touch to the list so it still scrolls.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                openFilePicker2();
                chatMenu.setCloseRefreshMenu();
                return false;
            }
        });
        initialized = true;
    }

    protected void setMessageItemListener() {
        // Each item event is forwarded to fragmentHelper when one is set; without a helper most
        // events do nothing.
        chatRecorclayout.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public void onUserAvatarClick(String avatarImg) {
                if (fragmentHelper != null) {
                    fragmentHelper.onAvatarClick(avatarImg, msgChatEntity);
                }
            }


            @Override
            public boolean onResendClick(final EMMessage message) {
                EMLog.i(logTag, "onResendClick");
                // After the user confirms, the message is set back to CREATE and passed through
                // sendMessage2 again, which reattaches the callback and profile attributes before
                // sending.
                new EaseAlertDialog(getContext(), R.string.resend, R.string.confirm_resend, null, new EaseAlertDialog.AlertDialogUser() {
                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        if (!confirmed) {
                            return;
                        }
                        message.setStatus(EMMessage.Status.CREATE);
                        sendMessage2(message);
                    }
                }, true).show();
                // Returning true marks the resend click as handled.
                return true;
            }

            @Override
            public void onUserAvatarLongClick(String avatarImgId) {
                if (fragmentHelper != null) {
                    // The long-pressed avatar id is passed to the helper's sendText.
                    fragmentHelper.sendText(avatarImgId);
                }
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                // Stored before the helper is called so later actions can find which message was
                // long-pressed.
                selectedMessage = message;
                //执行自定义操作
                if (fragmentHelper != null) {
                    fragmentHelper.onMessageLongClick(message);
                }
            }

            @Override
            public boolean onBubbleClick(EMMessage message) {
                if (fragmentHelper != null) {
                    // The click result is whatever isMessageDeletable returns; without a helper
                    // the click is reported as not handled.
                    return fragmentHelper.isMessageDeletable(message);
                }
                return false;
            }

            @Override
            public void onMessageInProgress(EMMessage message) {
                // Attaching the shared callback makes upload progress and the final status refresh
                // the list.
                message.setMessageStatusCallback(messageCallback);
            }
        });
    }

    /**
     * Text messages flagged as big expressions are re-sent with their expression id, other text
     * through sendText2, and images from their local file. Every other message type is dropped.
     */
    protected void handleForwardMessage(String forward_msg_id) {
        EMMessage forwardMessage = EMClient.getInstance().chatManager().getMessage(forward_msg_id);
        EMMessage.Type type = forwardMessage.getType();
        switch (type) {
            case TXT:
                if (forwardMessage.getBooleanAttribute("em_is_big_expression", false)) {
                    sendExpression(((EMTextMessageBody) forwardMessage.getBody()).getMessage(), forwardMessage.getStringAttribute("em_expression_id", null));
                } else {
                    sendText2(((EMTextMessageBody) forwardMessage.getBody()).getMessage());
                }
                break;
            case IMAGE:
                String filePath = ((EMImageMessageBody) forwardMessage.getBody()).getLocalUrl();
                if (filePath != null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        // When the original image file is gone, the locally stored thumbnail is
                        // sent instead; a null local path sends nothing.
                        filePath = ((EMImageMessageBody) forwardMessage.getBody()).thumbnailLocalPath();
                    }
                    sendImageFile(filePath);
                }
                break;
            default:
                break;
        }
        // Forwarding from a chat room leaves that room after the forwarded copy is sent.
        if (forwardMessage.getChatType() == EMMessage.ChatType.ChatRoom) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(forwardMessage.getTo());
        }
    }

    /**
     * One shared callback for every message sent here; success, error and progress each refresh
     * the list once setup has finished.
     */
    protected EMCallBack messageCallback = new EMCallBack() {

        @Override
        public void onSuccess() {
            if (initialized) {
                chatRecorclayout.refreshMessages();
            }
        }

        @Override
        public void onError(int code, String error) {
            Log.i("EaseChatRowPresenter", "onError: " + code + ", error: " + error);
            if (initialized) {
                chatRecorclayout.refreshMessages();
            }

            // Skips the toast once the fragment is detached or the activity is finishing, since
            // there is no usable context then.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // The toast is posted through runOnUiThread so it runs on the main thread whatever
            // thread reports the error.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), "onError: " + code + ", error: " + error, Toast.LENGTH_SHORT).show();
                }
            });

        }

        @Override
        public void onProgress(int progress, String status) {
            Log.i(logTag, "onProgress: " + progress);
            if (initialized) {
                chatRecorclayout.refreshMessages();
            }
        }
    };


    @Override
    public void onSendImage(List<LocalMedia> result) {
        // Each picked image with a non-empty path is parsed as a Uri and sent as its own message.
        Log.e(logTag, "onSendImage: " + result.size());
        for (LocalMedia localMedia : result) {
            if (localMedia.getPath() != null && !localMedia.getPath().equals("")) {
                sendImageFromUri(Uri.parse(localMedia.getPath()));
            }
        }
    }

    protected void sendImageFromUri(Uri uri) {
        // Sends by file path when the Uri resolves to an existing file, otherwise sends the Uri
        // itself, as with content Uris that have no readable path.
        String filePath = EaseCompat.getPath(getActivity(), uri);
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            sendImageFile(filePath);
        } else {
            sendImageUri(uri);
        }
    }

    @Override
    public void onSendVideo(List<LocalMedia> result) {
        // Entries with an empty path are skipped; the long duration from the picker is cast to int
        // for the SDK.
        Log.e(logTag, "onSendVideo: " + result.size());
        for (LocalMedia media : result) {
            if (StringUtils.isEmpty(media.getPath())) {
                continue;
            }
            File videoFile = new File(media.getPath());
            // A thumbnail image is generated from the video, and the duration is narrowed to
            // int.
            sendVideo(media.getPath(), createVideoThumb(videoFile.getAbsolutePath()), (int) media.getDuration());
        }
    }

    /**
     * 功能菜单点击事件
     *
     * @param fileId
     */
    @Override
    public void onClick(View view, int fileId) {
        // fileId is one of plusIds: file and video open pickers, the map opens the map screen for
        // a result, and other ids only log.
        Log.e(logTag, "onClick: " + fileId);
        switch (fileId) {
            case REQUEST_CODE_FILE: // 文件
                openFilePicker();
                break;
            case REQUEST_CODE_MAP: // 地图
                startActivityForResult(new Intent(getActivity(), EaseBaiduMapActivity.class), REQUEST_CODE_MAP);
                break;
            case REQUEST_CODE_VIDEO: // 视频
                openVideoPicker();
                break;
        }
    }

    /**
     * 选择文件
     */
    private void openFilePicker() {
        Intent selectFileIntent = new Intent();
        // Apps targeting Android Q use ACTION_OPEN_DOCUMENT, older targets ACTION_GET_CONTENT;
        // both accept any openable MIME type.
        if (VersionUtils.isTargetQ(getActivity())) {
            selectFileIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            selectFileIntent.setAction(Intent.ACTION_GET_CONTENT);
        }
        selectFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        selectFileIntent.setType("*/*");
        startActivityForResult(selectFileIntent, REQUEST_CODE_FILE);
    }

    /**
     * 选择视频文件
     */
    private void openVideoPicker() {
        // Allows 1 to 6 videos in a 4-column gallery with a camera entry; the result returns under
        // REQUEST_CODE_VIDEO and onActivityResult passes it to initSendVideo.
        PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(6)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(false)
                .previewVideo(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .forResult(REQUEST_CODE_VIDEO);
    }

    /**
     * 文本Fragment点击事件
     */
    @Override
    public void onDeleteClick() {
        // Delete key of the text panel removes one character from the input bar.
        chatInput.deleteLastChar();
    }

    @Override
    public void onTextClick(CharSequence message) {
        // Text panel entries are appended to the input, not sent.
        chatInput.appendText(message);
    }

    /**
     * 表情Fragment点击事件
     */
    @Override
    public void onEmojiconClick(EaseEmojicon emojicon) {
        // Emoji panel taps send an expression message at once instead of inserting text.
        sendExpression(emojicon.getName(), emojicon.getIdentityCode());
    }

    /**
     * 录音实现
     *
     * @param audioPath
     * @param duration
     */
    @Override
    public void onVoiceRecorded(String audioPath, int duration) {
        // A finished recording is sent immediately with its length.
        sendVoiceMessage(audioPath, duration);
    }

    @Override
    protected void initData() {
        // Loads the chat target before the views are built so that chatType and chatUserName are
        // ready for setup.
        super.initData();
        loadChatArguments();
    }

    /**
     * 从arguments里初始化参数
     */
    private void loadChatArguments() {
        // When arguments are null every field keeps its default: chatType 0, chatUserName null.
        arguments = getArguments();
        //当前用户信息
        UserInfoEntity userInfo = (UserInfoEntity) SharedPrefUtil.getInstance().getObject("pref_userinfo");
        if (arguments != null) {
            Serializable getobject = arguments.getSerializable("msgChatEntity");
            if (getobject instanceof MsgChatEntity) {
                msgChatEntity = (MsgChatEntity) getobject;
                chatType = msgChatEntity.getEmaChatType();
                chatUserName = msgChatEntity.getUserName();
                chatNickName = msgChatEntity.getNickName();
                avatarUrl = msgChatEntity.getHeadImg();
                msgChatObject = msgChatEntity.getMsgChatObject();
                userFullName = userInfo.getFullName();
                userHeadImage = userInfo.getHeadImage();

                // 缓存聊天对象的用户信息
                UserInfoCacheSvc.saveUserModel(new UserApiModel(chatUserName, chatNickName, avatarUrl));


            } else {// 参数不是聊天对象时使用默认值
                // Fallback for arguments that are not a MsgChatEntity: single chat with a
                // placeholder username and empty profile fields.
                chatType = 1;
                chatUserName = "???";
                chatNickName = "";
                avatarUrl = "";
                msgChatObject = MsgChatEntity.MsgChatObject.User;
                userFullName = "";
                userHeadImage = "";
            }
        }
    }

    protected void initMenu() {
        // 定义底部菜单项
        initInputListeners();
        menuBeans.clear();
        plusBeans.clear();
        for (int i = 0; i < plusTitles.length; i++) {
            plusBeans.add(new ChatCustomPlusBean(plusIds[i], plusIcons[i], plusTitles[i]));
        }
        // The plus, expression and voice adapters call back into this fragment through the
        // listener interfaces it implements.
        plusMenuAdapter = new ChatCustomPlusMenuAdapter(getContext(), plusBeans);
        plusMenuAdapter.setListener(this);
        expressionAdapter = new ChatCustomExpressionAdapter(getContext());
        expressionAdapter.setListener(this);
        voiceAdapter = new ChatCustomVoiceAdapter(getContext());
        voiceAdapter.setVoiceListener(this);

        // ChatCustomConstants keeps three parallel arrays indexed together; only ids 1103 to 1107
        // become panels, and any other id is skipped.
        for (int index = 0; index < ChatCustomConstants.messageTypes.length; index++) {
            ChatCustomMenuBean bean = new ChatCustomMenuBean();
            bean.setImgBounceId(ChatCustomConstants.primaryIconResIds[index]);
            bean.setImgPressId(ChatCustomConstants.secondaryIconResIds[index]);
            bean.setOnClickId(ChatCustomConstants.messageTypes[index]);
            switch (ChatCustomConstants.messageTypes[index]) {
                //图片
                case 1105:
                    // The image panel adapter gets this fragment so it can start pickers; its
                    // results come back through onActivityResult and onSendImage.
                    bean.setShow(true);
                    bean.setLayoutManager(new LinearLayoutManager(getContext()));
                    imageAdapter = new ChatCustomImageAdapter(this, getContext(), getActivity());
                    imageAdapter.setOnSendClickListener(this);
                    bean.setAdapter(imageAdapter);
                    menuBeans.add(bean);
                    break;
                //表情
                case 1106:
                    bean.setShow(true);
                    bean.setLayoutManager(new LinearLayoutManager(getContext()));
                    bean.setAdapter(expressionAdapter);
                    menuBeans.add(bean);
                    break;
                //更多
                case 1107:
                    bean.setShow(true);
                    // More panel shows the plus items in a three-column grid.
                    bean.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    bean.setAdapter(plusMenuAdapter);
                    menuBeans.add(bean);
                    break;
                //语音录音
                case 1104:
                    bean.setShow(true);
                    // The voice panel's layout manager refuses vertical scrolling, so the panel
                    // stays fixed.
                    bean.setLayoutManager(new LinearLayoutManager(getContext()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    bean.setAdapter(voiceAdapter);
                    menuBeans.add(bean);
                    break;
                //拍照
                case 1103:
                    // The camera entry has no adapter; tapping it reaches onItemClick, which opens
                    // the camera.
                    bean.setShow(true);
                    bean.setLayoutManager(new LinearLayoutManager(getContext()));
                    menuBeans.add(bean);
                    break;
                default:
                    break;
            }
        }
        chatMenu.setItemMenu(menuBeans);
        chatMenu.setChatCustomMenuOnClick(this);
        //点击聊天列表取消输入泡泡
        chatRecorclayout.getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                openFilePicker2();
                return false;
            }
        });
        //判断单聊会话是否为机器人
        if (chatType == 1) {
            Map<String, RobotUser> robotMap = EaseIMHelper.getInstance().getRobotUsers();
            // A missing robot map leaves isRobotChat false.
            if (robotMap != null && robotMap.containsKey(chatUserName)) {
                isRobotChat = true;
            }
        }
    }

    /**
     * 聊天输入框点击事件
     */
    private void initInputListeners() {

        // Only the send button acts; the toggle, edit, speak and typing callbacks are empty, and
        // the speak touch reports itself as not handled.
        chatInput.setChatPrimaryMenuListener(new EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener() {

            @Override
            public void onSendBtnClicked(String content) {
                sendText2(content);
            }

            @Override
            public void onToggleVoiceBtnClicked() {
            }

            @Override
            public void onToggleExtendClicked() {
            }

            @Override
            public void onToggleEmojiconClicked() {
            }

            @Override
            public void onEditTextClicked() {
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return false;
            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {

            }
        });
        // Only group chats watch the input for typed @ characters.
        if (chatType == 2) {
            chatInput.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // count 1 with s.charAt(start) equal to @ means exactly one @ was just typed;
                    // in that case the watcher only writes a log line.
                    if (count == 1 && "@".equals(String.valueOf(s.charAt(start)))) {
                        Log.e(logTag, "onTextChanged: 艾特");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }


    /**
     * 清除聊天记录
     */
    protected void confirmClearChats() {
        String st = getResources().getString(R.string.Whether_to_empty_all_chats);
        // Clears stored messages only after confirmation; chat rooms have no conversation, so only
        // the list is refreshed.
        new EaseAlertDialog(getActivity(), null, st, null, new EaseAlertDialog.AlertDialogUser() {

            @Override
            public void onResult(boolean confirmed, Bundle bundle) {
                if (confirmed) {
                    if (conversation != null) {
                        conversation.clearAllMessages();
                    }
                    chatRecorclayout.refreshMessages();
                    needRefresh = true;
                }
            }
        }, true).show();
    }


    /**
     * 删除退出回退处理
     */
    protected void handleExit() {
        // A group must be in the local cache before its info screen opens; otherwise a toast is
        // shown and nothing else happens.
        if (chatType == 2) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(chatUserName);
            if (group == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            if (fragmentHelper != null) {
                fragmentHelper.onChatInfoClick();
            }
        } else if (chatType == 3) {
            // Chat rooms go straight to the helper; single chat does nothing here, since
            // onTitleRemoveAction sends it to confirmClearChats.
            if (fragmentHelper != null) {
                fragmentHelper.onChatInfoClick();
            }
        }
    }

    /**
     * 初始化内部主标题栏
     */
    private void initChatTitleBar() {
        // Makes the status bar translucent and puts a blue header behind the title.
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        // Back closes the screen and hides the keyboard; the right-hand image action clears or
        // exits depending on chat type.
        titleBar.setLeftClickListener(view1 -> onTitleBarClick(view1));
        //设置右边按钮
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.ease_mm_title_remove) {
            @Override
            public void performAction(View view) {
                onTitleRemoveAction();
            }
        });
    }

    private void onTitleBarClick(View view) {
        // Goes back first, then hides the keyboard so it does not remain open.
        popToBack();
        openFilePicker2();
    }

    private void onTitleRemoveAction() {
        if (chatType == 1) {
            //点击删除移除方法
            confirmClearChats();
        } else {
            handleExit();
        }
    }


    @Override
    public void onItemClick(int position, boolean choose, ChatCustomMenuBean bean) {
        openFilePicker2();
        chatRecorclayout.refreshMessages();
        if (bean.getOnClickId() == 1104) {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // Requests microphone access for the voice panel; a denial only shows a toast and
            // errors are ignored.
            rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    onPermissionResult(aBoolean);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }

                private void onPermissionResult(Boolean aBoolean) {
                    if (!aBoolean) {
                        ToastUtils.showText("请打开权限");
                    }
                }
            });
        }
        if (bean.getOnClickId() == 1103) {
            selectPicFromCamera();
        }
    }

    /**
     * The Permission annotation covers the camera and storage permission groups for this method.
     */
    @Permission(value = {Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE})
    protected void selectPicFromCamera() {
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(getActivity(), R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }

        // The photo file is named from the current millisecond time under the SDK image directory,
        // and its parent folders are created first.
        cameraFile = new File(PathUtil.getInstance().getImagePath(), System.currentTimeMillis() + ".jpg");
        //noinspection ResultOfMethodCallIgnored
        if (cameraFile != null)
            cameraFile.getParentFile().mkdirs();
        // The camera writes to a Uri built for cameraFile; on RESULT_OK onActivityResult sends
        // that file if it exists.
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                        MediaStore.EXTRA_OUTPUT, EaseCompat.getUriForFile(getContext(), cameraFile)),
                cameraRequestCode);
    }

    /**
     * 设置fragment点击事件
     *
     * @param fragmentHelper
     */
    public void setFragmentHelper(ChatCustomFragmentHelper fragmentHelper) {
        // Should be set before setup, since the row provider for setupChat comes from it and item
        // callbacks check it.
        this.fragmentHelper = fragmentHelper;
    }

    /**
     * 表情点击事件回调
     *
     * @param name
     * @param id
     */
    protected void sendExpression(String name, String id) {
        // Builds an expression message for the current chat from the emoji name and id.
        EMMessage message = EaseCommonUtils.createExpressionMessage(chatUserName, name, id);
        sendMessage2(message);
    }

    /**
     * 发送语音消息
     *
     * @param filePath
     * @param fileLength
     */
    protected void sendVoiceMessage(String filePath, int fileLength) {
        // fileLength is the recording length in seconds as passed from onVoiceRecorded.
        EMMessage message = EMMessage.createVoiceSendMessage(filePath, fileLength, chatUserName);
        sendMessage2(message);
    }

    /**
     * 发送图片消息
     *
     * @param selectedImage
     */
    protected void sendImageFile(String selectedImage) {
        EMMessage message = EMMessage.createImageSendMessage(selectedImage, false, chatUserName);
        sendMessage2(message);
    }

    protected void sendImageUri(Uri uri) {
        EMMessage message = EMMessage.createImageSendMessage(uri, false, chatUserName);
        sendMessage2(message);
    }

    /**
     * 发送视频消息
     *
     * @param videoPath
     * @param thumbPath
     * @param videoLength
     */
    protected void sendVideo(String videoPath, String thumbPath, int videoLength) {
        // Logs the thumbnail path before the video message is built.
        EMLog.d("EMClient", "sendVideoMessage 1 thumbPath = " + thumbPath);
        EMMessage message = EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, chatUserName);
        sendMessage2(message);
    }

    /**
     * 发送文本信息
     *
     * @param content
     */
    protected void sendText2(String content) {
        // Text that mentions a user registered through insertAtUser goes to sendText, which adds
        // em_at_list; all other text is sent plain.
        if (EaseAtMessageHelper.get().containsAtUsername(content)) {
            sendText(content);
        } else {
            EMMessage message = EMMessage.createTxtSendMessage(content, chatUserName);
            sendMessage2(message);
        }
    }

    private void sendText(String content) {
        // Mention messages are allowed only in group chat; elsewhere the text is logged and
        // dropped.
        if (chatType != 2) {
            EMLog.e(logTag, "only support group chat message");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, chatUserName);
        EMGroup group = EMClient.getInstance().groupManager().getGroup(chatUserName);
        // em_at_list is ALL only when the current user owns the group and the text contains the
        // at-all mention; otherwise it is a JSON array of the mentioned usernames.
        if (group != null && EMClient.getInstance().getCurrentUser().equals(group.getOwner())
                && EaseAtMessageHelper.get().containsAtAll(content)) {
            message.setAttribute("em_at_list", "ALL");
        } else {
            message.setAttribute("em_at_list", EaseAtMessageHelper.get().atListToJsonArray(EaseAtMessageHelper.get().getAtMessageUsernames(content)));
        }
        // 发送消息时添加三个扩展字段
        message.setAttribute("message_id", chatUserName);
        message.setAttribute("message_nickname", userFullName);
        message.setAttribute("message_headimg", userHeadImage);
        sendMessage2(message);
    }

    protected void sendMessage2(EMMessage message) {
        // Null messages, which creation helpers may return, are ignored.
        if (message == null) {
            return;
        }
        if (fragmentHelper != null) {
            fragmentHelper.setRobotFlag(message);
        }
        // Group and room messages get their chat type here; single chat keeps the type the message
        // was created with.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // The shared callback keeps the list in step with the send status.
        message.setMessageStatusCallback(messageCallback);
        // 发送消息时添加三个扩展字段
        message.setAttribute("message_id", chatUserName);
        message.setAttribute("message_nickname", userFullName);
        message.setAttribute("message_headimg", userHeadImage);
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);

        Log.e(logTag, "sendMessage: " + message.direct());
        // A delayed refresh shows the new message; it is skipped before setup ends, when the list
        // is not ready.
        if (initialized) {
            //刷新消息面板
            chatRecorclayout.refreshMessagesDelayed();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {

            // 图片选择结果交给图片适配器处理
            if (requestCode == 111 || requestCode == 1103) {
                if (imageAdapter != null)
                    imageAdapter.handleActivityResult(requestCode, resultCode, data);
            }

            if (requestCode == cameraRequestCode) {
                // capture new image
                if (cameraFile != null && cameraFile.exists())
                    sendImageFile(cameraFile.getAbsolutePath());
            }

            // Video picker results are read and sent by initSendVideo.
            if (requestCode == REQUEST_CODE_VIDEO) {
                initSendVideo(data);
            }
        }
    }

    private void initSendVideo(Intent data) {
        // Each video with a non-empty path is sent with a thumbnail image generated from the
        // video.
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        Log.e(logTag, "initSendVideo: " + result.size());
        for (LocalMedia media : result) {
            if (StringUtils.isEmpty(media.getPath())) {
                continue;
            }
            File videoFile = new File(media.getPath());
            sendVideo(media.getPath(), createVideoThumb(videoFile.getAbsolutePath()), (int) media.getDuration());
        }
    }

    /**
     * Name pattern: video clip.mp4 at time 123 gives thvideo123_clip.mp4.png.
     */
    private String createVideoThumb(String videoPath) {
        File thumbFile = new File(PathUtil.getInstance().getImagePath(),
                "thvideo" + System.currentTimeMillis() + "_" + new File(videoPath).getName() + ".png");
        // The output stream creates the file before decoding, so when no frame is extracted the
        // returned path points to an empty file; if the stream cannot be opened the error is
        // logged and no file exists.
        try (FileOutputStream fos = new FileOutputStream(thumbFile)) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        } catch (IOException e) {
            EMLog.e(logTag, "createVideoThumb: " + e.getMessage());
        }
        // The path is returned in every case, whether or not a frame was written.
        return thumbFile.getAbsolutePath();
    }

    @Override
    public void onDestroy() {
        // The SDK listeners are removed here so they stop calling into this fragment after it is
        // gone.
        super.onDestroy();
        // remove activity listeners
        EMClient.getInstance().chatManager().removeMessageListener(this);
        // Group and room listeners exist only for their chat types, hence the null checks.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        if (groupListener != null) {
            EMClient.getInstance().groupManager().removeGroupChangeListener(groupListener);
        }
        if (chatRoomListener != null) {
            EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomListener);
        }
    }

    /**
     * 收起软键盘
     */
    protected void openFilePicker2() {
        // Does nothing until initChatComponents has set inputMethodManager, or once the fragment
        // is detached.
        if (inputMethodManager != null && getActivity() != null) {
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        Log.e(logTag, "onCmdMessageReceived: " + messages.size());
        // Each message is matched to this chat and notified by tone and vibration, even when it
        // belongs to another chat.
        for (EMMessage message : messages) {
            String username = null;
            // group message
            if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                username = message.getTo();
            } else {
                // single chat message
                username = message.getFrom();
            }
            Log.e(logTag, "onMessageReceived: " + message.conversationId());

            // if the message is for current conversation
            if (username.equals(chatUserName) || message.getTo().equals(chatUserName) || message.conversationId().equals(chatUserName)) {
                chatRecorclayout.refreshMessagesDelayed();
                if (conversation != null) {
                    conversation.markMessageAsRead(message.getMsgId());
                }
            }
            EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            // Every message in this list is cast to a command body; its action string is read
            // before posting to the UI thread.
            EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
            final String action = cmdMsgBody.action(); //get user defined action
            Log.e(logTag, "onCmdMessageReceived: " + action + " - " + cmdMsgBody.isDeliverOnlineOnly());

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Typing notices only count when they come from the peer of this chat.
                    if ("TypingBegin".equals(action) && message.getFrom().equals(chatUserName)) {
                        titleBar.setTitle(getString(R.string.alert_during_typing));
                    } else if ("TypingEnd".equals(action) && message.getFrom().equals(chatUserName)) {
                        titleBar.setTitle(chatNickName);
                    }
                }
            });
        }
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        // Read receipts, delivery, recall and change events all just refresh the list once setup
        // has finished.
        if (initialized) {
            chatRecorclayout.refreshMessages();
        }
    }

    @Override
    public void onMessageDelivered(List<EMMessage> message) {
        if (initialized) {
            chatRecorclayout.refreshMessages();
        }
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        if (initialized) {
            chatRecorclayout.refreshMessages();
        }
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        if (initialized) {
            chatRecorclayout.refreshMessages();
        }
    }

    /**
     * Group events for other groups are ignored; removal from, or destruction of, the current
     * group shows a toast and finishes the activity.
     */
    class GroupListener extends EaseGroupListener {

        @Override
        public void onUserRemoved(final String groupId, String groupName) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // chatUserName holds the group id in group chat, so it is compared with
                    // groupId.
                    if (chatUserName.equals(groupId)) {
                        Toast.makeText(getActivity(), R.string.you_are_group, Toast.LENGTH_LONG).show();
                        Activity activity = getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                }
            });
        }

        @Override
        public void onGroupDestroyed(final String groupId, String groupName) {
            // prompt group is dismissed and finish this activity
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (chatUserName.equals(groupId)) {
                        Toast.makeText(getActivity(), R.string.the_current_group_destroyed, Toast.LENGTH_LONG).show();
                        Activity activity = getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Room events compare the event's room id with chatUserName and ignore other rooms.
     */
    class ChatRoomListener extends EaseChatRoomListener {

        @Override
        public void onChatRoomDestroyed(final String roomId, String roomName) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (roomId.equals(chatUserName)) {
                        Toast.makeText(getActivity(), R.string.the_current_chat_room_destroyed, Toast.LENGTH_LONG).show();
                        Activity activity = getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                }
            });
        }

        @Override
        public void onRemovedFromChatRoom(int reason, final String roomId, String roomName, String participant) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (roomId.equals(chatUserName)) {
                        // Reason 0 closes the screen; any other reason only shows a short toast
                        // and keeps the screen open.
                        if (reason == 0) {
                            Toast.makeText(getActivity(), R.string.quiting_the_chat_room, Toast.LENGTH_LONG).show();
                            Activity activity = getActivity();
                            if (activity != null && !activity.isFinishing()) {
                                activity.finish();
                            }
                        } else {
                            Toast.makeText(getActivity(), "User be kicked for offline", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        }

        @Override
        public void onMemberJoined(final String roomId, final String member) {
            // Join and exit events for this room only show the member name in a toast.
            if (roomId.equals(chatUserName)) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "member join:" + member, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }

        @Override
        public void onMemberExited(final String roomId, final String roomName, final String member) {
            if (roomId.equals(chatUserName)) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "member exit:" + member, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }

    }


}
