/*
 * Carries one fishing post: its video name, picture and address, message text, images, audit
 * fields, and the like, collect and follow states with the poster's head image and name, all as
 * mutable fields behind plain getters and setters with no checks. Every field except isDelete is a
 * String, so values such as videoPlayNum and videoPlayTime keep whatever text they were set with,
 * and unset String fields read back as null. toString prints all twenty-one fields in declaration
 * order.
 */
package com.melrivex.zgsc.bean.fishing;

public class FishingEntity {
    private String createBy;
    private String createName;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String updateName;
    /**
     * isDelete is the only primitive field, so it reads back as 0 rather than null when never set;
     * this class attaches no meaning to particular values.
     */
    private int isDelete;
    /**
     * No equals or hashCode is defined, so two instances with the same fishingId are still unequal
     * under equals and count as distinct keys in hash-based collections.
     */
    private String fishingId;
    private String fishingVideoName;
    private String fishingVideoPic;
    private String fishingVideoUrl;
    private String fishingMessages;
    /**
     * Held as text rather than a number, so no arithmetic or range check happens here and callers
     * must parse it themselves.
     */
    private String videoPlayNum;
    /**
     * Also kept as a String, so no time format is enforced; any comparison on it would be textual.
     */
    private String videoPlayTime;
    private String imageUrl;
    //点赞状态
    private String likesStatus;
    //收藏状态
    private String collectsStatus;
    //关注状态
    private String followStatus;
    //头像
    private String headImage;
    //用户名
    private String fullName;

    //返回图片路径组，图片路径用英文","隔开
    private String fileList;

    /**
     * String values are wrapped in single quotes while isDelete is printed bare, so a null String
     * shows as 'null' and an empty one as ''; fileList appears as the raw joined string, not split
     * into paths.
     */
    @Override
    public String toString() {
        return "FishingEntity{" +
                "createBy='" + createBy + '\'' +
                ", createName='" + createName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", updateName='" + updateName + '\'' +
                ", isDelete=" + isDelete +
                ", fishingId='" + fishingId + '\'' +
                ", fishingVideoName='" + fishingVideoName + '\'' +
                ", fishingVideoPic='" + fishingVideoPic + '\'' +
                ", fishingVideoUrl='" + fishingVideoUrl + '\'' +
                ", fishingMessages='" + fishingMessages + '\'' +
                ", videoPlayNum='" + videoPlayNum + '\'' +
                ", videoPlayTime='" + videoPlayTime + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", likesStatus='" + likesStatus + '\'' +
                ", collectsStatus='" + collectsStatus + '\'' +
                ", followStatus='" + followStatus + '\'' +
                ", headImage='" + headImage + '\'' +
                ", fullName='" + fullName + '\'' +
                ", fileList='" + fileList + '\'' +
                '}';
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    /**
     * A freshly built object returns 0 here, since the int field is never given another default.
     */
    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getFishingId() {
        return fishingId;
    }

    public void setFishingId(String fishingId) {
        this.fishingId = fishingId;
    }

    public String getFishingVideoName() {
        return fishingVideoName;
    }

    public void setFishingVideoName(String fishingVideoName) {
        this.fishingVideoName = fishingVideoName;
    }

    public String getFishingVideoPic() {
        return fishingVideoPic;
    }

    public void setFishingVideoPic(String fishingVideoPic) {
        this.fishingVideoPic = fishingVideoPic;
    }

    public String getFishingVideoUrl() {
        return fishingVideoUrl;
    }

    public void setFishingVideoUrl(String fishingVideoUrl) {
        this.fishingVideoUrl = fishingVideoUrl;
    }

    public String getFishingMessages() {
        return fishingMessages;
    }

    public void setFishingMessages(String fishingMessages) {
        this.fishingMessages = fishingMessages;
    }

    public String getVideoPlayNum() {
        return videoPlayNum;
    }

    public void setVideoPlayNum(String videoPlayNum) {
        this.videoPlayNum = videoPlayNum;
    }

    public String getVideoPlayTime() {
        return videoPlayTime;
    }

    public void setVideoPlayTime(String videoPlayTime) {
        this.videoPlayTime = videoPlayTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The three status fields accept any String; no fixed set of values is enforced here.
     */
    public String getLikesStatus() {
        return likesStatus;
    }

    public void setLikesStatus(String likesStatus) {
        this.likesStatus = likesStatus;
    }

    public String getCollectsStatus() {
        return collectsStatus;
    }

    public void setCollectsStatus(String collectsStatus) {
        this.collectsStatus = collectsStatus;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Returns the joined string unchanged; splitting it on the English comma, so that
     * "a.jpg,b.jpg" becomes two paths, is left to the caller.
     */
    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }
}
