/*
 * Expert profile that Android can move between components as a Parcelable. The two list fields
 * start as empty ArrayLists. Their setters copy into those same list objects and never swap the
 * reference. writeToParcel writes the fields in a fixed order, and the Parcel constructor must
 * read them back in exactly that order.
 */
package com.melrivex.zgsc.rxhttp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrivex.zgsc.base.db.entity.Breed;
import com.melrivex.zgsc.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpertCountryEntity implements Parcelable {
    /**
     * jobTitle : 职称
     * remark : 简介
     * avatar : 头像
     * postId : 岗位
     * userName : 账号
     * evaluationRate : 好评
     * employer : 工作单位
     * idcartImg : 身份证
     */

    private String nickName;
    private String sex;
    private String jobTitle;
    /**
     * Created with the object and filled in place by the setter and by readTypedList, so the
     * reference the getter returns stays the same object across updates.
     */
    private List<FishDiseaseInfo> fishDiseaseinfoList=new ArrayList<>();
    private String remark;
    private String avatar;
    private int postId;
    private String userName;
    private int userId;
    private int evaluationRate;
    private String employer;
    private String idcartImg;
    private List<Breed> breedsList=new ArrayList<>();
    private String introduction;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public List<FishDiseaseInfo> getFishDiseaseinfoList() {
        return fishDiseaseinfoList;
    }

    public void setFishDiseaseinfoList(List<FishDiseaseInfo> fishDiseaseinfoList) {
        // When ListUtils.isEmpty reports the input as empty, the old contents are kept, so this
        // setter cannot be used to clear the list. Otherwise the elements are copied, so later
        // changes to the caller's list do not show here.
        if(!ListUtils.isEmpty(fishDiseaseinfoList)) {
            this.fishDiseaseinfoList.clear();
            this.fishDiseaseinfoList.addAll(fishDiseaseinfoList);
        }
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getEvaluationRate() {
        return evaluationRate;
    }

    public void setEvaluationRate(int evaluationRate) {
        this.evaluationRate = evaluationRate;
    }

    public String getEmployer() {
        return employer;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public String getIdcartImg() {
        return idcartImg;
    }

    public void setIdcartImg(String idcartImg) {
        this.idcartImg = idcartImg;
    }

    public List<Breed> getBreedsList() {
        return breedsList;
    }

    public void setBreedsList(List<Breed> breedsList) {
        // Same copy-in rule as setFishDiseaseinfoList: an empty input keeps the current breeds,
        // and any other input replaces them.
        if(!ListUtils.isEmpty(breedsList)) {
            this.breedsList.clear();
            this.breedsList.addAll(breedsList);
        }
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel; it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<ExpertCountryEntity> CREATOR = new Creator<ExpertCountryEntity>() {
        @Override
        public ExpertCountryEntity createFromParcel(Parcel in) {
            return new ExpertCountryEntity(in);
        }

        @Override
        public ExpertCountryEntity[] newArray(int size) {
            return new ExpertCountryEntity[size];
        }
    };

    /**
     * Field initializers run before this body, so both lists exist when readTypedList fills them;
     * every read matches writeToParcel position by position.
     */
    protected ExpertCountryEntity(Parcel in) {
        nickName = in.readString();
        sex = in.readString();
        jobTitle = in.readString();
        // Element decoding goes through FishDiseaseInfo.CREATOR, so that class's own read order
        // must match its writeToParcel too.
        in.readTypedList(fishDiseaseinfoList, FishDiseaseInfo.CREATOR);
        remark = in.readString();
        avatar = in.readString();
        postId = in.readInt();
        userName = in.readString();
        userId = in.readInt();
        evaluationRate = in.readInt();
        employer = in.readString();
        idcartImg = in.readString();
        // Breeds are read with Breed.CREATOR, between idcartImg and introduction, matching where
        // writeToParcel writes them.
        in.readTypedList(breedsList, Breed.CREATOR);
        introduction = in.readString();
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeString(sex);
        dest.writeString(jobTitle);
        dest.writeTypedList(fishDiseaseinfoList);
        dest.writeString(remark);
        dest.writeString(avatar);
        dest.writeInt(postId);
        dest.writeString(userName);
        dest.writeInt(userId);
        dest.writeInt(evaluationRate);
        dest.writeString(employer);
        dest.writeString(idcartImg);
        dest.writeTypedList(breedsList);
        dest.writeString(introduction);
    }

}
