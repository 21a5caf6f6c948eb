/*
 * Caches user profiles (username, nickname, avatar) in a local ORMLite table of UserApiModel.
 * Lookups match the "username" column and take the first row. Both save methods insert when no row
 * exists; otherwise they compare fields and write only on a difference. A SQLException is printed
 * and swallowed: reads then return null, saves return false, and a failed delete is silent.
 */
package com.melrivex.zgsc.fragment.msg;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.melrivex.zgsc.bean.msg.UserApiModel;
import com.melrivex.zgsc.utils.StringUtils;
import com.xuexiang.xormlite.ZgscDataBaseRepository;
import com.xuexiang.xormlite.db.DBService;

import java.sql.SQLException;

/**
 * @desc: 本地保存用户信息
 */
public class UserInfoCacheSvc {

    /**
     * @return
     * @desc： 查询本地某用户信息
     */
    public static UserApiModel getUserInfo(String username) {
        // Stays null both when no row matches and when the query throws.
        UserApiModel userApiModel = null;
        DBService dbService = ZgscDataBaseRepository.getInstance().getDataBase(UserApiModel.class);
        try {
            userApiModel = (UserApiModel) dbService.queryForColumnFirst("username", username);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return userApiModel;
    }

    /**
     * @param username
     * @param headImg
     * @param nickName
     * @return
     * @desc： 保存或更新用户基本信息
     */
    public static boolean saveUserInfo(String username, String nickName, String headImg) {
        DBService dbService = ZgscDataBaseRepository.getInstance().getDataBase(UserApiModel.class);
        // A failed lookup also yields null here, so a query error leads to the insert branch.
        UserApiModel userApiModel = getUserInfo(username);
        try {
            //1该用户未存在，保存该用户
            if (userApiModel == null) {
                dbService.insert(new UserApiModel(username, nickName, headImg));
                return true;
            } else {
                //2该用户存在，判断是否更新用户信息
                if (nickName.equals(userApiModel.getNickName()) && headImg.equals(userApiModel.getHeadImg())) {
                    return true;
                } else {
                    //保存新的用户信息
                    userApiModel.setHeadImg(headImg);
                    userApiModel.setNickName(nickName);
                    // Reports success only when the update touched at least one row.
                    return dbService.updateData(userApiModel) != 0;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * @return
     * @desc： 保存好友信息
     */
    public static boolean saveUserModel(UserApiModel userModel) {
        DBService dbService = ZgscDataBaseRepository.getInstance().getDataBase(UserApiModel.class);
        UserApiModel userApiModel = getUserInfo(userModel.getUsername());
        try {
            //1该用户未存在，保存该用户
            if (userApiModel == null) {
                // A new row is built from only the username, nickname and avatar of the given
                // model.
                dbService.insert(new UserApiModel(userModel.getUsername(), userModel.getNickName(), userModel.getHeadImg()));
                return true;
            } else {
                //2该用户存在，判断是否更新用户信息
                if(StringUtils.isEmpty(userModel.getNickName())){
                    userModel.setNickName("");
                }
                if(StringUtils.isEmpty(userModel.getHeadImg())){
                    userModel.setHeadImg("");
                }
                if (userModel.getNickName().equals(userApiModel.getNickName()) && userModel.getHeadImg().equals(userApiModel.getHeadImg())) {
                    return true;
                } else {
                    //保存新的用户信息
                    userApiModel.setHeadImg(userModel.getHeadImg());
                    userApiModel.setNickName(userModel.getNickName());
                    return dbService.updateData(userApiModel) != 0;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @desc： 删除某用户信息
     */
    public static void deleteUserInfo(String username) {
        // Every row whose username matches is deleted, not only the first.
        DeleteBuilder deleteBuilder = ZgscDataBaseRepository.getInstance().getDataBase(UserApiModel.class).getDeleteBuilder();
        try {
            deleteBuilder.where().eq("username", username);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
